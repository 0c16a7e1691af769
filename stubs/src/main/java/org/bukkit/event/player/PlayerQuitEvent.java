// Stand-in for Bukkit's PlayerQuitEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	private String message;
	public PlayerQuitEvent(Player p, String message) { super(p); this.message = message; }
	public String getQuitMessage() { return message; }
	public void setQuitMessage(String m) { message = m; }
}
