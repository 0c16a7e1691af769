// Stand-in for Bukkit's PlayerPickupItemEvent (Minecraft is not rebuilt here).
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerPickupItemEvent extends PlayerEvent {
	private final Item item;
	public PlayerPickupItemEvent(Player p, Item item) { super(p); this.item = item; }
	public Item getItem() { return item; }
}
