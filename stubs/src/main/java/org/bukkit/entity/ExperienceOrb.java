// Stand-in for Bukkit's ExperienceOrb (Minecraft is not rebuilt here): JalriRio only tests for the type.
package org.bukkit.entity;

public class ExperienceOrb extends Entity {
	ExperienceOrb() { super(null, null); }
}
