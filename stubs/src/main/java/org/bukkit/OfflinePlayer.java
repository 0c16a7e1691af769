// Stand-in for Bukkit's OfflinePlayer (Minecraft is not rebuilt here).
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {
	private final String name;
	public OfflinePlayer(String name) { this.name = name; }
	public String getName() { return name; }
	public UUID getUniqueId() { return uuid(name); }
	public static UUID uuid(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
}
