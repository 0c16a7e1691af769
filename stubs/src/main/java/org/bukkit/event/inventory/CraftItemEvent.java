// Stand-in for Bukkit's CraftItemEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends InventoryClickEvent {
	private final Recipe recipe;
	public CraftItemEvent(Player who, Inventory inventory, Recipe recipe) { super(who, inventory, 0, ClickType.LEFT, recipe.getResult()); this.recipe = recipe; }
	public Recipe getRecipe() { return recipe; }
}
