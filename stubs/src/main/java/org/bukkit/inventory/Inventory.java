// Stand-in for Bukkit's Inventory (Minecraft is not rebuilt here): named slots of items.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) { this.name = name; items = new ItemStack[size]; }
	public String getName() { return name; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getTypeId() == 0 ? null : item; }
	/**
	 * Unlike Bukkit, each item goes whole into the first empty slot, never merging with a matching
	 * stack or splitting by stack size.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int s = Arrays.asList(items).indexOf(null);
			if (s < 0) left.put(i, add[i]); else setItem(s, add[i]);
		}
		return left;
	}
	public void clear() { Arrays.fill(items, null); }
	public ItemStack[] getContents() { return items.clone(); }
	protected List<String> slots() {
		List<String> l = new ArrayList<>();
		for (int s = 0; s < items.length; s++) if (items[s] != null) l.add(s + ":" + items[s]);
		return l;
	}
	@Override public String toString() { return slots().toString(); }
}
