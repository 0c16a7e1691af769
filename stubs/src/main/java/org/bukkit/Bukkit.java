// Stand-in for Bukkit's Bukkit (Minecraft is not rebuilt here): static delegates to the running Server, only what JalriRio calls.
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
	public static String getVersion() { return server.getVersion(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static int getMaxPlayers() { return server.getMaxPlayers(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static boolean unloadWorld(World w, boolean save) { return server.unloadWorld(w, save); }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static Inventory createInventory(InventoryHolder holder, int size, String title) { return server.createInventory(holder, size, title); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
}
