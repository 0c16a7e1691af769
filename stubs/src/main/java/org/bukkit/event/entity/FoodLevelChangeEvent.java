// Stand-in for Bukkit's FoodLevelChangeEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	private int level;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public FoodLevelChangeEvent(Player player, int level) { super(player); this.level = level; }
	public int getFoodLevel() { return level; }
	public void setFoodLevel(int l) { level = l; }
}
