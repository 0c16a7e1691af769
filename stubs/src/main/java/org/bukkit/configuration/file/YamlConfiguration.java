// Stand-in for Bukkit's YamlConfiguration (Minecraft is not rebuilt here).
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) return new YamlConfiguration();
		try (Reader r = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(r);
		} catch (IOException | RuntimeException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		}
	}
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration c = new YamlConfiguration();
		Object o = new Yaml().load(reader);
		// A top level that is not a map loads as empty here without a message, whereas Bukkit logs
		// an error.
		if (o instanceof Map) c.map.putAll((Map<String, Object>) copy(o));
		return c;
	}
}
