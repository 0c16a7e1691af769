// Stand-in for Bukkit's Entity (Minecraft is not rebuilt here).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	protected final String name;
	protected Location location;
	protected UUID uuid = UUID.randomUUID();
	private boolean removed;

	public Entity(String name, Location location) { this.name = name; this.location = location.clone(); }
	public int getEntityId() { return id; }
	public String getName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void remove() { removed = true; }
	public boolean isDead() { return removed; }
}
