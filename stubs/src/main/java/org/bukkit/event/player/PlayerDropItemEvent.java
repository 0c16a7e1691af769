// Stand-in for Bukkit's PlayerDropItemEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
	private final Item drop;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public PlayerDropItemEvent(Player p, Item drop) { super(p); this.drop = drop; }
	public Item getItemDrop() { return drop; }
}
