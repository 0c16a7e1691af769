// Stand-in for v1_9_R1 NMS.
package net.minecraft.server.v1_9_R1;
public class PacketPlayOutChat { public PacketPlayOutChat(IChatBaseComponent c, byte... type) {} }
