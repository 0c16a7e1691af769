// Stand-in for Bukkit's Golem (Minecraft is not rebuilt here): JalriRio only tests for the type.
package org.bukkit.entity;

public class Golem extends Entity {
	Golem() { super(null, null); }
}
