// Stand-in for Bukkit's InventoryHolder (Minecraft is not rebuilt here).
package org.bukkit.inventory;

public interface InventoryHolder {
}
