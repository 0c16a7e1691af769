// Stand-in for Bukkit's Chest (Minecraft is not rebuilt here).
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;
	public Chest(Block b) { super(b); inventory = b.inventory; }
	public Inventory getInventory() { return inventory; }
	@Override protected void apply() { block.inventory = inventory; }
}
