// Stand-in for v1_11_R1 NMS.
package net.minecraft.server.v1_11_R1;
public class PlayerConnection { public void sendPacket(Object p) {} public void a(PacketPlayInClientCommand p) {} }
