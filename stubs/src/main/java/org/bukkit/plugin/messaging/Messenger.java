// Stand-in for Bukkit's Messenger (Minecraft is not rebuilt here): the outgoing plugin channels, only what JalriRio calls.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Set<String> outgoing = new HashSet<>();
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) { outgoing.add(plugin.getName() + "\n" + channel); }
	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) { return outgoing.contains(plugin.getName() + "\n" + channel); }
}
