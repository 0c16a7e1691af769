// Stand-in for Bukkit's Server (Minecraft is not rebuilt here).
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.Console;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final File dir = new File(".");
	public boolean stopped;
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>(), seen = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public static Server start(File... sources) {
		Server s = new Server();
		Bukkit.server = s;
		File[] dirs = s.dir.listFiles(File::isDirectory), jars = new File(s.dir, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
		Arrays.sort(dirs);
		// Every visible subfolder except plugins loads as a world, plus "world" if absent;
		// CraftBukkit loads only the configured level and its dimensions.
		for (File f : dirs) if (!f.getName().equals("plugins") && !f.isHidden()) s.worlds.put(f.getName(), new World(s, f.getName()));
		s.worlds.computeIfAbsent("world", n -> new World(s, n));
		List<File> src = new ArrayList<>(Arrays.asList(jars == null ? new File[0] : jars));
		Collections.sort(src);
		src.addAll(Arrays.asList(sources));
		for (File f : src) try { s.plugins.add(PluginClassLoader.load(s, f)); } catch (Throwable t) { t.printStackTrace(); s.out("Could not load plugin " + f); }
		s.plugins.forEach(s::enable);
		s.out("Done: worlds " + s.worlds.keySet() + ", " + s.plugins.size() + " plugin(s)");
		return s;
	}

	private void enable(JavaPlugin p) {
		for (String name : p.getDescription().getCommands()) commands.putIfAbsent(name.toLowerCase(), new PluginCommand(p));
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
	public void out(String line) { System.out.println(line); log.add(line); }

	public void shutdown() {
		if (stopped) return;
		stopped = true;
		out("Stopping the server");
		for (int i = plugins.size() - 1; i >= 0; i--) disable(plugins.get(i));
		for (Player p : getOnlinePlayers()) p.kickPlayer("Server closed");
		for (World w : worlds.values()) w.save();
		out("Server stopped");
	}

	public Location spawn() { return getWorld("world").getSpawnLocation(); }

	public void join(String name, boolean op, Collection<String> permissions) {
		Player p = new CraftPlayer(this, name);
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
		if (!players.containsValue(p)) return;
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
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * A new Messenger per call, unlike Bukkit, whose server keeps one messenger for all plugin
	 * channel registrations.
	 */
	public Messenger getMessenger() { return new Messenger(); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
	public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found == null) for (Player p : players.values()) if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
		return found;
	}
	public Player getPlayer(UUID id) {
		for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}
	public World getWorld(String name) {
		if (name == null) throw new IllegalArgumentException("world name is null");
		return worlds.get(name);
	}
	/**
	 * Unlike CraftBukkit, this stub lets the default world unload and fires no WorldUnloadEvent;
	 * only players in the world block it.
	 */
	public boolean unloadWorld(World w, boolean save) {
		if (getOnlinePlayers().stream().anyMatch(p -> p.getWorld() == w)) return false;
		if (save) w.save();
		worlds.remove(w.getName());
		out("Unloaded world " + w.getName() + (save ? "" : " without saving"));
		return true;
	}
}
