// Stand-in for Bukkit's Plugin (Minecraft is not rebuilt here): JavaPlugin is the only kind, only what JalriRio calls.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();
	String getName();
}
