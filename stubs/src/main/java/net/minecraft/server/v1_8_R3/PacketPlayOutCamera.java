// Stand-in for v1_8_R3 NMS.
package net.minecraft.server.v1_8_R3;
public class PacketPlayOutCamera { public int a; }
