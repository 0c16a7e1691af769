// Stand-in for Bukkit's Monster (Minecraft is not rebuilt here).
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {
	public Monster(String name, Location location) { super(name, location); }
}
