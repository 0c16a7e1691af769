// Stand-in for Bukkit's PlayerMoveEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
	private final Location from;
	private Location to;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public PlayerMoveEvent(Player p, Location from, Location to) { super(p); this.from = from; this.to = to; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
	public void setTo(Location l) { to = l; }
}
