// Stand-in for Bukkit's Effect (Minecraft is not rebuilt here): the effects JalriRio plays.
package org.bukkit;

public enum Effect {
	WITCH_MAGIC, LAVA_POP
}
