// Stand-in for Bukkit's SkullMeta (Minecraft is not rebuilt here): the meta of a SKULL_ITEM with its owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	public String getOwner() {
		return owner;
	}

	@Override
	public SkullMeta clone() {
		return (SkullMeta) super.clone();
	}
}
