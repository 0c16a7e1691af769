/*
 * Base class for the tests. Before each test it empties the working directory and creates the
 * three world folders. Tests drive the server through console lines, then read what players
 * received and the plugin's YAML files. The server is shut down after each test.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Runs the stand-in server in target/server (Surefire's working directory) with the plugin's classes folder
abstract class ServerTest {

	/**
	 * Null until start; each start replaces it, which the restart tests use after the server has
	 * stopped itself.
	 */
	Server server;

	@BeforeEach
	void clean() throws IOException {
		// Deletes everything under the working directory. The reverse order removes children
		// before their folders, because File.delete leaves non-empty folders in place.
		Path root = new File(".").getAbsoluteFile().toPath().normalize();
		try (Stream<Path> paths = Files.walk(root)) {
			paths.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(root)).forEach(p -> p.toFile().delete());
		}
		for (String world : new String[] { "Lobby", "Varo", "Deathmatch" }) new File(world).mkdirs();
	}

	@AfterEach
	void stop() {
		if (server != null) server.shutdown();
	}

	void start() {
		// The plugin is loaded from ../classes relative to the working directory.
		server = Server.start(new File("../classes").getAbsoluteFile());
	}

	void run(String... lines) {
		for (String line : lines) server.console(line);
	}

	List<String> got(String player) {
		return server.seen(player).received;
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	/**
	 * Reads the file again from disk on every call, so assertions see what the plugin last saved.
	 */
	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/JalriRio", name));
	}

	/**
	 * Fails with a message listing every line searched, so a failed match shows what was actually
	 * received.
	 */
	static void has(List<String> lines, String part) {
		assertTrue(lines.stream().anyMatch(l -> l.contains(part)), () -> "no line with '" + part + "' in " + lines);
	}

	// An arena set up and finished, then the server's next start (a LobbyPhase)
	void finishedArena() {
		// The first start is the unfinished setup, where an operator sets the lobby, four spawns,
		// the middle, the spectator spawn and four deathmatch spawns. /finish then stops the
		// server, so the second start begins in the LobbyPhase.
		start();
		run("join Admin op", "Admin goto Lobby 0 64 0", "Admin /setlobby", "Admin goto Varo 10 64 10", "Admin /setspawn 1",
				"Admin goto Varo 20 64 10", "Admin /setspawn 2", "Admin goto Varo 10 64 20", "Admin /setspawn 3", "Admin goto Varo 20 64 20", "Admin /setspawn 4",
				"Admin goto Varo 0 64 0", "Admin /setmiddle", "Admin goto Varo 0 80 0", "Admin /setspectator",
				"Admin goto Deathmatch 0 64 0", "Admin /setdeathmatch 1", "Admin goto Deathmatch 5 64 0", "Admin /setdeathmatch 2",
				"Admin goto Deathmatch 0 64 5", "Admin /setdeathmatch 3", "Admin goto Deathmatch 5 64 5", "Admin /setdeathmatch 4", "Admin /finish");
		start();
	}
}
