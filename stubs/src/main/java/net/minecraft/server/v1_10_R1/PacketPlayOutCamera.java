// Stand-in for CraftBukkit 1.10.2's NMS PacketPlayOutCamera (Minecraft is not rebuilt here): a is the id of the entity to watch.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutCamera implements Packet {
	public int a;
}
