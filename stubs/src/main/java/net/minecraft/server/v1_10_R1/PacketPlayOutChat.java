// Stand-in for CraftBukkit 1.10.2's NMS PacketPlayOutChat (Minecraft is not rebuilt here): type 1 is a chat line, 2 the action bar.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte type;
	public PacketPlayOutChat(IChatBaseComponent component) { this(component, (byte) 1); }
	public PacketPlayOutChat(IChatBaseComponent component, byte type) { this.component = component; this.type = type; }
}
