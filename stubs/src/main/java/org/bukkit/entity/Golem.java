// Stand-in for Bukkit's Golem (Minecraft is not rebuilt here): a plain entity, JalriRio only tests for the type.
package org.bukkit.entity;

import org.bukkit.Location;

public class Golem extends Entity {
	public Golem(String name, Location location) { super(name, location); }
}
