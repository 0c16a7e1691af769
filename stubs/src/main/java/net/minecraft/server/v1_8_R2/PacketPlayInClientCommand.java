// Stand-in for v1_8_R2 NMS.
package net.minecraft.server.v1_8_R2;
public class PacketPlayInClientCommand { public enum EnumClientCommand { PERFORM_RESPAWN } public PacketPlayInClientCommand(EnumClientCommand c) {} }
