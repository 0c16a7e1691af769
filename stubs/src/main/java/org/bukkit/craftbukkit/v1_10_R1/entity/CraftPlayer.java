// Stand-in for CraftBukkit 1.10.2's CraftPlayer (Minecraft is not rebuilt here).
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);
	public CraftPlayer(Server server, String name) { super(server, name); }
	public EntityPlayer getHandle() { return handle; }
}
