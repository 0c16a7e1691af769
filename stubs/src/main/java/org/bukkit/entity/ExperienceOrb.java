// Stand-in for Bukkit's ExperienceOrb (Minecraft is not rebuilt here): a plain entity, JalriRio only tests for the type.
package org.bukkit.entity;

import org.bukkit.Location;

public class ExperienceOrb extends Entity {
	public ExperienceOrb(String name, Location location) { super(name, location); }
}
