/*
 * Builds a wall of player heads for the three players with most wins. With MySQL enabled, a sign
 * reading [jalririo] and #1, #2 or #3 stores its world, coordinates and the placer's facing under
 * Sings.<n> in SignsFile. updateTopList then reads the top names from JalriRioStats, puts a player
 * skull one block above each stored sign and fills the sign from the configured Top Players lines.
 * The static rank map and Hlocs list are rebuilt on each call.
 */
package JalriRio.Listeners;

import JalriRio.API.Stats;
import JalriRio.Files.SignsFile;
import JalriRio.Main;
import JalriRio.MySQL.MySQL_Connection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class HeadWall implements Listener{

	/**
	 * Static so updateTopList can read the config; it stays null until a HeadWall is constructed.
	 */
	private static Main pl;
	

	
	public HeadWall(Main main)
	{
		pl = main;
	}
	
	private static HashMap<Integer, String> rank = new HashMap<Integer, String>();
	private static ArrayList<Location> Hlocs = new ArrayList<Location>();
	
	
	public String getDirection(Player p){
		 // Yaw is shifted by 90 and wrapped into 0..360 because Java's % keeps the sign; for
		 // example yaw 0 gives -90, then 270, so SOUTH, and yaw 90 gives 0, so WEST.
		 double rotation = (p.getLocation().getYaw() - 90.0F) % 360.0F;
		 if (rotation < 0.0D) {
		 rotation += 360.0D;
		 }
		if ((45.0D <= rotation) && (rotation < 135.0D)) {
		 return "NORTH";
		 }
		 if ((135.0D <= rotation) && (rotation < 225.0D)) {
		 return "EAST";
		 }
		 if ((225.0D <= rotation) && (rotation < 315.0D)) {
		 return "SOUTH";
		 }
		 if ((315.0D <= rotation) || (rotation < 45.0D)) {
		 return "WEST";
		 }
		return null;
	}
	

	
	
	  @EventHandler
	  public void onSignCreate(SignChangeEvent e)
	  {
	    Player p = e.getPlayer();
	    if (pl.getConfig().getBoolean("Config.Use MySQL"))
	    {
	      if (e.getLine(0).equalsIgnoreCase("[jalririo]"))
	      {
	        if (e.getLine(1).equalsIgnoreCase("#1"))
	        {
	          // Coordinates are stored as doubles; updateTopList adds 1 to Y for the head.
	          SignsFile.cfg.set("Sings.1.World", e.getBlock().getWorld().getName());
	          SignsFile.cfg.set("Sings.1.X", e.getBlock().getLocation().getX());
	          SignsFile.cfg.set("Sings.1.Y", e.getBlock().getLocation().getY());
	          SignsFile.cfg.set("Sings.1.Z", e.getBlock().getLocation().getZ());
	          SignsFile.cfg.set("Sings.1.Facing", getDirection(p));
	          SignsFile.saveFile();
	          e.setLine(0, "Rank");
	          e.setLine(1, "Name");
	          e.setLine(2, "Wins");
	          e.setLine(3, "Kills");
	        }
	        if (e.getLine(1).equalsIgnoreCase("#2")) {
				SignsFile.cfg.set("Sings.2.World", e.getBlock().getWorld().getName());
				SignsFile.cfg.set("Sings.2.X", e.getBlock().getLocation().getX());
				SignsFile.cfg.set("Sings.2.Y", e.getBlock().getLocation().getY());
				SignsFile.cfg.set("Sings.2.Z", e.getBlock().getLocation().getZ());
				SignsFile.cfg.set("Sings.2.Facing", getDirection(p));
				SignsFile.saveFile();	
				e.setLine(0, "Rank");
				e.setLine(1, "Name");
				e.setLine(2, "Wins");
				e.setLine(3, "Kills");
			}
		if (e.getLine(1).equalsIgnoreCase("#3")) {
			SignsFile.cfg.set("Sings.3.World", e.getBlock().getWorld().getName());
			SignsFile.cfg.set("Sings.3.X", e.getBlock().getLocation().getX());
			SignsFile.cfg.set("Sings.3.Y", e.getBlock().getLocation().getY());
			SignsFile.cfg.set("Sings.3.Z", e.getBlock().getLocation().getZ());
			SignsFile.cfg.set("Sings.3.Facing", getDirection(p));
			SignsFile.saveFile();
			e.setLine(0, "Rank");
			e.setLine(1, "Name");
			e.setLine(2, "Wins");
			e.setLine(3, "Kills");
			// Only a #3 sign refreshes the wall at once; #1 and #2 placements wait for a later
			// call.
			updateTopList();
	         }
		  }
		}
	  }
	  
	public static void updateTopList() 
	{
		int i1 = 0;
		rank.clear();
		Hlocs.clear();
		// At most three rows in descending wins, so rank maps 1, 2, 3 to names with 1 the top
		// winner; on SQLException the map keeps the rows read before the error.
		try (ResultSet rs = MySQL_Connection.Result("SELECT * FROM JalriRioStats ORDER BY WINS DESC LIMIT 3")) {
			while (rs.next()) {
				i1++;
				rank.put(i1, rs.getString("NAME"));
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		// When the stored world cannot be found, the Location has a null world and the loop below
		// skips that slot.
		Location loc1 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.1.World", "")),
				SignsFile.cfg.getDouble("Sings.1.X"), SignsFile.cfg.getDouble("Sings.1.Y") + 1.0D,
				SignsFile.cfg.getDouble("Sings.1.Z"));
		Location loc2 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.2.World", "")),
				SignsFile.cfg.getDouble("Sings.2.X"), SignsFile.cfg.getDouble("Sings.2.Y") + 1.0D,
				SignsFile.cfg.getDouble("Sings.2.Z"));
		Location loc3 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.3.World", "")),
				SignsFile.cfg.getDouble("Sings.3.X"), SignsFile.cfg.getDouble("Sings.3.Y") + 1.0D,
				SignsFile.cfg.getDouble("Sings.3.Z"));

		// Only as many slots as ranked players are used; for example two rows in the table fill
		// slots 1 and 2 and leave slot 3 untouched.
		if (rank.size() == 1) {
			Hlocs.add(loc1);
		} else if (rank.size() == 2) {
			Hlocs.add(loc1);
			Hlocs.add(loc2);
		} else if (rank.size() >= 3) {
			Hlocs.add(loc1);
			Hlocs.add(loc2);
			Hlocs.add(loc3);
		}
		for (int i = 1; i < Hlocs.size() + 1; i++) {
			String name = rank.get(i);
			if (Hlocs.get(i - 1).getWorld() == null) continue;

			Hlocs.get(i - 1).getBlock().setType(Material.SKULL);
			Skull sk = (Skull) Hlocs.get(i - 1).getBlock().getState();
			sk.setSkullType(SkullType.PLAYER);

			// The stored facing picks the skull's raw data; a slot without a Facing key makes
			// getString return null and throws here.
			if (SignsFile.cfg.getString("Sings." + i + ".Facing").equals("NORTH")) {
				sk.setRawData((byte) 3);
			}
			if (SignsFile.cfg.getString("Sings." + i + ".Facing").equals("EAST")) {
				sk.setRawData((byte) 5);
			}
			if (SignsFile.cfg.getString("Sings." + i + ".Facing").equals("SOUTH")) {
				sk.setRawData((byte) 2);
			}
			if (SignsFile.cfg.getString("Sings." + i + ".Facing").equals("WEST")) {
				sk.setRawData((byte) 4);
			}
			sk.setOwner(name);
			sk.update();

			Location loc = new Location(Hlocs.get(i - 1).getWorld(), Hlocs.get(i - 1).getX(),
					Hlocs.get(i - 1).getY() - 1.0D, Hlocs.get(i - 1).getZ());

			if (loc.getBlock().getState() instanceof Sign) {
				Sign s = (Sign) loc.getBlock().getState();

				String l1 = pl.getConfig().getString("Signs.Top Players.Line 1").replace("[RANK]", i + "").replace("&", "§");
				String l2 = pl.getConfig().getString("Signs.Top Players.Line 2").replace("[PLAYER]", name).replace("&", "§");
				// Wins and kills are looked up again through Stats by the offline player's UUID,
				// not taken from the query.
				String l3 = pl.getConfig().getString("Signs.Top Players.Line 3").replace("[WINS]", Stats.getWins(Bukkit.getOfflinePlayer(name).getUniqueId()) + "").replace("&", "§");
				String l4 = pl.getConfig().getString("Signs.Top Players.Line 4").replace("[KILLS]", Stats.getKills(Bukkit.getOfflinePlayer(name).getUniqueId()) + "").replace("&", "§");

				s.setLine(0, l1);
				s.setLine(1, l2);
				s.setLine(2, l3);
				s.setLine(3, l4);
				s.update();
			}
		}
	}
}
