// Stand-in for the CoinsAPI plugin's MySQL (another plugin, not served).
package CoinsAPI;

import java.sql.*;

public class MySQL {
	public static String username, password, database, host, port;
	static Connection con;

	public MySQL(String username, String password, String database, String host, String port) {
		MySQL.username = username;
		MySQL.password = password;
		MySQL.database = database;
		MySQL.host = host;
		MySQL.port = port;
	}
	public MySQL() {}

	public static void connect() {
		try {
			if (con == null || con.isClosed()) con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
		} catch (SQLException e) { e.printStackTrace(); }
	}
	public static void addTable() {
		if (con != null) try (Statement s = con.createStatement()) { s.executeUpdate("CREATE TABLE IF NOT EXISTS Coins (UUID VARCHAR(100), COINS INT)"); } catch (SQLException e) { e.printStackTrace(); }
	}
	public static void close() {
		try { if (con != null) con.close(); } catch (SQLException e) { e.printStackTrace(); }
		con = null;
	}
}
