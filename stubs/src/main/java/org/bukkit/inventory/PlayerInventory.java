// Stand-in for Bukkit's PlayerInventory (Minecraft is not rebuilt here).
package org.bukkit.inventory;

import java.util.List;

public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];
	private int held;

	public PlayerInventory() { super(36, "Inventory"); }
	public void setHelmet(ItemStack item) { armor[3] = item; }
	public void setChestplate(ItemStack item) { armor[2] = item; }
	public void setLeggings(ItemStack item) { armor[1] = item; }
	public void setBoots(ItemStack item) { armor[0] = item; }
	public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items.clone(); }
	/**
	 * Any slot number is accepted here, whereas Bukkit rejects a slot outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack getItemInHand() { return getItem(held); }
	@Override public void clear() { super.clear(); armor = new ItemStack[4]; }
	@Override public String toString() {
		List<String> l = slots();
		String[] names = {"boots", "leggings", "chestplate", "helmet"};
		for (int i = 3; i >= 0; i--) if (armor[i] != null) l.add(names[i] + ":" + armor[i]);
		return l.toString();
	}
}
