// Stand-in for Bukkit's EntityEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public abstract class EntityEvent extends Event {
	protected final Entity entity;
	EntityEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
}
