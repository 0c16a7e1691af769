// Stand-in for Bukkit's BlockState (Minecraft is not rebuilt here): a copy of a block that update() writes back, only what JalriRio calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BlockState {
	protected final Block block;
	private Material type;
	private byte data;

	public BlockState(Block block) { this.block = block; type = block.getType(); data = block.data; }
	public Block getBlock() { return block; }
	public Material getType() { return type; }
	public void setType(Material m) { type = m; }
	public byte getRawData() { return data; }
	public void setRawData(byte d) { data = d; }
	public World getWorld() { return block.getWorld(); }
	public Location getLocation() { return block.getLocation(); }
	public int getX() { return block.getX(); }
	public int getY() { return block.getY(); }
	public int getZ() { return block.getZ(); }
	public boolean update() { return update(false); }
	public boolean update(boolean force) {
		if (block.getType() != type && !force) return false;
		block.setType(type);
		block.data = data;
		apply();
		return true;
	}
	protected void apply() {}
}
