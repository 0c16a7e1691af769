// Stand-in for Bukkit's PlayerPickupItemEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
	private final Item item;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public PlayerPickupItemEvent(Player p, Item item) { super(p); this.item = item; }
	public Item getItem() { return item; }
}
