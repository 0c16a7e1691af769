// Stand-in for Bukkit's Block (Minecraft is not rebuilt here).
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	public String[] lines;
	public String owner;
	public Inventory inventory;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public Material getType() { return type; }
	public void setType(Material m) {
		if (m == type) return;
		type = m;
		lines = m == Material.SIGN_POST || m == Material.WALL_SIGN ? new String[] {"", "", "", ""} : null;
		owner = null;
		inventory = m == Material.CHEST ? new Inventory(27, "Chest") : null;
	}
	public BlockState getState() { return lines != null ? new Sign(this) : type == Material.SKULL ? new Skull(this) : inventory != null ? new Chest(this) : new BlockState(this); }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z); }
	/**
	 * Lists sign lines, skull owner and chest contents, which CraftBlock's toString does not show.
	 */
	@Override public String toString() { return type + (lines != null ? " [" + String.join("|", lines) + "]" : "") + (type == Material.SKULL ? " owner=" + owner : "") + (inventory != null ? " " + inventory : ""); }
}
