// Stand-in for Bukkit's Recipe (Minecraft is not rebuilt here).
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
