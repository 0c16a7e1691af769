// Stand-in for the CoinsAPI plugin's Coins (another plugin, not served).
package CoinsAPI;

import java.sql.*;
import java.util.UUID;

public class Coins {
	public static void add(UUID uuid, int amount) {
		if (MySQL.con == null) { System.out.println("CoinsAPI: not connected, " + amount + " coins for " + uuid + " lost"); return; }
		try (PreparedStatement up = MySQL.con.prepareStatement("UPDATE Coins SET COINS = COINS + ? WHERE UUID = ?")) {
			up.setInt(1, amount);
			up.setString(2, uuid.toString());
			if (up.executeUpdate() == 0) try (PreparedStatement in = MySQL.con.prepareStatement("INSERT INTO Coins (UUID, COINS) VALUES (?, ?)")) {
				in.setString(1, uuid.toString());
				in.setInt(2, amount);
				in.executeUpdate();
			}
		} catch (SQLException e) { e.printStackTrace(); }
	}
}
