// Stand-in for Bukkit's JavaPlugin (Minecraft is not rebuilt here): set up by the loader before the plugin's own fields.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	static PluginClassLoader loading;
	private final PluginClassLoader loader = loading;
	private final File configFile = new File(loader.server.dir, "plugins/" + getName() + "/config.yml");
	private FileConfiguration config;
	private boolean enabled;

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return loader.server; }
	public PluginDescriptionFile getDescription() { return loader.description; }
	public String getName() { return loader.description.getName(); }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean b) { enabled = b; }
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
	public FileConfiguration getConfig() {
		if (config != null) return config;
		config = YamlConfiguration.loadConfiguration(configFile);
		URL u = loader.findResource("config.yml");
		if (u != null) try (Reader r = new InputStreamReader(u.openStream(), "UTF-8")) {
			config.setDefaults(YamlConfiguration.loadConfiguration(r));
		} catch (IOException e) { e.printStackTrace(); }
		return config;
	}
	public void saveConfig() {
		try { getConfig().save(configFile); } catch (IOException e) { System.err.println("Could not save config to " + configFile); e.printStackTrace(); }
	}
	public void saveDefaultConfig() {
		URL u = loader.findResource("config.yml");
		// A missing config.yml resource is skipped silently here, while Bukkit's saveResource
		// throws IllegalArgumentException.
		if (configFile.exists() || u == null) return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = u.openStream()) { Files.copy(in, configFile.toPath()); } catch (IOException e) { e.printStackTrace(); }
	}
}
