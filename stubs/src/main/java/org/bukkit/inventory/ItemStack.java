// Stand-in for Bukkit's ItemStack (Minecraft is not rebuilt here): raw id, amount, sub id and meta, only the members JalriRio calls.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final int id;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(int id, int amount, short durability) {
		this.id = id;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(Material type, int amount, short durability) {
		this(type.getId(), amount, durability);
	}

	public ItemStack(Material type) {
		this(type.getId(), 1, (short) 0);
	}

	public Material getType() {
		return Material.getMaterial(id);
	}

	public int getTypeId() {
		return id;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	private ItemMeta meta() {
		return meta != null ? meta : id == Material.SKULL_ITEM.getId() ? new SkullMeta() : new ItemMeta();
	}

	public ItemMeta getItemMeta() {
		return id == 0 ? null : meta().clone();
	}

	public boolean setItemMeta(ItemMeta m) {
		meta = m == null ? null : m.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment e, int level) {
		meta = meta();
		meta.addEnchant(e, level, true);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta().getEnchants();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack s = (ItemStack) o;
		return id == s.id && amount == s.amount && durability == s.durability && meta().equals(s.meta());
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, amount, durability, meta());
	}

	@Override
	public String toString() {
		ItemMeta m = meta();
		return id + ":" + durability + " x" + amount + (m.hasDisplayName() ? " '" + m.getDisplayName() + "'" : "");
	}
}
