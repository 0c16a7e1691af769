// Stand-in for Bukkit's FileConfigurationOptions (Minecraft is not rebuilt here).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;
	public FileConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}
