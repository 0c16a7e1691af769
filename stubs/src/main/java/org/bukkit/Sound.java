// Stand-in for Bukkit's Sound (Minecraft is not rebuilt here).
package org.bukkit;

public enum Sound {
	ENTITY_LIGHTNING_THUNDER, ENTITY_ENDERMEN_TELEPORT, BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP, ENTITY_WITHER_DEATH
}
