// Stand-in for Bukkit's BlockBreakEvent (Minecraft is not rebuilt here).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	public BlockBreakEvent(Block block, Player player) { super(block, player); }
}
