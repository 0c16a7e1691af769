// Stand-in for Bukkit's SkullType (Minecraft is not rebuilt here).
package org.bukkit;

public enum SkullType {
	PLAYER
}
