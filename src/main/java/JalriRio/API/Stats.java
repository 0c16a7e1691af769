/*
 * Keeps each player's name, kills, deaths and wins under their UUID, either in the StatsFile
 * configuration or in the MySQL table JalriRioStats. Every method re-reads the "Config.Use MySQL"
 * flag on each call, so the storage is chosen per call rather than once at startup. Each add
 * method reads the current value through the matching getter, adds the amount and writes the total
 * back. In file mode every write is saved at once, while a separate TempStatsFile holds its own
 * kill counters. All methods are static but read the plugin that the constructor stores, so a
 * Stats object must be built before any of them is called.
 */
package JalriRio.API;

import JalriRio.Files.StatsFile;
import JalriRio.Files.TempStatsFile;
import JalriRio.Main;
import JalriRio.MySQL.MySQL_Connection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class Stats implements Listener {
	
	/**
	 * Shared by all static methods; until the constructor has run it is null, and any call that
	 * reads the config throws a NullPointerException.
	 */
	private static Main pl;

	public Stats(Main main) {
		pl = main;
	}
	
	public static boolean PlayerExists(UUID uuid) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			// In file mode a player counts as known only when a Name entry exists under their
			// UUID, and createPlayer is what writes that entry.
			if (StatsFile.cfg.get(uuid + ".Name") == null) {
				return false;
			} else {
				return true; 
			}
			
		} else {
			// The player exists when the query returns at least one row; a SQLException is printed
			// and falls through to the final false.
			try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats WHERE UUID='" + uuid + "'")) {
				if (rs.next()) {
					return true;
				} else {
					return false;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return false;

	}

	public static void MySQLcreatePlayer(UUID uuid) {
		if (!PlayerExists(uuid)) {
			// The name is read from the live player, so the player must be online when this runs;
			// all three counters start at 0.
			MySQL_Connection.update("INSERT INTO JalriRioStats (UUID, NAME, KILLS, DEATHS, WINS) VALUES ('" + uuid + "', '" + Bukkit.getPlayer(uuid).getName() + "', '0', '0', '0');");
		}
	}
	
	public static String getName(UUID uuid) {
		String name = "";
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			// Kept as the initial value if the MySQL query throws.
			name = StatsFile.cfg.getString(uuid + ".Name");
		} else {
			try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats WHERE UUID='" + uuid + "'")) {
				rs.next();
				name = rs.getString("NAME");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return name;
	}
	
	public static Integer getDeaths(UUID uuid) {
		Integer i = 0;
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			return StatsFile.cfg.getInt(uuid + ".Deaths");
		} else {
			try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats WHERE UUID='" + uuid + "'")) {
				rs.next();
				i = rs.getInt("DEATHS");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return i;
	}
	
	public static void addDeaths(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			// Read, add and write in one step, for example 3 stored deaths plus 1 saves 4 right
			// away.
			StatsFile.cfg.set(uuid + ".Deaths", getDeaths(uuid) + amount);
			StatsFile.saveFile();			
		} else {
			// In MySQL mode this costs two queries, a SELECT in getDeaths and then the UPDATE in
			// setDeaths.
			setDeaths(uuid, (getDeaths(uuid)+amount));
		}
	}
	
	public static void setDeaths(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			StatsFile.cfg.set(uuid + ".Deaths", amount);
			StatsFile.saveFile();
		} else {
			// UPDATE changes only an existing row, so for a UUID with no row inserted by
			// MySQLcreatePlayer nothing is stored.
			MySQL_Connection.update("UPDATE JalriRioStats SET DEATHS='" + amount + "' WHERE UUID='" + uuid + "'");
		}
	}
	
	public static Integer getKills(UUID uuid) {
		Integer i = 0;
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			return StatsFile.cfg.getInt(uuid + ".Kills");
		} else {
			try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats WHERE UUID='" + uuid + "'")) {
				rs.next();
				i = rs.getInt("KILLS");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return i;
	}
	
	public static void addKills(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			// Same read-add-save pattern as addDeaths, applied to the Kills entry.
			StatsFile.cfg.set(uuid + ".Kills", getKills(uuid) + amount);
			StatsFile.saveFile();			
		} else {
			setKills(uuid, (getKills(uuid)+amount));
		}
	}
	
	public static void setKills(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			StatsFile.cfg.set(uuid + ".Kills", amount);
			StatsFile.saveFile();
		} else {
			// As with deaths, this updates only a row that already exists.
			MySQL_Connection.update("UPDATE JalriRioStats SET KILLS='" + amount + "' WHERE UUID='" + uuid + "'");
		}
	}
	
	public static Integer getWins(UUID uuid) {
		Integer i = 0;
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			return StatsFile.cfg.getInt(uuid + ".Wins");
		} else {
			try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats WHERE UUID='" + uuid + "'")) {
				rs.next();
				i = rs.getInt("WINS");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return i;
	}
	
	public static void addWins(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			// For example, 2 wins plus 1 gives 3, written and saved at once.
			StatsFile.cfg.set(uuid + ".Wins", getWins(uuid) + amount);
			StatsFile.saveFile();
		} else {
			setWins(uuid, (getWins(uuid)+amount));
		}
	}
	
	public static void setWins(UUID uuid, Integer amount) {
		if (!pl.getConfig().getBoolean("Config.Use MySQL")) {
			StatsFile.cfg.set(uuid + ".Wins", amount);
			StatsFile.saveFile();	
		} else {
			MySQL_Connection.update("UPDATE JalriRioStats SET WINS='" + amount + "' WHERE UUID='" + uuid + "'");
		}
	}

	// for File
	
	public static void createPlayer(UUID uuid, String name) {
		// This is file-mode registration; it sets only Name, and the counters are read as whatever
		// getInt returns for missing paths.
		StatsFile.cfg.set(uuid + ".Name", name);
		StatsFile.saveFile();
	}

	// temp-kills
	
	public static void addTempKills(UUID uuid, int amount) {
		// Kept in TempStatsFile, apart from the permanent Kills entry, for example 2 + 1 stores 3.
		TempStatsFile.cfg.set(uuid + ".Kills", (getTempKills(uuid) + amount));
		TempStatsFile.saveFile();
	}
	
	public static Integer getTempKills(UUID uuid) {
		return TempStatsFile.cfg.getInt(uuid + ".Kills");
	}
	
}
