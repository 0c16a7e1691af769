// Stand-in for Bukkit's EntityDamageEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	private final double damage;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public EntityDamageEvent(Entity entity, double damage) { super(entity); this.damage = damage; }
	public double getDamage() { return damage; }
}
