// Stand-in for Bukkit's Server (Minecraft is not rebuilt here): the stand-in server itself (worlds, players, plugins, console), only what JalriRio calls.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	public final File dir = new File(".");
	public boolean stopped;
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>(), seen = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public static Server start(File... sources) {
		Server s = new Server();
		Bukkit.server = s;
		File[] dirs = s.dir.listFiles(File::isDirectory);
		Arrays.sort(dirs);
		for (File f : dirs) if (!f.getName().equals("plugins") && !f.isHidden()) s.worlds.put(f.getName(), new World(s, f.getName()));
		if (!s.worlds.containsKey("world")) s.worlds.put("world", new World(s, "world"));
		List<File> src = new ArrayList<>();
		File[] jars = new File(s.dir, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
		if (jars != null) { Arrays.sort(jars); src.addAll(Arrays.asList(jars)); }
		src.addAll(Arrays.asList(sources));
		load: for (File f : src) try {
			JavaPlugin p = PluginClassLoader.load(s, f);
			for (JavaPlugin o : s.plugins) if (o.getName().equalsIgnoreCase(p.getName())) { s.out("Ambiguous plugin name " + p.getName() + " in " + f); continue load; }
			s.plugins.add(p);
		} catch (Throwable t) { t.printStackTrace(); s.out("Could not load plugin " + f); }
		for (JavaPlugin p : new ArrayList<>(s.plugins)) s.enable(p);
		s.out("Done: worlds " + s.worlds.keySet() + ", " + s.plugins.size() + " plugin(s)");
		return s;
	}

	private void enable(JavaPlugin p) {
		for (String name : p.getDescription().getCommands()) commands.putIfAbsent(name.toLowerCase(), new PluginCommand(name, p));
		out("Enabling " + p.getName() + " v" + p.getDescription().getVersion());
		try {
			p.setEnabled(true);
			p.onEnable();
		} catch (Throwable t) {
			t.printStackTrace();
			out("Error occurred while enabling " + p.getName());
			disable(p);
		}
	}

	private void disable(JavaPlugin p) {
		if (!p.isEnabled()) return;
		out("Disabling " + p.getName());
		try { p.onDisable(); } catch (Throwable t) { t.printStackTrace(); }
		p.setEnabled(false);
		scheduler.cancelTasks(p);
		pluginManager.unregister(p);
	}

	public void console(String line) { Console.run(this, line); }

	public void out(String line) {
		System.out.println(line);
		log.add(line);
	}

	public void shutdown() {
		if (stopped) return;
		stopped = true;
		out("Stopping the server");
		for (int i = plugins.size() - 1; i >= 0; i--) disable(plugins.get(i));
		for (Player p : getOnlinePlayers()) p.kickPlayer("Server closed");
		for (World w : worlds.values()) w.save();
		out("Server stopped");
	}

	public Location spawn() {
		World w = getWorld("world");
		return w != null ? w.getSpawnLocation() : new Location(null, 0, 64, 0);
	}

	public void join(String name, boolean op, Collection<String> permissions) {
		if (getPlayerExact(name) != null) throw new IllegalStateException(name + " is already online");
		Player p = new org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer(this, name);
		p.setOp(op);
		p.addPermissions(permissions);
		seen.put(name.toLowerCase(), p);
		PlayerLoginEvent le = new PlayerLoginEvent(p);
		pluginManager.callEvent(le);
		if (le.getResult() != PlayerLoginEvent.Result.ALLOWED) { p.print("login refused: " + le.getKickMessage()); return; }
		players.put(name.toLowerCase(), p);
		out(name + " joined");
		PlayerJoinEvent je = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(je);
		if (je.getJoinMessage() != null) broadcast(je.getJoinMessage());
	}

	public void quit(Player p) {
		if (players.get(p.getName().toLowerCase()) != p) return;
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
		pluginManager.callEvent(e);
		players.remove(p.getName().toLowerCase());
		out(p.getName() + " left");
		if (e.getQuitMessage() != null) broadcast(e.getQuitMessage());
	}

	public void broadcast(String msg) { for (Player p : getOnlinePlayers()) p.sendMessage(msg); }

	public void dispatchCommand(CommandSender sender, String line) {
		String[] parts = line.split(" ");
		PluginCommand c = getPluginCommand(parts[0]);
		if (c == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else c.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	public Player seen(String name) { return seen.get(name.toLowerCase()); }
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
	public String getVersion() { return "git-Spigot-standin (MC: 1.10.2)"; }
	public PluginManager getPluginManager() { return pluginManager; }
	public Messenger getMessenger() { return messenger; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ConsoleCommandSender getConsoleSender() { return consoleSender; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<>(players.values())); }
	public int getMaxPlayers() { return 4; }
	public Player getPlayerExact(String name) { return name == null ? null : players.get(name.toLowerCase()); }
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null || name == null) return found;
		for (Player p : players.values()) if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
		return found;
	}
	public Player getPlayer(UUID id) {
		for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}
	public OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }
	public World getWorld(String name) { return worlds.get(name); }
	public boolean unloadWorld(World w, boolean save) {
		if (w == null || worlds.get(w.getName()) != w) return false;
		if (save) w.save();
		worlds.remove(w.getName());
		out("Unloaded world " + w.getName() + (save ? "" : " without saving"));
		return true;
	}
	public Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(holder, size, title); }
}
