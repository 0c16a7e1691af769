/*
 * Reacts to each player move in the world named Varo once API.finished() is true, and keeps
 * players within pl.ArenaSize of the WorldMiddle point read from the locations file. Near the edge
 * it scatters particles along the border. Beyond it, the player is pushed back toward the middle
 * with an effect, a sound and a rate-limited warning. Far beyond it, the player is teleported to
 * the middle.
 */
package JalriRio.Listeners;

import JalriRio.API.API;
import JalriRio.Files.LocsFile;
import JalriRio.Main;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class WorldBorder implements Listener {
	
	private Main pl;

	public WorldBorder(Main main) {
		this.pl = main;
	}
	
	/**
	 * Holds the players warned within the last 20 ticks; a delayed task removes each name,
	 * limiting the chat warning to once a second per player.
	 */
	ArrayList<String> list = new ArrayList<>();
	
	private int random(int d, int x) {
		Random r = new Random();
		// Both bounds are inclusive: random(0, 100) yields one of 101 values, so a given shell
		// block shows particles about once in 101 checks.
		return r.nextInt((x - d) + 1) + d;
	}
	
	@EventHandler
	public void onBorderTouch(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		String sound = pl.getConfig().getString("Player Move.WorldBorder Hit Sound");
		if(!API.finished())return;
		if(!(p.getWorld().getName().equalsIgnoreCase("Varo")))return;
		Location loc = p.getLocation();
		String w = LocsFile.cfg_locs.getString("JalriRio.WorldMiddle.World");
		double x = LocsFile.cfg_locs.getDouble("JalriRio.WorldMiddle.X");
		double y = LocsFile.cfg_locs.getDouble("JalriRio.WorldMiddle.Y");
		double z = LocsFile.cfg_locs.getDouble("JalriRio.WorldMiddle.Z");
		Location middle = new Location(Bukkit.getWorld(w), x, y, z);
		// Example with ArenaSize 500: particles start past 485, knockback past 500, and a teleport
		// to the middle past 515; distances are measured in all three dimensions.
		if(middle.distance(loc) > pl.ArenaSize - 15) {
		Location min = p.getLocation().add(-10, -10, -10);
	    Location max = p.getLocation().add(10, 10, 10);

	    // Scans a 20-block cube around the player (upper bounds exclusive) and keeps only blocks
	    // in the one-block shell between ArenaSize and ArenaSize + 1 from the middle.
	    for(int x1 = min.getBlockX(); x1 < max.getBlockX(); x1++) {
	        for(int y1 = min.getBlockY(); y1 < max.getBlockY(); y1++) {
	            for(int z1 = min.getBlockZ(); z1 < max.getBlockZ(); z1++) {
	                Location loc1 = new Location(p.getWorld(), x1, y1, z1);
	                if(loc1.distance(middle) > pl.ArenaSize) {
	                	if(loc1.distance(middle) < pl.ArenaSize + 1) {
	                		if(random(0, 100) == 0) {
	                			for(int i=0;i<10;i++) {
	                			p.getWorld().playEffect(loc1, Effect.WITCH_MAGIC, 1);
	                		}
	                	}
	                }
	        }
	    }
		}
		}
	    }
		if(middle.distance(loc) > pl.ArenaSize) {
			int aX = middle.getBlockX();
	        int aY = middle.getBlockY();
	        int aZ = middle.getBlockZ();
	
	        int bX = loc.getBlockX();
	        int bY = loc.getBlockY();
	        int bZ = loc.getBlockZ();
	 
	        int x1 = aX - bX;
	        int y1 = aY - bY;
	        int z1 = aZ - bZ;
	 
	        Vector vector = new Vector(x1, y1, z1).normalize(); // get the direction
	        vector.multiply(0.8);
	        // The unit vector toward the middle is scaled to 0.8, then its vertical part is
	        // replaced by a fixed 0.5 lift whatever the height difference.
	        vector.setY(0.5);
	 
	        p.setVelocity(vector);
	        p.getWorld().playEffect(loc, Effect.LAVA_POP, 1);
	        // The configured sound name must match a Sound constant, as valueOf throws for any
	        // other name.
	        p.playSound(loc, Sound.valueOf(sound),2f,1);
	        if(!(list.contains(p.getName()))) {
	        p.sendMessage(pl.getConfig().getString("Player Move.WorldBorder Hit").replace("&", "§"));
	        list.add(p.getName());
	        Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {	@Override public void run() {
			list.remove(p.getName());
	        	}
	        }, 20L);  
	        }
	                	
	}
		if(middle.distance(loc) > pl.ArenaSize + 15) {
			API.teleportToLoc(p,
					"JalriRio.WorldMiddle.World",
					"JalriRio.WorldMiddle.X",
					"JalriRio.WorldMiddle.Y",
					"JalriRio.WorldMiddle.Z",
					"JalriRio.WorldMiddle.Yaw",
					"JalriRio.WorldMiddle.Pitch");
		}
	}
}
