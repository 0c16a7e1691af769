// Stand-in for v1_8_R1 NMS.
package net.minecraft.server.v1_8_R1;
public class EntityPlayer { public PlayerConnection playerConnection; }
