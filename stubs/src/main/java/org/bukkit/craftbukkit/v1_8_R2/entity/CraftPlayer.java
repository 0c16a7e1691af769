// Stand-in for v1_8_R2 CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R2.entity;
/**
 * getHandle gives null here, unlike CraftBukkit, which returns the server-side player.
 */
public class CraftPlayer extends org.bukkit.entity.Player { public CraftPlayer(org.bukkit.Server s, String n) { super(s, n); } public net.minecraft.server.v1_8_R2.EntityPlayer getHandle() { return null; } }
