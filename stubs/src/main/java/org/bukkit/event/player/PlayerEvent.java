// Stand-in for Bukkit's PlayerEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;
	PlayerEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
