// Stand-in for v1_8_R2 NMS.
package net.minecraft.server.v1_8_R2;
public class PlayerConnection { public void sendPacket(Object p) {} public void a(PacketPlayInClientCommand p) {} }
