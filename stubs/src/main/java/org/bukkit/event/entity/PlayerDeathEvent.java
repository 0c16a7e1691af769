// Stand-in for Bukkit's PlayerDeathEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityEvent {
	private String message;
	public PlayerDeathEvent(Player player, String message) { super(player); this.message = message; }
	@Override public Player getEntity() { return (Player) entity; }
	public String getDeathMessage() { return message; }
	public void setDeathMessage(String m) { message = m; }
}
