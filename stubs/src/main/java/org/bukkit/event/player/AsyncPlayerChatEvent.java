// Stand-in for Bukkit's AsyncPlayerChatEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	/**
	 * Final here; Bukkit's event lets listeners change the message.
	 */
	private final String message;
	public AsyncPlayerChatEvent(Player p, String message) { super(p); this.message = message; }
	public String getMessage() { return message; }
}
