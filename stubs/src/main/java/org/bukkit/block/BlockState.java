// Stand-in for Bukkit's BlockState (Minecraft is not rebuilt here).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
	protected final Block block;
	private final Material type;

	public BlockState(Block block) { this.block = block; type = block.getType(); }
	/**
	 * The data byte is ignored here, whereas Bukkit stores it for update to write.
	 */
	public void setRawData(byte d) {}
	public Location getLocation() { return block.getLocation(); }
	public boolean update() { return update(false); }
	public boolean update(boolean force) {
		if (block.getType() != type && !force) return false;
		block.setType(type);
		apply();
		return true;
	}
	protected void apply() {}
}
