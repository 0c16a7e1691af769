// Stand-in for Bukkit's EntityDamageEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	EntityDamageEvent(Entity entity) { super(entity); }
}
