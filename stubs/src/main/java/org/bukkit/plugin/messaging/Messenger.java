// Stand-in for Bukkit's Messenger (Minecraft is not rebuilt here).
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public class Messenger {
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {}
}
