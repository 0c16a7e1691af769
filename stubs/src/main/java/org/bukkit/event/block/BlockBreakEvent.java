// Stand-in for Bukkit's BlockBreakEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends BlockEvent implements Cancellable {
	private final Player player;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public BlockBreakEvent(Block block, Player player) { super(block); this.player = player; }
	public Player getPlayer() { return player; }
}
