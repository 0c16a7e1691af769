/*
 * Covers the lobby phase: the items and messages on joining, the full-lobby rule, the 60-second
 * countdown, /start, /leave and the leave item, team requests, and the move to the arena spawns
 * when the countdown ends. Each test begins from finishedArena and steps the server forward with
 * wait lines.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	@Test
	void joiningTheLobby() {
		finishedArena();
		// Anna holds JalriRio.Start, so she gets the start item in slot 4; Ben joins without it
		// and slot 4 stays empty.
		run("join Anna JalriRio.Start", "wait 1");
		has(got("Anna"), "§eAnna §7joined the game. §8(§e1§7/§e4§8)");
		has(got("Anna"), "teleport: Lobby 0 64 0");
		PlayerInventory inv = player("Anna").getInventory();
		ItemStack sword = inv.getItem(0);
		assertEquals(276, sword.getTypeId());
		assertEquals("§eSelect Teammate", sword.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7Hit a player to send a team request"), sword.getItemMeta().getLore());
		assertEquals("§cLeave", inv.getItem(8).getItemMeta().getDisplayName());
		assertEquals("§2Start", inv.getItem(4).getItemMeta().getDisplayName());
		has(Arrays.asList(player("Anna").getScoreboard().toString()), "Waiting for");
		assertEquals("Anna", file("Stats.yml").getString(player("Anna").getUniqueId() + ".Name"));
		run("join Ben", "wait 1");
		assertNull(player("Ben").getInventory().getItem(4));
		// The countdown starts at 60 once a second player is in; three seconds later the level
		// reads 57.
		assertEquals(60, player("Anna").getLevel());
		run("wait 3");
		assertEquals(57, player("Ben").getLevel());
		has(Arrays.asList(player("Ben").getScoreboard().toString()), "Start in: §e57");
	}

	@Test
	void aFullLobbyTakesOnlyPlayersWithThePermission() {
		finishedArena();
		// Four players fill the lobby, matching the /4 in the join message, so a fifth player
		// without the permission is refused.
		run("join A", "join B", "join C", "join D", "wait 1", "join E");
		has(got("E"), "login refused: §cThe server is full!\n§7Buy a rank to join full servers.");
		assertNull(player("E"));
		// V holds JalriRio.Join.FullServer and gets in by having A kicked, so the count stays at
		// 4/4.
		run("join V JalriRio.Join.FullServer", "wait 1");
		has(got("A"), "kick: §cYou were kicked to make room for a premium player.");
		assertNull(player("A"));
		has(got("V"), "§eV §7joined the game. §8(§e4§7/§e4§8)");
	}

	@Test
	void quittingStopsTheCountdownBelowMinPlayers() {
		finishedArena();
		// Five seconds into the countdown the level is 60 - 5 = 55.
		run("join A", "join B", "wait 1", "wait 5");
		assertEquals(55, player("A").getLevel());
		// Falling to one player stops the countdown: the level drops to 0 and the board shows
		// "Waiting for" again, until a second join restarts it at 60.
		run("quit B");
		has(got("A"), "§eB §7left the game. §8(§e1§7/§e4§8)");
		run("wait 5");
		assertEquals(0, player("A").getLevel());
		has(Arrays.asList(player("A").getScoreboard().toString()), "Players: §e1/4");
		has(Arrays.asList(player("A").getScoreboard().toString()), "Waiting for");
		run("join B", "wait 1");
		assertEquals(60, player("A").getLevel());
	}

	@Test
	void startNeedsThePermissionAndAloneAnOperator() {
		finishedArena();
		// Alone, S with JalriRio.Start gets nothing from /start (level 0), yet the start item in
		// slot 4 starts the countdown, which reads 58 after two seconds. An operator alone can
		// start with /start, and N without the permission is refused.
		run("join S JalriRio.Start", "wait 1", "S /start", "wait 2");
		assertEquals(0, player("S").getLevel());
		run("S use 4", "wait 2");
		assertEquals(58, player("S").getLevel());
		run("quit S", "join O op", "wait 1", "O /start");
		assertEquals(60, player("O").getLevel());
		run("join N", "wait 1", "N /start");
		has(got("N"), "You have no permissions!");
	}

	@Test
	void leaveConnectsToTheFallbackServer() {
		finishedArena();
		run("join A", "wait 1", "A /leave", "A use 8", "A /leave now");
		// /leave and the leave item in slot 8 each send one Connect Lobby message; "/leave now" is
		// refused for its extra argument, so exactly two are counted.
		assertEquals(2, got("A").stream().filter(l -> l.equals("plugin message BungeeCord: Connect Lobby")).count());
		has(got("A"), "Too many arguments!");
	}

	@Test
	void teamsAreRequestedAcceptedDeniedAndLeft() {
		finishedArena();
		// The lower-case name b still reaches player B.
		run("join A", "join B", "wait 1", "A /team b");
		has(got("A"), "You sent a team request to §eB");
		// After the replace the expected line is "§eA §7sent you a team request."; the request
		// also carries the clickable accept and deny commands.
		has(got("B"), "§eB §7sent you a team request.".replace("§eB", "§eA"));
		has(got("B"), "\"value\":\"/team accept\"");
		has(got("B"), "\"value\":\"/team deny\"");
		run("B /team accept");
		// Teams.yml stores each member's teammates under that member's own name.
		assertEquals(Arrays.asList("B"), file("Teams.yml").getStringList("Teams.A"));
		assertEquals(Arrays.asList("A"), file("Teams.yml").getStringList("Teams.B"));
		has(got("A"), "You are now in a team with §eB");
		has(got("B"), "You are now in a team with §eA");
		// Sending /team to the current teammate ends the team and empties A's list.
		run("A /team B");
		assertTrue(file("Teams.yml").getStringList("Teams.A").isEmpty());
		has(got("B"), "You are no longer in a team with §eA");
		// Hitting B with the selection sword sends a second request; denying it removes B's invite
		// from Teams.yml.
		run("A hit B", "B /team deny");
		assertEquals(2, got("B").stream().filter(l -> l.contains("sent you a team request")).count());
		has(got("A"), "§eB §7denied your team request.");
		has(got("B"), "You denied the team request of §eA");
		assertFalse(file("Teams.yml").contains("Invites.B"));
		// By now the 60-second countdown has ended, and /team sends no further request, so the
		// count stays at two.
		run("wait 60", "A /team B");
		assertEquals(2, got("B").stream().filter(l -> l.contains("sent you a team request")).count());
	}

	@Test
	void theCountdownsEndPutsEachOnHisSpawn() {
		finishedArena();
		// Three players end on spawns 1 to 3 from finishedArena in join order, with their lobby
		// items removed.
		run("join A", "join B", "join C", "wait 1", "wait 60");
		assertTrue(file("Locations.yml").getBoolean("ArenaWaitingPhase"));
		assertFalse(file("Locations.yml").getBoolean("LobbyPhase"));
		assertEquals(new Location(server.getWorld("Varo"), 10, 64, 10), player("A").getLocation());
		assertEquals(new Location(server.getWorld("Varo"), 20, 64, 10), player("B").getLocation());
		assertEquals(new Location(server.getWorld("Varo"), 10, 64, 20), player("C").getLocation());
		assertTrue(player("A").getInventory().getItem(0) == null);
		has(Arrays.asList(player("C").getScoreboard().toString()), "Alive: §e3");
	}
}
