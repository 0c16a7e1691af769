// Stand-in for the CoinsAPI plugin's Coins (another plugin, not served): a player's coins in the Coins table of MySQL's connection.
package CoinsAPI;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

public class Coins {
	public static void add(UUID uuid, int amount) {
		if (MySQL.con == null) {
			System.out.println("CoinsAPI: not connected, " + amount + " coins for " + uuid + " lost");
			return;
		}
		try (PreparedStatement update = MySQL.con.prepareStatement("UPDATE Coins SET COINS = COINS + ? WHERE UUID = ?")) {
			update.setInt(1, amount);
			update.setString(2, uuid.toString());
			if (update.executeUpdate() > 0) return;
			try (PreparedStatement insert = MySQL.con.prepareStatement("INSERT INTO Coins (UUID, COINS) VALUES (?, ?)")) {
				insert.setString(1, uuid.toString());
				insert.setInt(2, amount);
				insert.executeUpdate();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
