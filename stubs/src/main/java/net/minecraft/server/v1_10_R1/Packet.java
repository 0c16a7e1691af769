// Stand-in for CraftBukkit 1.10.2's NMS Packet (Minecraft is not rebuilt here).
package net.minecraft.server.v1_10_R1;

public interface Packet {
}
