// Stand-in for v1_8_R3 NMS.
package net.minecraft.server.v1_8_R3;
public class PacketPlayInClientCommand { public enum EnumClientCommand { PERFORM_RESPAWN } public PacketPlayInClientCommand(EnumClientCommand c) {} }
