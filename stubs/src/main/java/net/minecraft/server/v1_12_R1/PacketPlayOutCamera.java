// Stand-in for v1_12_R1 NMS.
package net.minecraft.server.v1_12_R1;
public class PacketPlayOutCamera { public int a; }
