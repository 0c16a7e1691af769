// Stand-in for Bukkit's FoodLevelChangeEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class FoodLevelChangeEvent extends EntityEvent {
	private int level;
	public FoodLevelChangeEvent(Player player, int level) { super(player); this.level = level; }
	public int getFoodLevel() { return level; }
	public void setFoodLevel(int l) { level = l; }
}
