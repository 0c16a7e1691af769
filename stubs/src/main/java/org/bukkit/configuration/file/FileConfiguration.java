// Stand-in for Bukkit's FileConfiguration (Minecraft is not rebuilt here).
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() { return options; }
	public void save(File file) throws IOException {
		if (options.copyDefaults) mergeDefaults();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		o.setWidth(4096);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer w = Files.newBufferedWriter(file.toPath())) { w.write(map.isEmpty() ? "" : new Yaml(o).dump(map)); }
	}
}
