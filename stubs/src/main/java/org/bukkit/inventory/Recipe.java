// Stand-in for Bukkit's Recipe (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
