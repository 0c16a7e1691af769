// Stand-in for Bukkit's EntityExplodeEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {
	private final List<Block> blocks;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public EntityExplodeEvent(Entity entity, List<Block> blocks) { super(entity); this.blocks = blocks; }
	public List<Block> blockList() { return blocks; }
}
