// Stand-in for Bukkit's DisplaySlot (Minecraft is not rebuilt here).
package org.bukkit.scoreboard;

/**
 * Only SIDEBAR exists here; Bukkit defines more slots.
 */
public enum DisplaySlot {
	SIDEBAR
}
