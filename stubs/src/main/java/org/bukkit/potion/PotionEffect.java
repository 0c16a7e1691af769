// Stand-in for Bukkit's PotionEffect (Minecraft is not rebuilt here).
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	/**
	 * Only the type is kept; duration, amplifier and flags are dropped.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
