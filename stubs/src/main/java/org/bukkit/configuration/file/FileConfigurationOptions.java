// Stand-in for Bukkit's FileConfigurationOptions (Minecraft is not rebuilt here): only copyDefaults, which JalriRio calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
