// Stand-in for Bukkit's Plugin (Minecraft is not rebuilt here).
package org.bukkit.plugin;

public interface Plugin {
	String getName();
}
