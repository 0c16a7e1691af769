// Stand-in for Bukkit's PluginDescriptionFile (Minecraft is not rebuilt here): plugin.yml read with snakeyaml, only what JalriRio calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name, main, version;
	private final Set<String> commands = new LinkedHashSet<>();

	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> m = new Yaml().load(in);
		name = m.get("name").toString();
		main = m.get("main").toString();
		version = String.valueOf(m.get("version"));
		if (m.get("commands") instanceof Map) commands.addAll(((Map<String, ?>) m.get("commands")).keySet());
	}
	public String getName() { return name; }
	public String getMain() { return main; }
	public String getVersion() { return version; }
	public Set<String> getCommands() { return commands; }
}
