// Stand-in for the CoinsAPI plugin's MySQL (another plugin, not served): the connection JalriRio opens for it; the coins table lives in JalriRio's database.
package CoinsAPI;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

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
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void addTable() {
		if (con == null) return;
		try (Statement statement = con.createStatement()) {
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS Coins (UUID VARCHAR(100), COINS INT)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void close() {
		try {
			if (con != null) con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		con = null;
	}
}
