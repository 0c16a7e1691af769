// Stand-in for Bukkit's ItemMeta (Minecraft is not rebuilt here).
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<>();

	public void setDisplayName(String name) { displayName = name; }
	public String getDisplayName() { return displayName; }
	public boolean hasDisplayName() { return displayName != null; }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	/**
	 * ignoreLimits is not read, so any level is stored, whereas Bukkit refuses an out-of-range
	 * level when the flag is false.
	 */
	public boolean addEnchant(Enchantment e, int level, boolean ignoreLimits) { return !Objects.equals(enchants.put(e, level), level); }
	public void addItemFlags(ItemFlag... flags) {}
	@Override public ItemMeta clone() {
		ItemMeta m = new ItemMeta();
		m.displayName = displayName;
		m.lore = lore;
		m.enchants = new HashMap<>(enchants);
		return m;
	}
	@Override public boolean equals(Object o) {
		if (!(o instanceof ItemMeta)) return false;
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants);
	}
	@Override public int hashCode() { return Objects.hash(displayName, lore, enchants); }
}
