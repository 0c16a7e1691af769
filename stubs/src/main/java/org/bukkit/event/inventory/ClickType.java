// Stand-in for Bukkit's ClickType (Minecraft is not rebuilt here).
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT
}
