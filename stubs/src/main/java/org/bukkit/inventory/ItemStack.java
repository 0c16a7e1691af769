// Stand-in for Bukkit's ItemStack (Minecraft is not rebuilt here).
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int id, amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int id, int amount, short durability) { this.id = id; this.amount = amount; this.durability = durability; }
	public ItemStack(Material type, int amount, short durability) { this(type.getId(), amount, durability); }
	public ItemStack(Material type) { this(type.getId(), 1, (short) 0); }
	public Material getType() { return Material.getMaterial(id); }
	public int getTypeId() { return id; }
	public int getAmount() { return amount; }
	public short getDurability() { return durability; }
	public ItemMeta getItemMeta() { return id == 0 ? null : meta.clone(); }
	/**
	 * Always returns true and keeps the meta; Bukkit's setItemMeta returns false when the meta
	 * cannot be applied to the item's type.
	 */
	public boolean setItemMeta(ItemMeta m) { meta = m == null ? new ItemMeta() : m.clone(); return true; }
	public void addUnsafeEnchantment(Enchantment e, int level) { meta.addEnchant(e, level, true); }
	@Override public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack s = (ItemStack) o;
		return id == s.id && amount == s.amount && durability == s.durability && meta.equals(s.meta);
	}
	public boolean isSimilar(ItemStack s) { return s != null && id == s.id && durability == s.durability && meta.equals(s.meta); }
	@Override public int hashCode() { return Objects.hash(id, amount, durability, meta); }
	@Override public String toString() { return id + ":" + durability + " x" + amount + (meta.hasDisplayName() ? " '" + meta.getDisplayName() + "'" : ""); }
}
