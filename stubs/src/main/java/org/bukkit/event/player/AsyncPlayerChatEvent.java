// Stand-in for Bukkit's AsyncPlayerChatEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public AsyncPlayerChatEvent(Player p, String message) { super(p); this.message = message; }
	public String getMessage() { return message; }
}
