/*
 * Starts the plugin with no data and checks its log lines, its default files and that every
 * command is refused from the console. It then stops the plugin to check the saved phase flags and
 * the removed per-round files. A last start under a different server version checks that the
 * matching version class is chosen.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {

	@Test
	void loadsAndUnloads() {
		start();
		has(server.log, "Hooking into §5v1_10_R1");
		has(server.log, "Plugin with Version §51.0 §2activated!");
		YamlConfiguration config = file("config.yml");
		assertEquals("Varo", config.getString("Config.Varo World"));
		assertTrue(config.contains("Signs.Top Players.Line 4"));
		assertEquals("322:1", file("BannedItems.yml").getStringList("Items").get(0));
		assertEquals(14, file("Chestloot.yml").getStringList("Values").size());
		assertEquals("localhost", file("MySQL.yml").getString("host"));
		for (String command : new String[] { "jalririo", "setspawn 1", "setmiddle", "setspectator", "setlobby", "setdeathmatch 1", "stats", "team x", "start", "leave", "finish" }) {
			// Only log lines after this count are searched, so each command's refusal is checked
			// on its own.
			int lines = server.log.size();
			run("/" + command);
			has(server.log.subList(lines, server.log.size()), "Only players can use this command!");
		}
		// Stopping the server returns the flags to LobbyPhase alone and deletes Teams.yml and
		// TempStats.yml.
		run("stop");
		has(server.log, "§cdeactivated!");
		YamlConfiguration locs = file("Locations.yml");
		assertTrue(locs.getBoolean("LobbyPhase"));
		assertFalse(locs.getBoolean("ArenaWaitingPhase") || locs.getBoolean("ArenaPhase") || locs.getBoolean("EndPhase"));
		assertFalse(new File("plugins/JalriRio/Teams.yml").exists() || new File("plugins/JalriRio/TempStats.yml").exists());
		// Setting this property to 1.12.2 makes the plugin hook v1_12_R1 instead of v1_10_R1. The
		// property is cleared right after the start so later tests get the default version.
		System.setProperty("standin.mc", "1.12.2");
		start();
		System.clearProperty("standin.mc");
		has(server.log, "Hooking into §5v1_12_R1");
	}
}
