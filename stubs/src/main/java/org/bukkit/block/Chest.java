// Stand-in for Bukkit's Chest (Minecraft is not rebuilt here): the state of a CHEST block, whose inventory stays with the block, only what JalriRio calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;
	public Chest(Block b) { super(b); inventory = b.inventory; }
	public Inventory getInventory() { return inventory; }
	@Override protected void apply() { block.inventory = inventory; }
}
