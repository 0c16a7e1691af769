// Stand-in for Bukkit's PlayerMoveEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	private final Location from;
	private Location to;
	public PlayerMoveEvent(Player p, Location from, Location to) { super(p); this.from = from; this.to = to; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
	/**
	 * No null check here; Bukkit rejects a null location or one without a world.
	 */
	public void setTo(Location l) { to = l; }
}
