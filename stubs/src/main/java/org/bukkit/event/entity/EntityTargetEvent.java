// Stand-in for Bukkit's EntityTargetEvent (Minecraft is not rebuilt here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityTargetEvent extends EntityEvent {
	private Entity target;
	public EntityTargetEvent(Entity entity, Entity target) { super(entity); this.target = target; }
	public Entity getTarget() { return target; }
	public void setTarget(Entity t) { target = t; }
}
