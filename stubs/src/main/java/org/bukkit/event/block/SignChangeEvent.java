// Stand-in for Bukkit's SignChangeEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class SignChangeEvent extends BlockEvent implements Cancellable {
	private final Player player;
	private final String[] lines;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public SignChangeEvent(Block block, Player player, String[] lines) { super(block); this.player = player; this.lines = lines; }
	public Player getPlayer() { return player; }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line; }
}
