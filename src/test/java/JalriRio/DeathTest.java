/*
 * Checks what happens once a round is running: kills and deaths, spectators, late joiners, the win
 * rules and the restart. Each test builds a round with arena or finishedArena and drives it
 * through console lines. It then reads the lines players received, their scoreboards and
 * inventories, and the YAML files the plugin wrote.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class DeathTest extends ServerTest {

	/**
	 * Joins the players into a finished arena, then waits 1, 60 and 11 seconds so the lobby
	 * countdown and the ArenaWaitingPhase both run out and the ArenaPhase begins.
	 */
	void arena(String... players) {
		finishedArena();
		for (String p : players) run("join " + p);
		run("wait 1", "wait 60", "wait 11");
	}

	/**
	 * The whole scoreboard as one string, so contains can look for a single line such as "Alive:
	 * §e3".
	 */
	String board(String player) {
		return player(player).getScoreboard().toString();
	}

	@Test
	void aKillMakesTheDeadASpectator() {
		// With four players, B's death leaves three alive, which gives the (3/4) in the message
		// and "Alive: §e3" on A's board.
		arena("A", "B", "C", "D");
		run("B dies A");
		for (String p : new String[] { "A", "C" }) {
			has(got(p), "§eB §7was killed by §eA§7. §8(§e3§7/§e4§8)");
			has(got(p), "sound: ENTITY_LIGHTNING_THUNDER");
		}
		// Stats.yml keeps totals under each player's UUID. TempStats.yml holds the same kill for
		// the running round only, and LoadTest shows that file gone after a stop.
		YamlConfiguration stats = file("Stats.yml");
		assertEquals(1, stats.getInt(player("A").getUniqueId() + ".Kills"));
		assertEquals(1, stats.getInt(player("B").getUniqueId() + ".Deaths"));
		assertEquals(1, file("TempStats.yml").getInt(player("A").getUniqueId() + ".Kills"));
		Player b = player("B");
		has(got("B"), "teleport: Varo 0 80 0");
		assertTrue(b.hasPotionEffect(PotionEffectType.INVISIBILITY) && b.isFlying());
		assertEquals("§eTeleporter", b.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.SLIME_BALL, b.getInventory().getItem(8).getType());
		assertTrue(board("B").contains("Spectators: §e1"));
		assertTrue(board("A").contains("Kills: §e1") && board("A").contains("Alive: §e3"));
		// A death without a killer gets the "died" message and counts only as a death; the counter
		// drops from 3/4 to 2/4.
		run("C dies");
		has(got("A"), "§eC §7died. §8(§e2§7/§e4§8)");
		assertEquals(1, file("Stats.yml").getInt(player("C").getUniqueId() + ".Deaths"));
	}

	@Test
	void spectatorsTeleportAndWatch() {
		arena("A", "B", "C");
		run("C dies", "C use 0");
		// The teleporter lists the living players as heads (397:3), A in slot 0 and B in slot 1.
		has(got("C"), "opened inventory: §eTeleporter [0:397:3 x1 'A', 1:397:3 x1 'B']");
		run("A goto Varo 50 64 50", "C click 0");
		// The spectator lands 10 blocks above the clicked player: A stands at y 64, so C arrives
		// at y 74.
		has(got("C"), "teleport: Varo 50 74 50");
		has(got("C"), "You were teleported to §eA");
		// A right click switches C into B's view (spectator mode, camera on B); sneaking switches
		// back to survival with C's own camera.
		run("C click 1 right");
		assertEquals(GameMode.SPECTATOR, player("C").getGameMode());
		assertEquals(player("B"), player("C").camera);
		run("C sneak");
		assertEquals(GameMode.SURVIVAL, player("C").getGameMode());
		assertEquals(player("C"), player("C").camera);
		// Spectators can neither be hurt by living players nor drop items.
		run("A hit C", "C drop 0");
		assertTrue(server.log.contains("A hit cancelled") && server.log.contains("C drop cancelled"));
	}

	@Test
	void joiningAfterTheLobbyMakesASpectator() {
		arena("A", "B");
		// A player joining during the round is not refused but placed at the spectator spawn with
		// the compass and flight.
		run("join E");
		has(got("E"), "teleport: Varo 0 80 0");
		assertEquals(Material.COMPASS, player("E").getInventory().getItem(0).getType());
		assertTrue(player("E").getAllowFlight());
	}

	@Test
	void theLastAliveWins() {
		arena("A", "B", "C");
		// Two kills by A leave only A alive, which ends the round: A gets a win, the title and the
		// broadcast, and EndPhase is set.
		run("B dies A", "C dies A");
		assertEquals(1, file("Stats.yml").getInt(player("A").getUniqueId() + ".Wins"));
		for (String p : new String[] { "A", "B", "C" }) {
			has(got(p), "title: {\"text\": \"§eA\"}");
			has(got(p), "subtitle: {\"text\": \"§7won the game!\"}");
			has(got(p), "§eA §7won the game!");
		}
		assertTrue(file("Locations.yml").getBoolean("EndPhase"));
		// Two seconds later players are back in the lobby, and both the scoreboard and the level
		// show 13 seconds to the restart.
		run("wait 2");
		has(got("B"), "teleport: Lobby 0 64 0");
		assertTrue(board("B").contains("Restart in: §e13"));
		assertEquals(13, player("A").getLevel());
	}

	@Test
	void teammatesWinWhenTheOthersQuit() {
		finishedArena();
		// A and B team up before the countdowns run out. After C quits, D is still alive against
		// the team, so the round goes on; once D quits only the team is left and both are named
		// winners.
		run("join A", "join B", "join C", "join D", "wait 1", "A /team B", "B /team accept", "wait 60", "wait 11", "quit C");
		assertFalse(file("Locations.yml").getBoolean("EndPhase"));
		run("quit D");
		assertTrue(file("Locations.yml").getBoolean("EndPhase"));
		assertEquals(1, file("Stats.yml").getInt(player("B").getUniqueId() + ".Wins"));
		has(got("A"), "§eA §7and §eB §7won the game!");
		has(got("B"), "title: {\"text\": \"§eA §7and §eB\"}");
	}

	@Test
	void theRestartResetsTheVaroWorld() {
		arena("A", "B");
		// The block placed at 30 64 30 marks the Varo world. Sixteen seconds after the last kill
		// the server has stopped and sent players to the Lobby server over BungeeCord.
		run("A place 30 64 30 1", "B dies A", "wait 16");
		assertTrue(server.stopped);
		has(got("B"), "plugin message BungeeCord: Connect Lobby");
		start();
		// On the next start the block is gone, so the Varo world has been reset.
		assertEquals(Material.AIR, server.getWorld("Varo").getBlockAt(30, 64, 30).getType());
		assertTrue(file("Locations.yml").getBoolean("LobbyPhase"));
		assertFalse(file("Locations.yml").getBoolean("EndPhase"));
		// The same reset is reached mid-round through /jalririo restart by an admin holding
		// JalriRio.*.
		run("join A", "join B", "wait 1", "wait 60", "wait 11", "A place 30 64 30 1", "join Admin JalriRio.*", "Admin /jalririo restart");
		assertTrue(server.stopped);
		has(got("A"), "plugin message BungeeCord: Connect Lobby");
		start();
		assertEquals(Material.AIR, server.getWorld("Varo").getBlockAt(30, 64, 30).getType());
		// After the restart nobody is online.
		assertNull(player("A"));
	}
}
