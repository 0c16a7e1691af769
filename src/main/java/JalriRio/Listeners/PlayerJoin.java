/*
 * Admits players at login and prepares them on join, according to the current phase flags on Main.
 * During the lobby phase, onLogin rejects logins once inGame reaches maxPlayers, unless the
 * newcomer holds the full-server permission and an online player without it can be kicked. onJoin
 * makes sure the player has a Stats record, then either adds them to inGame and Alive with lobby
 * items and the lobby countdown, or adds them to inGame as an invisible spectator while a match
 * runs.
 */
package JalriRio.Listeners;

import JalriRio.API.API;
import JalriRio.API.Stats;
import JalriRio.Files.LocsFile;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerJoin implements Listener {
	/**
	 * Shared plugin state: the inGame and Alive lists, the player limits and the phase flags.
	 */
	private Main pl;
	
	public PlayerJoin(Main main) {
		this.pl = main;
	}
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		
		// The message is read once here and its placeholders are filled inside the delayed task,
		// after the player has been counted.
		final String msg = pl.getConfig().getString("Join and Quit.Join.Message").replace("&", "§");
		
		e.setJoinMessage(null);
		
		// Until API.finished() is true, joiners are only told to run setup, and no stats, lists or
		// teleport are touched.
		if(!API.finished()) {
			p.sendMessage("§8[§dMini§5Varo§8] §7You have to setup Jalririo before you can start this game.");
			p.sendMessage("§8[§dMini§5Varo§8] §7/jalririo setup");
		} else {
			// A Stats record is created once per UUID; the config flag picks the MySQL path or the
			// other storage path.
			if(!Stats.PlayerExists(p.getUniqueId())) {
				if(!pl.getConfig().getBoolean("Config.Use MySQL")) {
					Stats.createPlayer(p.getUniqueId(), p.getName());
				} else {
					Stats.MySQLcreatePlayer(p.getUniqueId());
				}
			}
			if(pl.LobbyPhase) {
				// The lobby setup runs 10 ticks (about half a second) after the join event.
				Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
					
					@Override
					public void run() {
						pl.inGame.add(p.getName());
						pl.Alive.add(p.getName());
						for(Player all : Bukkit.getOnlinePlayers()) {
							// [PLAYERS] uses inGame after the add: with 3 already in, the fourth
							// joiner's message shows 4.
							all.sendMessage(msg.replace("[PLAYER]", p.getDisplayName()).replace("[PLAYERS]", pl.inGame.size() + "").replace("[MAXPLAYERS]", pl.maxPlayers + ""));
						}
						// The inventory and all four armor slots are emptied before the lobby
						// items are placed at their configured slots.
						p.getInventory().clear();
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(null);
						p.removePotionEffect(PotionEffectType.INVISIBILITY);
						p.getInventory().setItem(pl.getConfig().getInt("Join and Quit.Join.Items.Select Teammate.Slot"), API.newItem2(pl.getConfig().getInt("Join and Quit.Join.Items.Select Teammate.ID"), 1, pl.getConfig().getInt("Join and Quit.Join.Items.Select Teammate.SubID"), pl.getConfig().getString("Join and Quit.Join.Items.Select Teammate.Display Name").replace("&", "§"), pl.getConfig().getString("Join and Quit.Join.Items.Select Teammate.Lore").replace("&", "§"), null, true));
						p.getInventory().setItem(pl.getConfig().getInt("Join and Quit.Join.Items.Leave.Slot"), API.newItem2(pl.getConfig().getInt("Join and Quit.Join.Items.Leave.ID"), 1, pl.getConfig().getInt("Join and Quit.Join.Items.Leave.SubID"), pl.getConfig().getString("Join and Quit.Join.Items.Leave.Display Name").replace("&", "§"), pl.getConfig().getString("Join and Quit.Join.Items.Leave.Lore").replace("&", "§"), null, true));
						// Only players with JalriRio.Start get the start item.
						if(p.hasPermission("JalriRio.Start")) {
							p.getInventory().setItem(pl.getConfig().getInt("Join and Quit.Join.Items.Start.Slot"), API.newItem2(pl.getConfig().getInt("Join and Quit.Join.Items.Start.ID"), 1, pl.getConfig().getInt("Join and Quit.Join.Items.Start.SubID"), pl.getConfig().getString("Join and Quit.Join.Items.Start.Display Name").replace("&", "§"), pl.getConfig().getString("Join and Quit.Join.Items.Start.Lore").replace("&", "§"), null, true));
						}
						p.setLevel(0);
						p.setFoodLevel(20);
						p.setHealth(20);
						API.teleportToLoc(p, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
						
						// The countdown starts once enough players are online: with minPlayers 2,
						// the second online player starts it. A lone player instead sets
						// LobbyPhase, which is saved to disk, and gets the waiting scoreboard.
						if(Bukkit.getOnlinePlayers().size() != 1) {
							if(Bukkit.getOnlinePlayers().size() >= pl.minPlayers) {
								API.startLobbyCountdown();
								for(String all : pl.inGame) {
									API.setLobbyScoreboard(Bukkit.getPlayer(all));
								}
							} else {
								for(String all : pl.inGame) {
									API.setLobbyScoreboard(Bukkit.getPlayer(all));
								}
							}
						} else {
							pl.LobbyPhase = true;
							LocsFile.cfg_locs.set("LobbyPhase", pl.LobbyPhase);
							LocsFile.saveFile();

							API.setLobbyWaitingScoreboard(p);
						}
					}
				}, 10L);				
			} else {
				// Outside the lobby phase, joiners go into inGame but not Alive, so they never
				// count toward a win.
				pl.inGame.add(p.getName());
				API.setSpectator(p);
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 1, true, false));
				final String W = LocsFile.cfg_locs.getString("JalriRio.SpectatorSpawn.World");
				final double X = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.X");
				final double Y = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Y");
				final double Z = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Z");
				final float Yaw = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Yaw");
				final float Pitch = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Pitch");
				final Location loc = new Location(Bukkit.getWorld(W), X, Y, Z, Yaw, Pitch);
				p.teleport(loc);
			}
		}
	}
	
	/**
	 * Logins are checked only in the lobby and arena phases; in any other phase the event's result
	 * is left unchanged.
	 */
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		// [NEWLINE] becomes a line break and & becomes the § color prefix in both kick texts.
		String kickMsg = pl.getConfig().getString("Join and Quit.Join.Kick Message").replace("[NEWLINE]", "\n").replace("&", "§");
		String full = pl.getConfig().getString("Join and Quit.Join.Server Full").replace("[NEWLINE]", "\n").replace("&", "§");
				
		if(pl.LobbyPhase) {
			if(pl.inGame.size() >= pl.maxPlayers) {
				if(p.hasPermission("JalriRio.Join.FullServer")) {
					for(String all : pl.inGame) {
						// Example: with maxPlayers 8 and 8 in the game, a privileged newcomer
						// kicks the first player in inGame order who lacks the permission and is
						// let in. If every player has the permission, the login stays refused as
						// full.
						if(!Bukkit.getPlayer(all).hasPermission("JalriRio.Join.FullServer")) {
							Bukkit.getPlayer(all).kickPlayer(kickMsg);
							e.allow();
							return;
						} else {
							e.disallow(PlayerLoginEvent.Result.KICK_FULL, full);
						}
					}
				} else {
					e.disallow(PlayerLoginEvent.Result.KICK_FULL, full);
				}
			} else {
				e.allow();
			}
		} else if(pl.ArenaWaitingPhase || pl.ArenaPhase) {
			e.allow();
		}
	}

}
