/*
 * Exercises the plugin's player statistics end to end: the /stats command over Stats.yml, the
 * JalriRioStats MySQL table, the sign-and-head ranking wall, and coin payouts through CoinsAPI.
 * Each test writes its files under plugins/JalriRio before the server starts, then runs scripted
 * player actions and checks chat lines, blocks, Signs.yml or SQL rows. The helpers compute player
 * ids, flatten query results and read the wall's blocks back.
 */
package JalriRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StatsTest extends ServerTest {

	/**
	 * Same name-based id as OfflinePlayer.uuid gives for that name, so rows keyed by it belong to
	 * that player.
	 */
	static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void statsCommandReadsStatsYml() throws IOException {
		YamlConfiguration stats = new YamlConfiguration();
		stats.set(uuid("A") + ".Name", "A");
		stats.set(uuid("A") + ".Kills", 2);
		stats.set(uuid("A") + ".Deaths", 3);
		stats.set(uuid("A") + ".Wins", 1);
		stats.set(uuid("B") + ".Name", "B");
		stats.set(uuid("B") + ".Kills", 4);
		// Saved before start() so it is in place when the plugin loads; B has no Deaths or Wins
		// key.
		stats.save(new File("plugins/JalriRio/Stats.yml"));
		start();
		run("join A", "A /stats");
		has(got("A"), "message: §8----- §eStats of A §8-----");
		has(got("A"), "message: §7Kills: §e2");
		has(got("A"), "message: §7Deaths: §e3");
		// K/D is kills over deaths to two places: 2 / 3 = 0.666… shows as 0.67.
		has(got("A"), "message: §7K/D: §e0.67");
		has(got("A"), "message: §7Wins: §e1");
		run("A /stats B");
		has(got("A"), "Stats of B");
		// B has no deaths, and the ratio falls back to the kills, 4 shown as 4.0, rather than
		// dividing by zero.
		has(got("A"), "message: §7K/D: §e4.0");
		run("A /stats Nobody", "A /stats A B");
		has(got("A"), "This player has no stats!");
		has(got("A"), "Too many arguments!");
	}

	// MySQL.yml and config.yml as an admin sets them, the tables emptied
	static Statement mysql(boolean coins) throws IOException, SQLException {
		YamlConfiguration cfg = new YamlConfiguration();
		cfg.set("Config.Use MySQL", true);
		cfg.set("Config.Use CoinsAPI", coins);
		cfg.save(new File("plugins/JalriRio/config.yml"));
		cfg = new YamlConfiguration();
		cfg.set("host", "localhost");
		cfg.set("port", "3306");
		cfg.set("database", "jalririo_test");
		cfg.set("username", "jalririo");
		cfg.set("password", "jalririo");
		cfg.save(new File("plugins/JalriRio/MySQL.yml"));
		// Same credentials as MySQL.yml, so the assertions read the database the plugin writes.
		Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/jalririo_test", "jalririo", "jalririo");
		Statement st = con.createStatement();
		// Dropping both tables keeps rows from an earlier test out of the counts; the tables must
		// exist again once the server has started.
		st.executeUpdate("DROP TABLE IF EXISTS JalriRioStats");
		st.executeUpdate("DROP TABLE IF EXISTS Coins");
		return st;
	}

	static String row(Statement st, String query) throws SQLException {
		ResultSet rs = st.executeQuery(query);
		StringBuilder b = new StringBuilder();
		while (rs.next()) b.append(rs.getString(1)).append(';');
		return b.toString();
	}

	@Test
	void mysqlKeepsTheStats() throws Exception {
		Statement st = mysql(false);
		finishedArena();
		run("join A", "join B", "wait 1", "quit A", "join A", "wait 1");
		// A quit and rejoined, yet still has exactly one row.
		assertEquals("1;", row(st, "SELECT COUNT(*) FROM JalriRioStats WHERE NAME='A'"));
		run("wait 60", "wait 11", "B dies A", "A /stats");
		// Kills, deaths and wins joined into one string, so one assertion checks all three.
		assertEquals("1,0,1;", row(st, "SELECT CONCAT(KILLS, ',', DEATHS, ',', WINS) FROM JalriRioStats WHERE NAME='A'"));
		assertEquals("0,1,0;", row(st, "SELECT CONCAT(KILLS, ',', DEATHS, ',', WINS) FROM JalriRioStats WHERE NAME='B'"));
		has(got("A"), "message: §7Kills: §e1");
		has(got("A"), "message: §7Wins: §e1");
	}

	@Test
	void theHeadWallShowsTheBestThree() throws Exception {
		Statement st = mysql(false);
		start();
		// Values run UUID, NAME, KILLS, DEATHS, WINS; ranked by wins that is Y 9, X 2, Z 1, W 0,
		// so #1 is Y, #2 X, #3 Z.
		st.executeUpdate("INSERT INTO JalriRioStats VALUES ('" + uuid("X") + "', 'X', 1, 0, 2), ('" + uuid("Y") + "', 'Y', 7, 0, 9), ('"
				+ uuid("Z") + "', 'Z', 0, 0, 1), ('" + uuid("W") + "', 'W', 0, 0, 0)");
		run("join Admin op", "Admin goto Lobby 0 64 2 180 0", "Admin sign 0 64 0 [jalririo]|#1||", "Admin sign 1 64 0 [jalririo]|#2||");
		assertEquals("NORTH", file("Signs.yml").getString("Sings.1.Facing"));
		assertEquals(1, file("Signs.yml").getDouble("Sings.2.X"));
		assertEquals("Rank", sign(0).getLine(0));
		assertEquals("Kills", sign(1).getLine(3));
		run("Admin goto Lobby 2 64 2 135 0", "Admin sign 2 64 0 [jalririo]|#3||");
		assertEquals("Y", skull(0).getOwner());
		assertEquals("Z", skull(2).getOwner());
		assertEquals("§8Rank §e#1", sign(0).getLine(0));
		assertEquals("§eY", sign(0).getLine(1));
		assertEquals("§7Wins: §e9", sign(0).getLine(2));
		assertEquals("§7Kills: §e1", sign(1).getLine(3));
		// Raising W to 5 wins puts it at #2, ahead of X's 2, which the restarted server must show.
		st.executeUpdate("UPDATE JalriRioStats SET WINS=5 WHERE NAME='W'");
		server.shutdown();
		start();
		assertEquals("W", skull(1).getOwner());
		run("join Admin op", "Admin /finish");
		start();
		// Breaking the #2 sign at x 1 removes only its entry from Signs.yml.
		run("join Admin op", "Admin goto Lobby 1 64 2", "Admin break 1 64 0");
		assertNull(file("Signs.yml").get("Sings.2.World"));
		assertEquals("Lobby", file("Signs.yml").getString("Sings.1.World"));
		run("Admin break 0 64 0");
		assertNull(file("Signs.yml").get("Sings.1.World"));
	}

	Sign sign(int x) {
		return (Sign) server.getWorld("Lobby").getBlockAt(x, 64, 0).getState();
	}

	Skull skull(int x) {
		// The head sits one block above its sign.
		return (Skull) server.getWorld("Lobby").getBlockAt(x, 65, 0).getState();
	}

	@Test
	void coinsApiPaysKillsAndWins() throws Exception {
		Statement st = mysql(true);
		finishedArena();
		run("join A", "join B", "join C", "wait 1", "wait 60", "wait 11", "B dies A", "C dies A");
		assertEquals("70;", row(st, "SELECT COINS FROM Coins WHERE UUID='" + uuid("A") + "'"));
		// B only died, so the Coins table must not hold a row for B.
		assertFalse(row(st, "SELECT COUNT(*) FROM Coins WHERE UUID='" + uuid("B") + "'").equals("1;"));
	}
}
