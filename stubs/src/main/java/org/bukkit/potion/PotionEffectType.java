// Stand-in for Bukkit's PotionEffectType (Minecraft is not rebuilt here).
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType();
}
