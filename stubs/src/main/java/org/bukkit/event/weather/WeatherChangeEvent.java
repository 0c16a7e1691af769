// Stand-in for Bukkit's WeatherChangeEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
	private final World world;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public WeatherChangeEvent(World world) { this.world = world; }
	public World getWorld() { return world; }
}
