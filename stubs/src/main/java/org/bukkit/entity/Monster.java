// Stand-in for Bukkit's Monster (Minecraft is not rebuilt here): a plain entity, JalriRio only tests for the type.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {
	public Monster(String name, Location location) { super(name, location); }
}
