// Stand-in for v1_8_R2 NMS.
package net.minecraft.server.v1_8_R2;
/**
 * The constructor keeps none of its arguments, unlike the real packet.
 */
public class PacketPlayOutTitle { public enum EnumTitleAction { TITLE, SUBTITLE, TIMES } public PacketPlayOutTitle(EnumTitleAction a, IChatBaseComponent c, int... times) {} }
