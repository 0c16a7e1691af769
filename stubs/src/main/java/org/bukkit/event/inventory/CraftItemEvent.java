// Stand-in for Bukkit's CraftItemEvent (Minecraft is not rebuilt here).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class CraftItemEvent extends InventoryClickEvent {
	private final Recipe recipe;
	public CraftItemEvent(Player who, Inventory inventory, Recipe recipe) { super(who, inventory, ClickType.LEFT, recipe.getResult()); this.recipe = recipe; }
	public Recipe getRecipe() { return recipe; }
}
