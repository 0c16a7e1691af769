// Stand-in for Bukkit's Skull (Minecraft is not rebuilt here): the state of a SKULL block, only what JalriRio calls.
package org.bukkit.block;

import org.bukkit.SkullType;

public class Skull extends BlockState {
	private SkullType skullType;
	private String owner;
	public Skull(Block b) { super(b); skullType = b.skullType; owner = b.owner; }
	public SkullType getSkullType() { return skullType; }
	public void setSkullType(SkullType t) { skullType = t; }
	public String getOwner() { return owner; }
	public boolean setOwner(String name) { owner = name; skullType = SkullType.PLAYER; return true; }
	@Override protected void apply() { block.skullType = skullType; block.owner = owner; }
}
