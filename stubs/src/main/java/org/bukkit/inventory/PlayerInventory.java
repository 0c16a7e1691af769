// Stand-in for Bukkit's PlayerInventory (Minecraft is not rebuilt here): 36 slots plus armour and the held slot, only the members JalriRio calls.
package org.bukkit.inventory;

import java.util.List;

public class PlayerInventory extends Inventory {
	private ItemStack helmet, chestplate, leggings, boots;
	private int held;

	public PlayerInventory(InventoryHolder holder) {
		super(holder, 36, "Inventory");
	}

	public PlayerInventory() {
		this(null);
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public void setArmorContents(ItemStack[] armor) {
		if (armor == null) armor = new ItemStack[4];
		boots = armor[0];
		leggings = armor[1];
		chestplate = armor[2];
		helmet = armor[3];
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return getItem(held);
	}

	@Override
	public void clear() {
		super.clear();
		helmet = chestplate = leggings = boots = null;
	}

	@Override
	public String toString() {
		List<String> l = slots();
		if (helmet != null) l.add("helmet:" + helmet);
		if (chestplate != null) l.add("chestplate:" + chestplate);
		if (leggings != null) l.add("leggings:" + leggings);
		if (boots != null) l.add("boots:" + boots);
		return l.toString();
	}
}
