// Stand-in for Bukkit's InventoryHolder (Minecraft is not rebuilt here): a marker, JalriRio passes null.
package org.bukkit.inventory;

public interface InventoryHolder {
}
