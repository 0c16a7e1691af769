// Stand-in for Bukkit's Enchantment (Minecraft is not rebuilt here).
package org.bukkit.enchantments;

public class Enchantment {
}
