// Stand-in for Bukkit's InventoryClickEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory inventory;
	private final int slot;
	private final ClickType click;
	private final ItemStack current;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public InventoryClickEvent(Player who, Inventory inventory, int slot, ClickType click, ItemStack current) { this.who = who; this.inventory = inventory; this.slot = slot; this.click = click; this.current = current; }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public int getSlot() { return slot; }
	public ClickType getClick() { return click; }
	public ItemStack getCurrentItem() { return current; }
}
