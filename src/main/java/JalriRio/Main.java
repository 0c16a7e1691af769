/*
 * Bukkit entry point for a round-based game plugin that holds the state shared by every listener
 * and command it creates. Each of them receives this instance and reads or changes its public
 * player lists, phase flags and countdown counters directly. On enable it writes default config
 * and data files, registers listeners and executors, and hooks at most one version-specific
 * listener by matching the server version string. It then optionally opens MySQL connections and
 * restores the phase flags saved in the locs file. On disable it saves the lobby phase as the
 * current phase, deletes team and temporary stats data, and closes database connections.
 */
package JalriRio;

import CoinsAPI.MySQL;

import JalriRio.API.API;
import JalriRio.API.Stats;
import JalriRio.API.WorldReset;
import JalriRio.Command.DeathmatchCommand;
import JalriRio.Command.FinishCommand;
import JalriRio.Command.LeaveCommand;
import JalriRio.Command.JalriRioCommand;
import JalriRio.Command.SetLobbyCommand;
import JalriRio.Command.SetMiddleCommand;
import JalriRio.Command.SetSpawnCommand;
import JalriRio.Command.SetSpectatorCommand;
import JalriRio.Command.StartCommand;
import JalriRio.Command.StatsCommand;
import JalriRio.Command.TeamCommand;
import JalriRio.Files.BannedItemsFile;
import JalriRio.Files.ChestlootFile;
import JalriRio.Files.LocsFile;
import JalriRio.Files.SignsFile;
import JalriRio.Files.StatsFile;
import JalriRio.Files.TeamsFile;
import JalriRio.Files.TempStatsFile;
import JalriRio.Listeners.BannedItems;
import JalriRio.Listeners.ChestLoot;
import JalriRio.Listeners.HeadWall;
import JalriRio.Listeners.ItemClick;
import JalriRio.Listeners.MOTD;
import JalriRio.Listeners.PlayerBuild;
import JalriRio.Listeners.PlayerChat;
import JalriRio.Listeners.PlayerDamage;
import JalriRio.Listeners.PlayerDeath;
import JalriRio.Listeners.PlayerJoin;
import JalriRio.Listeners.PlayerMove;
import JalriRio.Listeners.PlayerQuit;
import JalriRio.Listeners.PortalCreate;
import JalriRio.Listeners.WorldBorder;
import JalriRio.MySQL.MySQL_Connection;
import JalriRio.Versions.v1_10_R1;
import JalriRio.Versions.v1_11_R1;
import JalriRio.Versions.v1_12_R1;
import JalriRio.Versions.v1_8_R1;
import JalriRio.Versions.v1_8_R2;
import JalriRio.Versions.v1_8_R3;
import JalriRio.Versions.v1_9_R1;
import JalriRio.Versions.v1_9_R2;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Public, unsynchronized lists of player names; every listener and command given this instance
	 * works on these same list objects.
	 */
	public ArrayList<String> inGame = new ArrayList<String>();
	public ArrayList<String> Alive = new ArrayList<String>();
	public ArrayList<String> Spectator = new ArrayList<String>();

	/**
	 * Defaults only; onEnable overwrites all four flags from the locs file, and onDisable saves
	 * the lobby phase as the only true flag.
	 */
	public boolean LobbyPhase = false;
	public boolean ArenaWaitingPhase = false;
	public boolean ArenaPhase = false;
	public boolean EndPhase = false;

	public int ArenaSize = 500;
	/**
	 * Read while the plugin object is being constructed, before onEnable calls saveDefaultConfig,
	 * and getInt gives 0 for a key that is absent.
	 */
	public int minPlayers = getConfig().getInt("Config.Min Players");
	public int maxPlayers = getConfig().getInt("Config.Max Players");

	// per phase: scheduler task id (sb*) and remaining countdown seconds (i*)
	public int sb1;
	/**
	 * Starts one above the configured time, so a configured 60 gives a counter of 61.
	 */
	public int i1 = getConfig().getInt("Countdowns.Lobby.Time") + 1;

	public int sb2;
	public int i2 = getConfig().getInt("Countdowns.Arena Waiting.Time") + 1;

	public int sb3;
	public int i3 = getConfig().getInt("Countdowns.Arena.Time") + 1;

	public int sb4;
	public int i4 = getConfig().getInt("Countdowns.Restart.Time") + 1;

	public int sbEnd;
	/**
	 * Fixed at 11 rather than read from the config like the other counters.
	 */
	public int iEnd = 11;

	@Override
	public void onEnable() {
		// Writes config.yml from the jar only when no file exists yet, so existing settings are
		// kept.
		saveDefaultConfig();
		// The defaults for loot, banned items and MySQL settings are written before any listener
		// or connection below reads them.
		ChestlootFile.LoadDefaultLoot();
		BannedItemsFile.LoadDefaultBannedItems();
		MySQL_Connection.setDefaultMySQL();

		// Most listeners take this instance so they can share its lists, flags and counters.
		getServer().getPluginManager().registerEvents(new API(this), this);
		getServer().getPluginManager().registerEvents(new WorldReset(), this);
		getServer().getPluginManager().registerEvents(new Stats(this), this);
		getServer().getPluginManager().registerEvents(new PortalCreate(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
		getServer().getPluginManager().registerEvents(new PlayerQuit(this), this);
		getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
		getServer().getPluginManager().registerEvents(new PlayerBuild(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDamage(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(this), this);
		getServer().getPluginManager().registerEvents(new PlayerChat(this), this);
		getServer().getPluginManager().registerEvents(new WorldBorder(this), this);
		getServer().getPluginManager().registerEvents(new ItemClick(this), this);
		getServer().getPluginManager().registerEvents(new ChestLoot(this), this);
		getServer().getPluginManager().registerEvents(new BannedItems(this), this);
		getServer().getPluginManager().registerEvents(new HeadWall(this), this);
		getServer().getPluginManager().registerEvents(new MOTD(this), this);

		// getCommand returns null for a name that plugin.yml does not declare, so every name here
		// must be declared there or enabling stops with a NullPointerException.
		getCommand("jalririo").setExecutor(new JalriRioCommand(this));
		getCommand("setspawn").setExecutor(new SetSpawnCommand(this));
		getCommand("setmiddle").setExecutor(new SetMiddleCommand(this));
		getCommand("setspectator").setExecutor(new SetSpectatorCommand(this));
		getCommand("setlobby").setExecutor(new SetLobbyCommand(this));
		getCommand("setdeathmatch").setExecutor(new DeathmatchCommand(this));
		getCommand("stats").setExecutor(new StatsCommand(this));
		getCommand("team").setExecutor(new TeamCommand(this));
		getCommand("start").setExecutor(new StartCommand(this));
		getCommand("leave").setExecutor(new LeaveCommand(this));
		getCommand("finish").setExecutor(new FinishCommand(this));

		// The data-file classes are registered as listeners as well as used statically elsewhere
		// in this class.
		getServer().getPluginManager().registerEvents(new ChestlootFile(), this);
		getServer().getPluginManager().registerEvents(new LocsFile(), this);
		getServer().getPluginManager().registerEvents(new BannedItemsFile(), this);
		getServer().getPluginManager().registerEvents(new SignsFile(), this);
		getServer().getPluginManager().registerEvents(new TeamsFile(), this);
		getServer().getPluginManager().registerEvents(new StatsFile(), this);
		getServer().getPluginManager().registerEvents(new TempStatsFile(), this);

		// Each pattern includes the closing parenthesis, so "(MC: 1.8)" does not match 1.8.8 and
		// at most one block runs; on 1.8.8 only v1_8_R3 is hooked, and a version not listed hooks
		// none.
		if(Bukkit.getVersion().contains("(MC: 1.8)") || Bukkit.getVersion().contains("(MC: 1.8.1)") || Bukkit.getVersion().contains("(MC: 1.8.2)")) {        	
			getServer().getPluginManager().registerEvents(new v1_8_R1(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_8_R1");
		}
		if(Bukkit.getVersion().contains("(MC: 1.8.3)")) {
			getServer().getPluginManager().registerEvents(new v1_8_R2(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_8_R2");
		}
		if(Bukkit.getVersion().contains("(MC: 1.8.4)") || Bukkit.getVersion().contains("(MC: 1.8.5)") || Bukkit.getVersion().contains("(MC: 1.8.6)") || Bukkit.getVersion().contains("(MC: 1.8.7)") || Bukkit.getVersion().contains("(MC: 1.8.8)")) {
			getServer().getPluginManager().registerEvents(new v1_8_R3(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_8_R3");
		}
		if(Bukkit.getVersion().contains("(MC: 1.9)") || Bukkit.getVersion().contains("(MC: 1.9.1)") || Bukkit.getVersion().contains("(MC: 1.9.2)") || Bukkit.getVersion().contains("(MC: 1.9.3)")) {
			getServer().getPluginManager().registerEvents(new v1_9_R1(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_9_R1");
		}
		if(Bukkit.getVersion().contains("(MC: 1.9.4)")) {
			getServer().getPluginManager().registerEvents(new v1_9_R2(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_9_R2");
		}
		if(Bukkit.getVersion().contains("(MC: 1.10)") || Bukkit.getVersion().contains("(MC: 1.10.1)") || Bukkit.getVersion().contains("(MC: 1.10.2)")) {
			getServer().getPluginManager().registerEvents(new v1_10_R1(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Hooking into §5v1_10_R1");
		}
		if(Bukkit.getVersion().contains("(MC: 1.11)") || Bukkit.getVersion().contains("(MC: 1.11.1)") || Bukkit.getVersion().contains("(MC: 1.11.2)")) {
			getServer().getPluginManager().registerEvents(new v1_11_R1(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalririo §6Debug§7: §2Hooking into §5v1_11_R1");
		}
		if(Bukkit.getVersion().contains("(MC: 1.12)") || Bukkit.getVersion().contains("(MC: 1.12.1)") || Bukkit.getVersion().contains("(MC: 1.12.2)")) {
			getServer().getPluginManager().registerEvents(new v1_12_R1(this), this);
			Bukkit.getConsoleSender().sendMessage("§eJalririo §6Debug§7: §2Hooking into §5v1_12_R1");
		}

		// Order matters: connectMySQL, then connect, then addTable; the CoinsAPI connection is
		// built afterwards from MySQL_Connection's static credential fields and is only opened
		// when MySQL is enabled too.
		if(getConfig().getBoolean("Config.Use MySQL") == true) {
			MySQL_Connection.connectMySQL();
			MySQL_Connection.connect();
			MySQL_Connection.addTable();
			if(getConfig().getBoolean("Config.Use CoinsAPI") == true) {
				new MySQL(MySQL_Connection.username, MySQL_Connection.password, MySQL_Connection.database, MySQL_Connection.host, MySQL_Connection.port);
				MySQL.connect();
				MySQL.addTable();
			}
			// The top list is refreshed only when MySQL is on and the third sign entry has a world
			// set.
			if(SignsFile.cfg.getString("Sings.3.World") != null) {
				HeadWall.updateTopList();
			}
		}

		// Runs after the default banned items file was written at the start of onEnable.
		BannedItems.loadBannedItems();

		// A missing key counts as false; a file holding only LobbyPhase: true restores the lobby
		// phase and leaves the other three false.
		LobbyPhase = (LocsFile.cfg_locs.get("LobbyPhase") != null) ? LocsFile.cfg_locs.getBoolean("LobbyPhase") : false;
		ArenaWaitingPhase = (LocsFile.cfg_locs.get("ArenaWaitingPhase") != null) ? LocsFile.cfg_locs.getBoolean("ArenaWaitingPhase") : false;
		ArenaPhase = (LocsFile.cfg_locs.get("ArenaPhase") != null) ? LocsFile.cfg_locs.getBoolean("ArenaPhase") : false;
		EndPhase = (LocsFile.cfg_locs.get("EndPhase") != null) ? LocsFile.cfg_locs.getBoolean("EndPhase") : false;

		// The BungeeCord channel must be registered before any plugin message can be sent on it.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2Plugin with Version §5"+this.getDescription().getVersion()+" §2activated!");
	}

	@Override
	public void onDisable() {
		// Whatever phase was running, the saved state becomes the lobby phase, so the next
		// onEnable starts in the lobby.
		LobbyPhase = true;
		ArenaWaitingPhase = false;
		ArenaPhase = false;
		EndPhase = false;
		LocsFile.cfg_locs.set("LobbyPhase", LobbyPhase);
		LocsFile.cfg_locs.set("ArenaWaitingPhase", ArenaWaitingPhase);
		LocsFile.cfg_locs.set("ArenaPhase", ArenaPhase);
		LocsFile.cfg_locs.set("EndPhase", EndPhase);
		LocsFile.saveFile();
		// Per-round data is removed on shutdown, while the persistent stats file is kept.
		TempStatsFile.delete();
		TeamsFile.delete();

		// The config is read again here, so only the connections whose settings are enabled at
		// shutdown are closed.
		if(getConfig().getBoolean("Config.Use MySQL") == true) {
			MySQL_Connection.close();
			if(getConfig().getBoolean("Config.Use CoinsAPI") == true) {
				// A CoinsAPI MySQL object is created with no arguments before its static close is
				// called.
				new MySQL();
				MySQL.close();
			}
		}

		Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §cPlugin with Version §5"+this.getDescription().getVersion()+" §cdeactivated!");
	}

	/**
	 * Copies default values into the loaded config and saves it; onEnable in this class does not
	 * call it.
	 */
	public void loadConfig() {
		final FileConfiguration cfg = this.getConfig();
		cfg.options().copyDefaults(true);
		this.saveConfig();
	}

}
