// Stand-in for Bukkit's GameMode (Minecraft is not rebuilt here).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
