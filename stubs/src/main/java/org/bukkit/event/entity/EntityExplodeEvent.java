// Stand-in for Bukkit's EntityExplodeEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.block.Block;

public class EntityExplodeEvent extends EntityEvent {
	private final List<Block> blocks;
	public EntityExplodeEvent(List<Block> blocks) { super(null); this.blocks = blocks; }
	public List<Block> blockList() { return blocks; }
}
