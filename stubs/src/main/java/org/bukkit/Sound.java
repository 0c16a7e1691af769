// Stand-in for Bukkit's Sound (Minecraft is not rebuilt here): the 1.10 sound names JalriRio's config uses.
package org.bukkit;

public enum Sound {
	ENTITY_LIGHTNING_THUNDER, ENTITY_ENDERMEN_TELEPORT, BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP, ENTITY_WITHER_DEATH
}
