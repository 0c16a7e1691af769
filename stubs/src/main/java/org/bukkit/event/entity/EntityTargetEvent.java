// Stand-in for Bukkit's EntityTargetEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityTargetEvent extends EntityEvent implements Cancellable {
	private Entity target;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public EntityTargetEvent(Entity entity, Entity target) { super(entity); this.target = target; }
	public Entity getTarget() { return target; }
	public void setTarget(Entity t) { target = t; }
}
