// Stand-in for Bukkit's Skull (Minecraft is not rebuilt here).
package org.bukkit.block;

import org.bukkit.SkullType;

public class Skull extends BlockState {
	private String owner;
	public Skull(Block b) { super(b); owner = b.owner; }
	public void setSkullType(SkullType t) {}
	public String getOwner() { return owner; }
	public boolean setOwner(String name) { owner = name; return true; }
	@Override protected void apply() { block.owner = owner; }
}
