// Stand-in for Bukkit's PlayerJoinEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	private String message;
	public PlayerJoinEvent(Player p, String message) { super(p); this.message = message; }
	public String getJoinMessage() { return message; }
	public void setJoinMessage(String m) { message = m; }
}
