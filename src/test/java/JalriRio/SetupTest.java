/*
 * Covers the setup commands: the help and setup status of /jalririo, the location commands and
 * where they write in Locations.yml, /finish with its world backup and stop, and the refusals for
 * missing permission, wrong arguments, the console and a finished setup. Each test starts a fresh
 * server and reads player lines and Locations.yml.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class SetupTest extends ServerTest {

	@Test
	void jalririoListsCommandsAndSetupSteps() {
		start();
		// Admin holds JalriRio.* and JalriRio.Setup, while Bob holds nothing and sees only the
		// help for players.
		run("join Admin JalriRio.* JalriRio.Setup", "join Bob", "Admin /jalririo", "Bob /jalririo", "Admin /jalririo setup");
		has(got("Admin"), "For Admins:");
		has(got("Admin"), "/jalririo restart");
		has(got("Admin"), "§e8. §7Finish the setup with §3/finish.");
		has(got("Admin"), "Set all §24 §7spawnpoints");
		has(got("Admin"), "§eFinished: §cfalse");
		has(got("Bob"), "For Players:");
		assertFalse(got("Bob").stream().anyMatch(l -> l.contains("For Admins:")));
	}

	@Test
	void locationsAreWritten() {
		start();
		// "fly" toggles flight, so /setmiddle is first refused in the air and succeeds after the
		// second toggle lands Admin.
		run("join Admin op", "Admin goto Lobby 1.5 64 2.5 90 10", "Admin /setlobby", "Admin goto Varo 3 65 4", "Admin /setspectator",
				"Admin fly", "Admin /setmiddle");
		has(got("Admin"), "You have to be on the ground to set the middle location!");
		assertNull(file("Locations.yml").get("JalriRio.WorldMiddle"));
		run("Admin fly", "Admin /setmiddle");
		YamlConfiguration locs = file("Locations.yml");
		assertEquals("Lobby", locs.getString("JalriRio.Lobby.World"));
		assertEquals(1.5, locs.getDouble("JalriRio.Lobby.X"));
		assertEquals(2.5, locs.getDouble("JalriRio.Lobby.Z"));
		// Yaw and pitch from the goto line are stored with the position.
		assertEquals(90, locs.getDouble("JalriRio.Lobby.Yaw"));
		assertEquals(10, locs.getDouble("JalriRio.Lobby.Pitch"));
		assertEquals("Varo", locs.getString("JalriRio.SpectatorSpawn.World"));
		assertEquals(65, locs.getDouble("JalriRio.SpectatorSpawn.Y"));
		assertEquals(4, locs.getDouble("JalriRio.WorldMiddle.Z"));
		has(got("Admin"), "The lobby spawn has been set.");
		has(got("Admin"), "The spectator spawn has been set.");
		has(got("Admin"), "The middle has been set.");
	}

	@Test
	void spawnsAreNumbered() {
		start();
		// The numbers become path keys: spawn 1 at JalriRio.Spawn.1, deathmatch spawn 4 at
		// JalriRio.Deathmatch.4.
		run("join Admin op", "Admin goto Varo 10 64 10", "Admin /setspawn 1", "Admin goto Deathmatch 5 70 5", "Admin /setdeathmatch 4");
		YamlConfiguration locs = file("Locations.yml");
		assertEquals(10, locs.getDouble("JalriRio.Spawn.1.X"));
		assertEquals("Deathmatch", locs.getString("JalriRio.Deathmatch.4.World"));
		assertEquals(70, locs.getDouble("JalriRio.Deathmatch.4.Y"));
		has(got("Admin"), "Spawn §e1 §7has been set.");
		has(got("Admin"), "§e1§7/§e4 §7spawns set.");
		has(got("Admin"), "Spawn §e4 §7has been set.");
		has(got("Admin"), "All spawns are set.");
	}

	@Test
	void finishSavesTheVaroWorldAndStops() {
		start();
		// /finish copies the Varo folder to Backup/Varo with the same number of entries, kicks the
		// other players and stops the server; the chest placed first makes the world hold data.
		run("join Admin op", "join Bob", "Admin place 1 64 1 54", "Admin /finish");
		assertTrue(server.stopped);
		assertTrue(file("Locations.yml").getBoolean("Finished"));
		has(got("Bob"), "kick: §8[§dMini§5Varo§8] §2The setup is finished.");
		assertTrue(new File("plugins/JalriRio/Backup/Varo").isDirectory());
		assertEquals(new File("Varo").list().length, new File("plugins/JalriRio/Backup/Varo").list().length);
		start();
		assertTrue(file("Locations.yml").getBoolean("LobbyPhase"));
		run("join Admin op", "Admin /jalririo setup");
		has(got("Admin"), "§eFinished: §2true");
	}

	@Test
	void setupCommandsCheckPermissionsFinishAndArguments() {
		start();
		run("join Bob", "Bob goto Lobby 0 64 0", "Bob /setlobby", "Bob /setspawn 1", "Bob /finish", "Bob /jalririo setup");
		// Four refusals, one each for /setlobby, /setspawn, /finish and /jalririo setup; no
		// JalriRio locations are written.
		assertEquals(4, got("Bob").stream().filter(l -> l.contains("You have no permissions!")).count());
		assertFalse(new File("plugins/JalriRio/Locations.yml").exists() && file("Locations.yml").contains("JalriRio"));
		// "/setspawn" lacks its number, "/setlobby x" has one argument too many, and /setlobby
		// from the console is refused.
		run("join Admin op", "Admin /setspawn", "Admin /setlobby x", "/setlobby");
		has(got("Admin"), "Too many or too few arguments!");
		has(got("Admin"), "Too many arguments!");
		has(server.log, "Only players can use this command!");
		run("Admin /finish");
		start();
		// After /finish every setup command answers that the setup is already finished.
		run("join Admin op", "Admin /setmiddle", "Admin /setdeathmatch 1");
		List<String> admin = got("Admin");
		assertEquals(2, admin.stream().filter(l -> l.contains("The setup is already finished!")).count());
	}
}
