// Stand-in for Bukkit's PlayerDropItemEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(Player p) { super(p); }
}
