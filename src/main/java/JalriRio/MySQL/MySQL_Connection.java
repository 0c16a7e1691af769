/*
 * Holds one static MySQL connection configured from plugins/JalriRio/MySQL.yml. setDefaultMySQL
 * fills in missing settings and saves them, and connectMySQL copies the settings into the static
 * fields. connect must come after connectMySQL, since it builds the JDBC URL from those fields,
 * and update and Result then run statements on con.
 */
package JalriRio.MySQL;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQL_Connection {

	public static File file = new File("plugins/JalriRio", "MySQL.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;

	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setDefaultMySQL() {
		cfg.addDefault("host", "localhost");
		cfg.addDefault("port", "3306");
		cfg.addDefault("database", "JalriRio");
		cfg.addDefault("username", "root");
		cfg.addDefault("password", "password");
		// copyDefaults writes a default only for keys the file lacks, so values already set are
		// kept when the file is saved.
		cfg.options().copyDefaults(true);
		saveFile();
	}

	public static void connectMySQL() {
		host = cfg.getString("host");
		port = cfg.getString("port");
		database = cfg.getString("database");
		username = cfg.getString("username");
		password = cfg.getString("password");
	}

	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", username, password);
			Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §2MySQL connected!");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void close() {
		try {
			if (con != null) {
				con.close();
				Bukkit.getConsoleSender().sendMessage("§eJalriRio §6Debug§7: §cMySQL disconnected!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void addTable() {
		update("CREATE TABLE IF NOT EXISTS JalriRioStats (UUID VARCHAR(100), NAME VARCHAR(100), KILLS INT, DEATHS INT, WINS INT)");
	}

	public static void update(String qry) {
		// try-with-resources closes the statement after each update.
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static ResultSet Result(String qry) {
		try {
			Statement st = con.createStatement();
			// The statement closes itself once its result set is closed, so the caller must close
			// the ResultSet; null is returned on an SQLException.
			st.closeOnCompletion();
			return st.executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
