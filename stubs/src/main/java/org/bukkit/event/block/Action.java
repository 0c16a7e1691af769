// Stand-in for Bukkit's Action (Minecraft is not rebuilt here).
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
