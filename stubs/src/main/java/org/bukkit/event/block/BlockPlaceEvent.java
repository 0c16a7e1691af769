// Stand-in for Bukkit's BlockPlaceEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private final Player player;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public BlockPlaceEvent(Block block, Player player) { super(block); this.player = player; }
	public Player getPlayer() { return player; }
}
