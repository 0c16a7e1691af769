// Stand-in for CraftBukkit 1.10.2's NMS EntityPlayer (Minecraft is not rebuilt here).
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;
	public EntityPlayer(Player player) { playerConnection = new PlayerConnection(player); }
}
