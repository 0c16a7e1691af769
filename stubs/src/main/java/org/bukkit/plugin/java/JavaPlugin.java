// Stand-in for Bukkit's JavaPlugin (Minecraft is not rebuilt here): set up by the loader before the plugin's own fields, only what JalriRio calls.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	static PluginClassLoader loading;
	private final PluginClassLoader loader;
	private final Server server;
	private final PluginDescriptionFile description;
	private final File dataFolder, configFile;
	private FileConfiguration config;
	private boolean enabled;

	public JavaPlugin() {
		loader = loading;
		if (loader == null) throw new IllegalStateException("JavaPlugin must be created by the server's plugin loader");
		server = loader.server;
		description = loader.description;
		dataFolder = new File(server.dir, "plugins/" + description.getName());
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public String getName() { return description.getName(); }
	public File getDataFolder() { return dataFolder; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean b) { enabled = b; }
	public PluginCommand getCommand(String name) {
		PluginCommand c = server.getPluginCommand(name);
		return c != null && c.getPlugin() == this ? c : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		URL u = loader.findResource("config.yml");
		if (u != null) try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
			config.setDefaults(YamlConfiguration.loadConfiguration(r));
		} catch (IOException e) { e.printStackTrace(); }
	}
	public void saveConfig() {
		try { getConfig().save(configFile); } catch (IOException e) { System.err.println("Could not save config to " + configFile); e.printStackTrace(); }
	}
	public void saveDefaultConfig() {
		URL u = loader.findResource("config.yml");
		if (configFile.exists() || u == null) return;
		dataFolder.mkdirs();
		try (InputStream in = u.openStream()) { Files.copy(in, configFile.toPath()); } catch (IOException e) { e.printStackTrace(); }
	}
}
