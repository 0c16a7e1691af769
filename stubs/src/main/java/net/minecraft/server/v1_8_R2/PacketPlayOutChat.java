// Stand-in for v1_8_R2 NMS.
package net.minecraft.server.v1_8_R2;
public class PacketPlayOutChat { public PacketPlayOutChat(IChatBaseComponent c, byte... type) {} }
