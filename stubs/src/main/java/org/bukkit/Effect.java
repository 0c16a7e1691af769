// Stand-in for Bukkit's Effect (Minecraft is not rebuilt here).
package org.bukkit;

public enum Effect {
	WITCH_MAGIC, LAVA_POP
}
