// Stand-in for Bukkit's PlayerRespawnEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location location;
	public PlayerRespawnEvent(Player p, Location location) { super(p); this.location = location; }
	public Location getRespawnLocation() { return location; }
	public void setRespawnLocation(Location l) { location = l; }
}
