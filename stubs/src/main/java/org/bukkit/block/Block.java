// Stand-in for Bukkit's Block (Minecraft is not rebuilt here): a block of a stand-in World with its sign lines, skull and chest contents, only what JalriRio calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	public byte data;
	public String[] lines;
	public String owner;
	public SkullType skullType;
	public Inventory inventory;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public Material getType() { return type; }
	public int getTypeId() { return type.getId(); }
	public void setType(Material m) {
		if (m == type) return;
		type = m;
		data = 0;
		lines = m == Material.SIGN_POST || m == Material.WALL_SIGN ? new String[] {"", "", "", ""} : null;
		owner = null;
		skullType = m == Material.SKULL ? SkullType.SKELETON : null;
		inventory = m == Material.CHEST ? new Inventory(null, 27, "Chest") : null;
	}
	public BlockState getState() {
		if (lines != null) return new Sign(this);
		if (type == Material.SKULL) return new Skull(this);
		if (type == Material.CHEST) return new Chest(this);
		return new BlockState(this);
	}
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	@Override public String toString() {
		return type + (lines != null ? " [" + String.join("|", lines) + "]" : "") + (type == Material.SKULL ? " owner=" + owner : "") + (inventory != null ? " " + inventory : "");
	}
}
