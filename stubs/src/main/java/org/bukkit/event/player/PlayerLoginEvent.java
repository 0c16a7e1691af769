// Stand-in for Bukkit's PlayerLoginEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	/**
	 * Only two of Bukkit's login results exist here; Bukkit also has banned, whitelist and other
	 * kicks.
	 */
	public enum Result { ALLOWED, KICK_FULL }
	private Result result = Result.ALLOWED;
	private String message = "";
	public PlayerLoginEvent(Player p) { super(p); }
	public Result getResult() { return result; }
	public String getKickMessage() { return message; }
	public void allow() { result = Result.ALLOWED; message = ""; }
	public void disallow(Result r, String m) { result = r; message = m; }
}
