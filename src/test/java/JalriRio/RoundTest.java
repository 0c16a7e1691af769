/*
 * Covers the round after the lobby: the wait on the spawns, the arena rules for teams and
 * spectators, chest loot, banned items, the world border, spectator chat, the deathmatch and the
 * server-list text. Each test drives the server through console lines and checks the log, player
 * lines, locations and blocks.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class RoundTest extends ServerTest {

	// A finished arena, the players in the lobby, the lobby countdown run out: the ArenaWaitingPhase
	void arenaWaiting(String... players) {
		finishedArena();
		for (String p : players) run("join " + p);
		run("wait 1", "wait 60");
	}

	/**
	 * Eleven more seconds end the ArenaWaitingPhase and start the ArenaPhase.
	 */
	void arena(String... players) {
		arenaWaiting(players);
		run("wait 11");
	}

	/**
	 * Searches the whole server log, not the lines of a single player.
	 */
	boolean logged(String line) {
		return server.log.contains(line);
	}

	@Test
	void arenaWaitingKeepsPlayersOnTheirSpawns() {
		arenaWaiting("A", "B");
		// The walk to 12 64 10 is undone, while the move that only stands on the spawn and looks
		// around stays, so A ends at 10.5 64 10.5 facing 90/20. Hits, block changes and hunger are
		// all blocked; food stays at 20.
		run("A move 12 64 10", "A move 10.5 64 10.5 90 20", "A hit B", "A hunger", "A break 10 63 10", "A place 11 64 10 1");
		assertEquals(new Location(server.getWorld("Varo"), 10.5, 64, 10.5, 90, 20), player("A").getLocation());
		assertTrue(logged("A hit cancelled") && logged("A food 20") && logged("A break cancelled") && logged("A place cancelled"));
		run("wait 11");
		assertTrue(file("Locations.yml").getBoolean("ArenaPhase"));
		has(Arrays.asList(player("A").getScoreboard().toString()), "Kills: §e0");
		has(Arrays.asList(player("A").getScoreboard().toString()), "Alive: §e2");
		// The arena time is 15 minutes, so the board reads 14:59 right after the start.
		has(Arrays.asList(player("A").getScoreboard().toString()), "Time left: §e14:59");
	}

	@Test
	void arenaPhaseRules() {
		finishedArena();
		// A and B form a team, D dies and becomes a spectator, and C plays alone.
		run("join A", "join B", "join C", "join D", "wait 1", "A /team B", "B /team accept", "wait 60", "wait 11", "D dies");
		// C can be hurt, but teammates cannot hit each other. The spectator D can neither hit,
		// place blocks nor be targeted by monsters.
		run("A hit C", "A hit B", "D hit A", "A place 30 64 30 1", "A break 30 64 30", "D place 31 64 31 1", "D targeted", "C targeted");
		assertTrue(logged("C hurt") && logged("A hit cancelled") && logged("D hit cancelled"));
		assertTrue(logged("A placed STONE") && logged("A broke STONE") && logged("D place cancelled"));
		assertTrue(logged("D not targeted") && logged("C targeted by a monster"));
		// Blocks may be placed in Varo but not in the Deathmatch world.
		run("A goto Deathmatch 0 64 0", "A place 1 64 1 1");
		assertTrue(logged("A place cancelled"));
	}

	@Test
	void chestsAreFilledOnceARoundFromChestloot() {
		arena("A", "B");
		// Block id 54 is a chest; opening it for the first time fills it.
		run("A place 5 64 5 54", "A open 5 64 5");
		// Every item in the filled chest has to match one of these id:data pairs.
		List<String> ids = Arrays.asList("298:0", "299:0", "300:0", "301:0", "334:0", "268:0", "269:0", "270:0", "271:0", "290:0", "175:0", "31:1", "175:2");
		Chest chest = (Chest) server.getWorld("Varo").getBlockAt(5, 64, 5).getState();
		int items = 0;
		for (ItemStack item : chest.getInventory().getContents()) {
			if (item == null) continue;
			assertTrue(ids.contains(item.getTypeId() + ":" + item.getDurability()), item.toString());
			items++;
		}
		assertTrue(items > 0);
		// A second opening in the same round does not refill the emptied chest.
		chest.getInventory().clear();
		run("A open 5 64 5");
		assertTrue(Arrays.stream(chest.getInventory().getContents()).allMatch(i -> i == null));
	}

	@Test
	void bannedItemsAreRefused() {
		finishedArena();
		// Crafting 322:1 and picking up 381 are refused, while plain 322 and 276 are allowed.
		// Clicking a golden apple with data 1 in slot 5 is refused as well.
		run("join A", "wait 1", "A craft 322:1", "A pickup 381:0:2", "A craft 322", "A pickup 276");
		player("A").getInventory().setItem(5, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1));
		run("A click 5");
		has(got("A"), "This item is banned!");
		assertTrue(logged("A craft cancelled") && logged("A pickup cancelled, item removed") && logged("A click cancelled"));
		assertTrue(logged("A crafted 322:0 x1") && logged("A picked up 276:0 x1"));
	}

	@Test
	void theWorldBorderPushesBackAndTeleportsToTheMiddle() {
		finishedArena();
		// One block past x 505 the player is pushed back with a sound and a velocity. Past z 520
		// the player is teleported to the middle at 0 64 0, and at x 401 nothing happens, so the
		// border message appears only once.
		run("join A", "wait 1", "A goto Varo 505 64 0", "A move 506 64 0");
		has(got("A"), "You reached the world border!");
		has(got("A"), "sound: ENTITY_ENDERMEN_TELEPORT");
		has(got("A"), "velocity: ");
		run("A goto Varo 0 64 520", "A move 0 64 521");
		has(got("A"), "teleport: Varo 0 64 0");
		run("A goto Varo 400 64 0", "A move 401 64 0");
		assertEquals(1, got("A").stream().filter(l -> l.contains("world border")).count());
	}

	@Test
	void spectatorsChatAmongThemselves() {
		arena("A", "B", "C");
		// Chat from living players reaches everyone; spectator chat is tagged and reaches only
		// spectators.
		run("C dies", "A chat hello", "C chat psst");
		for (String p : new String[] { "A", "B", "C" }) has(got(p), "message: §eA§8: §fhello");
		has(got("C"), "message: §7[Spectator] C§8: §7psst");
		assertFalse(got("A").stream().anyMatch(l -> l.contains("psst")));
	}

	@Test
	void theArenaTimesEndStartsTheDeathmatch() {
		arena("A", "B");
		// Waiting out the 900 seconds (15 minutes) of arena time moves players to deathmatch
		// spawns 1 and 2 in join order.
		run("wait 900");
		assertEquals(new Location(server.getWorld("Deathmatch"), 0, 64, 0), player("A").getLocation());
		assertEquals(new Location(server.getWorld("Deathmatch"), 5, 64, 0), player("B").getLocation());
	}

	@Test
	void motdPortalsWeatherAndExplosions() {
		// Before the setup is finished, weather changes freely. Afterwards, explosions in the
		// lobby and in the arena destroy no blocks, portals and weather changes are cancelled, and
		// the server-list text follows each phase.
		start();
		run("weather Varo");
		assertTrue(logged("weather Varo changed"));
		server.shutdown();
		finishedArena();
		server.getWorld("Lobby").getBlockAt(0, 64, 0).setType(Material.STONE);
		run("ping", "explode Lobby 0 64 0", "join A", "join B", "wait 1", "wait 60");
		assertTrue(logged("motd: §2Waiting for players"));
		run("ping", "portal Varo", "weather Varo", "A place 3 64 3 1", "explode Varo 3 64 3");
		assertTrue(logged("motd: §6Starting") && logged("portal Varo cancelled") && logged("weather Varo change cancelled"));
		assertEquals(2, server.log.stream().filter(l -> l.equals("explosion destroyed 0 block(s)")).count());
		run("wait 11", "ping");
		assertTrue(logged("motd: §cIngame"));
		run("B dies A", "ping");
		assertTrue(logged("motd: §4Restarting"));
	}
}
