// Stand-in for Bukkit's Event (Minecraft is not rebuilt here): every event can be cancelled here.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
}
