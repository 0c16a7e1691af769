/*
 * Enforces block, weather and explosion rules by game phase, using the phase flags and the Alive
 * and Spectator name lists on the plugin instance. These rules apply only while API.finished()
 * returns true; otherwise breaking and placing are explicitly allowed. onBreak also deletes any of
 * the three stored SignsFile slots whose location matches the broken block. onBreak and onPlace
 * share the same phase rules, so a change to one usually needs mirroring in the other.
 */
package JalriRio.Listeners;

import JalriRio.API.API;
import JalriRio.Files.SignsFile;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class PlayerBuild implements Listener {
	
	/**
	 * Plugin instance supplying the config, the name lists and the phase flags that every handler
	 * reads.
	 */
	private Main pl;
	
	public PlayerBuild(Main main) {
		this.pl = main;
	}
	
@EventHandler	
	public void onBreak(BlockBreakEvent e) {
		String world = pl.getConfig().getString("Config.Deathmatch World");
		Block b = e.getBlock();
		Player p = e.getPlayer();
		
		if(API.finished()) {
			// The sign check runs before the permission logic, so a matching slot is cleared even
			// if the break is then cancelled.
			if(b.getState() instanceof Sign) {
				
				Sign s = (Sign) b.getState();
				
				// Each slot's location is rebuilt from its stored world name and coordinates, and
				// Location.equals needs the same world and exact coordinates.
				Location loc1 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.1.World", "")), SignsFile.cfg.getDouble("Sings.1.X"), SignsFile.cfg.getDouble("Sings.1.Y"), SignsFile.cfg.getDouble("Sings.1.Z"));
				Location loc2 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.2.World", "")), SignsFile.cfg.getDouble("Sings.2.X"), SignsFile.cfg.getDouble("Sings.2.Y"), SignsFile.cfg.getDouble("Sings.2.Z"));
				Location loc3 = new Location(Bukkit.getWorld(SignsFile.cfg.getString("Sings.3.World", "")), SignsFile.cfg.getDouble("Sings.3.X"), SignsFile.cfg.getDouble("Sings.3.Y"), SignsFile.cfg.getDouble("Sings.3.Z"));
				
				if(s.getLocation().equals(loc1)) {
					// Setting all five keys to null removes slot 1 entirely, Facing included, and
					// saveFile follows each removal.
					SignsFile.cfg.set("Sings.1.World", null);
					SignsFile.cfg.set("Sings.1.X", null);
					SignsFile.cfg.set("Sings.1.Y", null);
					SignsFile.cfg.set("Sings.1.Z", null);
					SignsFile.cfg.set("Sings.1.Facing", null);
					SignsFile.saveFile();
				}
				
				if(s.getLocation().equals(loc2)) {
					SignsFile.cfg.set("Sings.2.World", null);
					SignsFile.cfg.set("Sings.2.X", null);
					SignsFile.cfg.set("Sings.2.Y", null);
					SignsFile.cfg.set("Sings.2.Z", null);
					SignsFile.cfg.set("Sings.2.Facing", null);
					SignsFile.saveFile();
				}
				
				if(s.getLocation().equals(loc3)) {
					System.out.println("Test");
					SignsFile.cfg.set("Sings.3.World", null);
					SignsFile.cfg.set("Sings.3.X", null);
					SignsFile.cfg.set("Sings.3.Y", null);
					SignsFile.cfg.set("Sings.3.Z", null);
					SignsFile.cfg.set("Sings.3.Facing", null);
					SignsFile.saveFile();
				}
			}
			// For an Alive player the ArenaPhase check decides last, because its else cancels in
			// every other phase. In ArenaPhase, with the deathmatch world set to "dm", a break in
			// "arena" is allowed but one in "DM" is cancelled, since the name match ignores case.
			if(pl.Alive.contains(p.getName())) {
				if(pl.LobbyPhase == true) {
					e.setCancelled(true);
				}
				if(pl.ArenaWaitingPhase == true) {
					e.setCancelled(true);
				}
				if(pl.ArenaPhase == true) {
						if(!p.getWorld().getName().equalsIgnoreCase(world)) {
							e.setCancelled(false);
						} else {
							e.setCancelled(true);
						}
				}else {
					e.setCancelled(true);
				}
			}else if(pl.Spectator.contains(p.getName())) {
				e.setCancelled(true);
			}
		}else {
			e.setCancelled(false);
		}
	}
	
@EventHandler	
	public void onPlace(BlockPlaceEvent e) {
		String world = pl.getConfig().getString("Config.Deathmatch World");
		Player p = e.getPlayer();
		
		if(API.finished()) {
			// Same phase rules as onBreak, applied to placing.
			if(pl.Alive.contains(p.getName())) {
				if(pl.LobbyPhase == true) {
					e.setCancelled(true);
				}
				if(pl.ArenaWaitingPhase == true) {
					e.setCancelled(true);
				}
				if(pl.ArenaPhase == true) {
						if(!p.getWorld().getName().equalsIgnoreCase(world)) {
							e.setCancelled(false);
						} else {
							e.setCancelled(true);
						}
				}else {
					e.setCancelled(true);
				}
			}else if(pl.Spectator.contains(p.getName())) {
				e.setCancelled(true);
			}
		}else {
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onWeather(WeatherChangeEvent e) {
		if(API.finished()) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		if(API.finished()) {
			if(pl.LobbyPhase == true) {
				// Clearing blockList lets the explosion go off without removing any blocks, but
				// only in the lobby and waiting phases.
				e.blockList().clear();
			}
			if(pl.ArenaWaitingPhase == true) {
				e.blockList().clear();
			}
		}
	}
	

}
