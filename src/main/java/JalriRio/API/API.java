/*
 * Drives a round of the game on a Bukkit server through static helpers that share one plugin
 * instance and the phase flags, counters and task ids it holds. Locations are stored under
 * "JalriRio." paths in the locations config and read back by key for teleports. The round runs as
 * a chain of one-second repeating tasks: the lobby countdown starts arena waiting, which teleports
 * alive players to numbered spawns and then starts the in-game timer, which ends by moving them to
 * deathmatch spawns, while restartGame runs a last countdown into hardRestart. Version-specific
 * packet work is passed by reflection to the matching class in JalriRio.Versions.
 */
package JalriRio.API;

import JalriRio.Files.LocsFile;
import JalriRio.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class API implements Listener {

	/**
	 * Set by the constructor and read by the countdown, scoreboard, spectator and proxy helpers
	 * below, so an instance must be created before any of them runs.
	 */
	private static Main pl;

	public API(Main main) {
		pl = main;
	}

	/**
	 * Guards so a second call cannot schedule a duplicate lobby or restart task;
	 * stopLobbyCountdown clears the lobby flag, while nothing here clears the restart flag, so the
	 * restart countdown starts at most once.
	 */
	private static boolean lobbyCountdown = false;
	private static boolean restartCountdown = false;

	public static boolean finished() {
		// Returns false when the Finished key is absent, as Bukkit's getBoolean defaults to false.
		return LocsFile.cfg_locs.getBoolean("Finished");
	}

	// locations

	public static void setTeleportLoc(String name, String world, double x, double y, double z, float yaw, float pitch) {
		// Stores one named location; for example, the name Lobby writes JalriRio.Lobby.World, .X
		// and so on, the same keys hardRestart reads back.
		setLoc("JalriRio." + name, world, x, y, z, yaw, pitch);
	}

	public static void setSpawnLoc(String type, String number, String world, double x, double y, double z, float yaw, float pitch) {
		// Numbered spawns live at JalriRio.<type>.<number>; teleportToSpawns builds these numbers
		// from list indexes, so they must run 1, 2, 3 with no gaps.
		setLoc("JalriRio." + type + "." + number, world, x, y, z, yaw, pitch);
	}

	private static void setLoc(String path, String world, double x, double y, double z, float yaw, float pitch) {
		// Writes the six fields under the path and saves the whole file on every call, so a set
		// location survives a restart.
		LocsFile.cfg_locs.set(path + ".World", world);
		LocsFile.cfg_locs.set(path + ".X", x);
		LocsFile.cfg_locs.set(path + ".Y", y);
		LocsFile.cfg_locs.set(path + ".Z", z);
		LocsFile.cfg_locs.set(path + ".Yaw", yaw);
		LocsFile.cfg_locs.set(path + ".Pitch", pitch);
		LocsFile.saveFile();
	}

	public static void teleportToLoc(Player p, String world, String x, String y, String z, String yaw, String pitch) {
		// Each String argument is a config key, not a value: the world name and coordinates are
		// looked up in the locations config at call time, and yaw and pitch are read as doubles
		// and narrowed to float.
		p.teleport(new Location(Bukkit.getWorld(LocsFile.cfg_locs.getString(world)), LocsFile.cfg_locs.getDouble(x), LocsFile.cfg_locs.getDouble(y),
				LocsFile.cfg_locs.getDouble(z), (float) LocsFile.cfg_locs.getDouble(yaw), (float) LocsFile.cfg_locs.getDouble(pitch)));
	}

	private static void teleportToSpawns(String type) {
		// Pairs the i-th alive player with spawn number i+1, so three alive players go to spawns
		// 1, 2 and 3; players are resolved by name, so each name in Alive must belong to an online
		// player.
		for (int i = 0; i < pl.Alive.size(); i++) {
			String path = "JalriRio." + type + "." + (i + 1) + ".";
			teleportToLoc(Bukkit.getPlayer(pl.Alive.get(i)), path + "World", path + "X", path + "Y", path + "Z", path + "Yaw", path + "Pitch");
		}
	}

	public static void connectToServer(Player p, String server) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		try {
			// The payload is the subcommand Connect followed by the target server name, each
			// written as length-prefixed UTF, in that order.
			out.writeUTF("Connect");
			out.writeUTF(server);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendPluginMessage(pl, "BungeeCord", b.toByteArray());
	}

	// phases and countdowns

	private static void savePhases() {
		// Persists the four phase flags to disk; this runs at each phase switch.
		LocsFile.cfg_locs.set("LobbyPhase", pl.LobbyPhase);
		LocsFile.cfg_locs.set("ArenaWaitingPhase", pl.ArenaWaitingPhase);
		LocsFile.cfg_locs.set("ArenaPhase", pl.ArenaPhase);
		LocsFile.cfg_locs.set("EndPhase", pl.EndPhase);
		LocsFile.saveFile();
	}

	private static void setLevel(int level) {
		// The XP level bar doubles as the countdown display for every player in the game, each
		// resolved by name.
		for (String all : pl.inGame) {
			Bukkit.getPlayer(all).setLevel(level);
		}
	}

	public static void startLobbyCountdown() {
		// Does nothing while a lobby countdown is already running or once the lobby phase has
		// ended.
		if (lobbyCountdown || !pl.LobbyPhase) return;
		lobbyCountdown = true;
		Runnable lobby = new Runnable() {
			@Override
			public void run() {
				pl.i1--;
				setLevel(pl.i1);
				for (String all : pl.inGame) {
					setLobbyScoreboard(Bukkit.getPlayer(all));
				}
				if (pl.i1 == 0) {
					stopLobbyCountdown();
					startArenaWaiting();
				}
			}
		};
		// The first tick runs at once so the display changes immediately: with a configured time
		// of 60, stopLobbyCountdown leaves i1 at 61 and this call shows 60.
		lobby.run();
		// The immediate tick may already have reached zero and called stopLobbyCountdown, which
		// clears the flag; the check keeps a repeating task from being scheduled after the
		// countdown ended. Later ticks come every 20 server ticks, one second apart.
		if (lobbyCountdown) pl.sb1 = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, lobby, 20L, 20L);
	}

	public static void stopLobbyCountdown() {
		Bukkit.getScheduler().cancelTask(pl.sb1);
		lobbyCountdown = false;
		// The +1 offsets the decrement that the next start performs straight away, so the first
		// value shown equals the configured time.
		pl.i1 = pl.getConfig().getInt("Countdowns.Lobby.Time") + 1;
		setLevel(0);
		for (String all : pl.inGame) {
			setLobbyWaitingScoreboard(Bukkit.getPlayer(all));
		}
	}

	private static void startArenaWaiting() {
		pl.LobbyPhase = false;
		pl.ArenaWaitingPhase = true;
		savePhases();
		// Only alive players have their inventories cleared before being sent to their Spawn
		// points.
		for (String all : pl.Alive) {
			Bukkit.getPlayer(all).getInventory().clear();
		}
		teleportToSpawns("Spawn");
		// Counts i2 down once a second, starting at once: with i2 at 10 the first tick shows 9,
		// and the tenth tick, nine seconds later, reaches zero, cancels this task and switches to
		// the arena phase.
		pl.sb2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				pl.i2--;
				setLevel(pl.i2);
				for (String all : pl.inGame) {
					setArenaWaitingScoreboard(Bukkit.getPlayer(all));
				}
				if (pl.i2 == 0) {
					Bukkit.getScheduler().cancelTask(pl.sb2);
					pl.ArenaWaitingPhase = false;
					pl.ArenaPhase = true;
					savePhases();
					startIngameCountdown();
				}
			}
		}, 0L, 20L);
	}

	private static void startIngameCountdown() {
		// Levels go to everyone in the game but the timer scoreboard only to alive players; at
		// zero the timer stops and alive players move to their Deathmatch spawns.
		pl.sb3 = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				pl.i3--;
				setLevel(pl.i3);
				for (String all : pl.Alive) {
					updateIngameScoreboard(Bukkit.getPlayer(all));
				}
				if (pl.i3 == 0) {
					stopIngameCountdown();
					teleportToSpawns("Deathmatch");
				}
			}
		}, 0L, 20L);
	}

	public static void stopIngameCountdown() {
		Bukkit.getScheduler().cancelTask(pl.sb3);
	}

	// scoreboards

	private static void setScoreboard(Player p, String... lines) {
		// A new scoreboard is built on every call instead of reusing one, so each refresh replaces
		// the player's whole sidebar.
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = sb.registerNewObjective("JalriRio", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§8[§dMini§5Varo§8]");
		for (int i = 0; i < lines.length; i++) {
			// Scores fall from lines.length to 1 so the first line sorts to the top; three lines
			// get 3, 2 and 1. Entries are keyed by their text, so two identical lines would merge
			// into one.
			obj.getScore(lines[i]).setScore(lines.length - i);
		}
		p.setScoreboard(sb);
	}

	public static void setLobbyWaitingScoreboard(Player p) {
		setScoreboard(p, "§7Players: §e" + pl.inGame.size() + "/" + pl.maxPlayers, "§7Waiting for §e" + pl.minPlayers + " §7players");
	}

	public static void setLobbyScoreboard(Player p) {
		setScoreboard(p, "§7Players: §e" + pl.inGame.size() + "/" + pl.maxPlayers, "§7Start in: §e" + pl.i1);
	}

	public static void setArenaWaitingScoreboard(Player p) {
		setScoreboard(p, "§7Alive: §e" + pl.Alive.size(), "§7Start in: §e" + pl.i2);
	}

	public static void updateIngameScoreboard(Player p) {
		// Time left is shown as minutes and zero-padded seconds, so i3 = 125 gives 2:05.
		setScoreboard(p, "§7Alive: §e" + pl.Alive.size(), "§7Kills: §e" + Stats.getTempKills(p.getUniqueId()),
				"§7Time left: §e" + String.format("%d:%02d", pl.i3 / 60, pl.i3 % 60));
	}

	public static void setSpectatorScoreboard(Player p) {
		setScoreboard(p, "§7Alive: §e" + pl.Alive.size(), "§7Spectators: §e" + pl.Spectator.size());
	}

	public static void setRestartScoreboard(Player p) {
		setScoreboard(p, "§7Restart in: §e" + pl.i4);
	}

	// end of the round

	public static void restartGame(Player p) {
		// The given player's own state is reset on every call, but only the first call starts the
		// shared restart countdown.
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		for (PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
		p.setGameMode(GameMode.SURVIVAL);
		p.setFlying(false);
		p.setAllowFlight(false);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
		if (restartCountdown) return;
		restartCountdown = true;
		// Each second lowers i4 and shows it to every online player, not only those in the game;
		// at zero the task cancels itself and hands over to hardRestart.
		pl.sb4 = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				pl.i4--;
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.setLevel(pl.i4);
					setRestartScoreboard(all);
				}
				if (pl.i4 == 0) {
					Bukkit.getScheduler().cancelTask(pl.sb4);
					hardRestart();
				}
			}
		}, 0L, 20L);
	}

	public static void hardRestart() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			// Each online player is asked to move to the fallback server through the proxy and is
			// also teleported to the stored Lobby location.
			connectToServer(all, pl.getConfig().getString("Config.Fallback Server"));
			teleportToLoc(all, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
		}
		// The world is reset before the shutdown call, because the server stops right after it.
		WorldReset.resetWorld(Bukkit.getWorld(pl.getConfig().getString("Config.Varo World")));
		Bukkit.getServer().shutdown();
	}

	// spectators

	public static void setSpectator(Player p) {
		// Moves the name from Alive to Spectator; the contains check keeps Spectator free of
		// duplicates when a player is made a spectator twice.
		pl.Alive.remove(p.getName());
		if (!pl.Spectator.contains(p.getName())) {
			pl.Spectator.add(p.getName());
		}
		p.getInventory().clear();
		p.getInventory().setItem(pl.getConfig().getInt("Join and Quit.Join.Items.Spectator Teleport.Slot"), item("Spectator Teleport"));
		p.getInventory().setItem(pl.getConfig().getInt("Join and Quit.Join.Items.Leave.Slot"), item("Leave"));
		// Flight must be allowed before setFlying(true), since Bukkit rejects flying for a player
		// who may not fly.
		p.setAllowFlight(true);
		p.setFlying(true);
		setSpectatorScoreboard(p);
	}

	private static ItemStack item(String name) {
		// Each join item is read from Join and Quit.Join.Items.<name> (ID, SubID, Display Name and
		// Lore), with & turned into the § colour prefix and item flags hidden.
		String path = "Join and Quit.Join.Items." + name + ".";
		return newItem2(pl.getConfig().getInt(path + "ID"), 1, pl.getConfig().getInt(path + "SubID"), pl.getConfig().getString(path + "Display Name").replace("&", "§"),
				pl.getConfig().getString(path + "Lore").replace("&", "§"), null, true);
	}

	public static void openTeleportInv(Player p) {
		// The size is alive/9 + 1 rows of 9 slots, always a multiple of 9: 5 alive players give 9
		// slots, 9 give 18, and none give 9.
		Inventory inv = Bukkit.createInventory(null, (pl.Alive.size() / 9 + 1) * 9, pl.getConfig().getString("Inventories.Spectator Teleport.Name").replace("&", "§"));
		for (String all : pl.Alive) {
			inv.addItem(newItem2(397, 1, 3, all, null, null, false));
		}
		p.openInventory(inv);
	}

	public static ItemStack newItem2(int id, int amount, int subId, String displayName, String lore, Enchantment enchantment, boolean hideFlags) {
		// Uses the numeric-id constructor, with subId narrowed to a short data value.
		ItemStack item = new ItemStack(id, amount, (short) subId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		// Lore, when given, becomes a one-line list.
		if (lore != null) meta.setLore(Arrays.asList(lore));
		if (hideFlags) meta.addItemFlags(ItemFlag.values());
		item.setItemMeta(meta);
		// The enchantment is added after setItemMeta because setting the meta later would replace
		// it; its level is fixed at 1, and the unsafe variant skips Bukkit's item and level
		// checks.
		if (enchantment != null) item.addUnsafeEnchantment(enchantment, 1);
		return item;
	}

	// the chat JSON of a plain text, escaped, for the adapters' ChatSerializer
	public static String jsonText(String text) {
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a"b becomes {"text": "a\"b"}.
		return "{\"text\": \"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
	}

	// handed to the adapter of the running version (JalriRio.Versions.v1_10_R1 etc.)

	private static void version(Player p, String method, Class<?>[] types, Object... args) {
		try {
			// Takes the fourth package segment of the player's runtime class
			// (org.bukkit.craftbukkit.v1_12_R1.entity gives v1_12_R1) and invokes the same-named
			// static method of that class in JalriRio.Versions with a null receiver. Reflection
			// failures are only printed, so on a version with no adapter the call does nothing.
			String v = p.getClass().getPackage().getName().split("\\.")[3];
			Class.forName("JalriRio.Versions." + v).getMethod(method, types).invoke(null, args);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	public static void sendTitle(Player p, String title, int fadeint, int stayt, int fadeoutt, String subtitle, int fadeinst, int stayst, int fadeoutst) {
		// The type array must match the adapter's signature exactly, primitives included, or
		// getMethod cannot find the method.
		version(p, "sendTitle", new Class<?>[] { Player.class, String.class, int.class, int.class, int.class, String.class, int.class, int.class, int.class },
				p, title, fadeint, stayt, fadeoutt, subtitle, fadeinst, stayst, fadeoutst);
	}

	public static void sendTeamRequestMessage(Player p) {
		version(p, "sendTeamRequestMessage", new Class<?>[] { Player.class }, p);
	}

	public static void Respawn(Player p) {
		version(p, "Respawn", new Class<?>[] { Player.class }, p);
	}

	public static void setFPSpectator(Player p, Player t) {
		version(p, "setFPSpectator", new Class<?>[] { Player.class, Player.class }, p, t);
	}

	public static void setTPSpectator(Player p) {
		version(p, "setTPSpectator", new Class<?>[] { Player.class }, p);
	}
}
