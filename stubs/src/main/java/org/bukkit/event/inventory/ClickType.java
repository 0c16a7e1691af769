// Stand-in for Bukkit's ClickType (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT
}
