// Stand-in for Bukkit's ServerListPingEvent (Minecraft is not rebuilt here).
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	private String motd;
	public ServerListPingEvent(String motd) { this.motd = motd; }
	public String getMotd() { return motd; }
	public void setMotd(String m) { motd = m; }
}
