// Stand-in for Bukkit's Inventory (Minecraft is not rebuilt here): named slots of items, only the members JalriRio calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public Inventory(int size, String name) {
		this(null, size, name);
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getTypeId() == 0 ? null : item;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		next: for (int i = 0; i < add.length; i++) {
			for (int s = 0; s < items.length; s++) if (items[s] == null) {
				setItem(s, add[i]);
				continue next;
			}
			left.put(i, add[i]);
		}
		return left;
	}

	public void clear() {
		for (int s = 0; s < items.length; s++) items[s] = null;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	protected List<String> slots() {
		List<String> l = new ArrayList<String>();
		for (int s = 0; s < items.length; s++) if (items[s] != null) l.add(s + ":" + items[s]);
		return l;
	}

	@Override
	public String toString() {
		return slots().toString();
	}
}
