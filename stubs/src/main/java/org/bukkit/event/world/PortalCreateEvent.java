// Stand-in for Bukkit's PortalCreateEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PortalCreateEvent extends Event implements Cancellable {
	private final World world;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public PortalCreateEvent(World world) { this.world = world; }
	public World getWorld() { return world; }
}
