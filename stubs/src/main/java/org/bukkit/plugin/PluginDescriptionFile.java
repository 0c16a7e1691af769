// Stand-in for Bukkit's PluginDescriptionFile (Minecraft is not rebuilt here).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> m;

	public PluginDescriptionFile(InputStream in) { m = new Yaml().load(in); }
	public String getName() { return m.get("name").toString(); }
	public String getMain() { return m.get("main").toString(); }
	public String getVersion() { return String.valueOf(m.get("version")); }
	/**
	 * Gives command names only, while Bukkit maps each command to its properties.
	 */
	public Set<String> getCommands() { return m.get("commands") instanceof Map ? ((Map<String, ?>) m.get("commands")).keySet() : Collections.emptySet(); }
}
