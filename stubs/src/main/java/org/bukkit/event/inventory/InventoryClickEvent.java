// Stand-in for Bukkit's InventoryClickEvent (Minecraft is not rebuilt here).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final ClickType click;
	private final ItemStack current;
	public InventoryClickEvent(Player who, Inventory inventory, ClickType click, ItemStack current) { this.who = who; this.inventory = inventory; this.click = click; this.current = current; }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public ClickType getClick() { return click; }
	/**
	 * The current item is fixed at construction here; Bukkit's can be replaced through
	 * setCurrentItem.
	 */
	public ItemStack getCurrentItem() { return current; }
}
