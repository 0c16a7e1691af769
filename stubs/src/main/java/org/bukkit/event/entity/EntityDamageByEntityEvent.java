// Stand-in for Bukkit's EntityDamageByEntityEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;
	public EntityDamageByEntityEvent(Entity damager, Entity entity) { super(entity); this.damager = damager; }
	public Entity getDamager() { return damager; }
}
