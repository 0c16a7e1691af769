// Stand-in for Bukkit's Bukkit (Minecraft is not rebuilt here).
package org.bukkit;

import java.util.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	public static Server server;
	public static Server getServer() { return server; }
	public static String getVersion() { return "git-Spigot-standin (MC: " + System.getProperty("standin.mc", "1.10.2") + ")"; }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	/**
	 * Fixed at 4 here; Bukkit returns the server's configured player limit.
	 */
	public static int getMaxPlayers() { return 4; }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	/**
	 * Always a new object; Bukkit returns the matching online player when one exists.
	 */
	public static OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static boolean unloadWorld(World w, boolean save) { return server.unloadWorld(w, save); }
	public static ConsoleCommandSender getConsoleSender() { return new ConsoleCommandSender(); }
	public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size, title); }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
}
