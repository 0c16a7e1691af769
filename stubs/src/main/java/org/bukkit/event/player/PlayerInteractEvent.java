// Stand-in for Bukkit's PlayerInteractEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final ItemStack item;
	private final Block block;
	public PlayerInteractEvent(Player p, Action action, ItemStack item, Block block) { super(p); this.action = action; this.item = item; this.block = block; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return block; }
}
