// Stand-in for CraftBukkit 1.10.2's NMS PacketPlayInClientCommand (Minecraft is not rebuilt here).
package net.minecraft.server.v1_10_R1;

public class PacketPlayInClientCommand implements Packet {
	public enum EnumClientCommand { PERFORM_RESPAWN }
	public PacketPlayInClientCommand(EnumClientCommand command) {}
}
