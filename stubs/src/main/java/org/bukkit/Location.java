// Stand-in for Bukkit's Location (Minecraft is not rebuilt here): toString gives "WORLD X Y Z".
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }
	public Location(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
	/**
	 * Ignores the worlds, where Bukkit throws IllegalArgumentException for locations in different
	 * worlds.
	 */
	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
	@Override public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
	@Override public boolean equals(Object o) {
		if (!(o instanceof Location)) return false;
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}
	@Override public int hashCode() { return Objects.hash(world, x, y, z, yaw, pitch); }
	/**
	 * Not in Bukkit: whole numbers print without a decimal, others round to three places, so 2.0
	 * gives 2 and 0.66667 gives 0.667.
	 */
	public static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 1000) / 1000.0); }
	@Override public String toString() { return (world == null ? "null" : world.getName()) + " " + num(x) + " " + num(y) + " " + num(z); }
}
