// Stand-in for Bukkit's Material (Minecraft is not rebuilt here): the 1.10 materials JalriRio uses, with their legacy ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5),
	SAND(12), GLASS(20), LONG_GRASS(31), TNT(46), CHEST(54), WORKBENCH(58),
	SIGN_POST(63), WALL_SIGN(68), SKULL(144), DOUBLE_PLANT(175), APPLE(260), BOW(261),
	ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268),
	WOOD_SPADE(269), WOOD_PICKAXE(270), WOOD_AXE(271), STONE_SWORD(272), DIAMOND_SWORD(276), STICK(280),
	WOOD_HOE(290), BREAD(297), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
	GOLDEN_APPLE(322), SIGN(323), LEATHER(334), SLIME_BALL(341), COMPASS(345), BED(355),
	COOKED_BEEF(364), ENDER_PEARL(368), MAGMA_CREAM(378), EYE_OF_ENDER(381), SKULL_ITEM(397), NETHER_STAR(399);

	private final int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
	/**
	 * Only the listed materials exist, so any other id gives null here, where Bukkit returns that
	 * material.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
