/*
 * Handles player respawns and deaths during a running match, using the shared Alive name list on
 * Main to decide where players go and whether the match has ended. onDeath removes the dead player
 * from Alive, records kills, deaths and wins in Stats, and pays coins through CoinsAPI when the
 * config enables it. Once two teammates or one player remain, it switches the phase flags from
 * arena to end, persists them, shows win titles and sends everyone back to the lobby after a tick
 * delay. onRespawn then places the dead player at the spectator spawn or the lobby and marks them
 * as a spectator.
 */
package JalriRio.Listeners;

import CoinsAPI.Coins;

import JalriRio.API.API;
import JalriRio.API.Stats;
import JalriRio.Files.LocsFile;
import JalriRio.Files.TeamsFile;
import JalriRio.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDeath implements Listener{
	/**
	 * Shared plugin state: the Alive and inGame name lists, maxPlayers and the phase flags are
	 * read and changed here.
	 */
	private Main pl;
	
	public PlayerDeath(Main main) {
		this.pl = main;
	}
	
	static int sb1;
		
	static int i1 = 11;
	
	/**
	 * Chooses the respawn point from the number of players still alive: more than 2 or exactly 1
	 * gives the spectator spawn, while 0 or 2 gives the lobby.
	 */
	@EventHandler
	public void onRespawn(final PlayerRespawnEvent e) {
		final Player p = e.getPlayer();
		// Both branches under this check build the same spectator-spawn location, so the team
		// lookup does not change where the player lands.
		if(pl.Alive.size() > 2) {
			List<String> list1 =  TeamsFile.cfg.getStringList("Teams." + p.getName());
			if(list1.contains(pl.Alive)) {
				final String W = LocsFile.cfg_locs.getString("JalriRio.SpectatorSpawn.World");
				final double X = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.X");
				final double Y = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Y");
				final double Z = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Z");
				final float Yaw = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Yaw");
				final float Pitch = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Pitch");
				final Location loc = new Location(Bukkit.getWorld(W), X, Y, Z, Yaw, Pitch);
				p.teleport(loc);
				// Setting the event's respawn location as well as teleporting keeps the server
				// from moving the player back to its default spawn after this handler returns.
				e.setRespawnLocation(loc);
				// The true flag forces the spawn point to be set even though no bed is at that
				// location.
				p.setBedSpawnLocation(loc, true);
			} else {
				final String W = LocsFile.cfg_locs.getString("JalriRio.SpectatorSpawn.World");
				final double X = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.X");
				final double Y = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Y");
				final double Z = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Z");
				final float Yaw = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Yaw");
				final float Pitch = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Pitch");
				final Location loc = new Location(Bukkit.getWorld(W), X, Y, Z, Yaw, Pitch);
				p.teleport(loc);
				e.setRespawnLocation(loc);
				p.setBedSpawnLocation(loc, true);
			}
		} else if(pl.Alive.size() == 1) {
			final String W = LocsFile.cfg_locs.getString("JalriRio.SpectatorSpawn.World");
			final double X = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.X");
			final double Y = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Y");
			final double Z = LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Z");
			final float Yaw = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Yaw");
			final float Pitch = (float) LocsFile.cfg_locs.getDouble("JalriRio.SpectatorSpawn.Pitch");
			final Location loc = new Location(Bukkit.getWorld(W), X, Y, Z, Yaw, Pitch);
			p.teleport(loc);
			e.setRespawnLocation(loc);
			p.setBedSpawnLocation(loc, true);
		} else {
			// Reached when 0 or exactly 2 players are alive, for example just after a team win has
			// moved everyone to the lobby.
			final String W = LocsFile.cfg_locs.getString("JalriRio.Lobby.World");
			final double X = LocsFile.cfg_locs.getDouble("JalriRio.Lobby.X");
			final double Y = LocsFile.cfg_locs.getDouble("JalriRio.Lobby.Y");
			final double Z = LocsFile.cfg_locs.getDouble("JalriRio.Lobby.Z");
			final float Yaw = (float) LocsFile.cfg_locs.getDouble("JalriRio.Lobby.Yaw");
			final float Pitch = (float) LocsFile.cfg_locs.getDouble("JalriRio.Lobby.Pitch");
			final Location loc = new Location(Bukkit.getWorld(W), X, Y, Z, Yaw, Pitch);
			p.teleport(loc);
			e.setRespawnLocation(loc);
			p.setBedSpawnLocation(loc, true);
		}
		// 9999999 ticks is about 139 hours at 20 ticks per second; the last two flags make the
		// effect ambient and hide its particles.
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 1, true, false));
		API.setSpectator(p);
	}
	
	/**
	 * Runs the end-of-life bookkeeping only when API.finished() is true, and is split on whether
	 * the death had a killer.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// The sound name must match a Sound constant exactly, since Sound.valueOf throws
		// IllegalArgumentException on an unknown name.
		final String sound = pl.getConfig().getString("Player Death.Sound");
		final int coinsKill  = pl.getConfig().getInt("Player Death.Coins For Killer");
		final int coinsWinT  = pl.getConfig().getInt("Win.Team.Coins");
		final int coinsWinS  = pl.getConfig().getInt("Win.Solo.Coins");
		if(API.finished()) {
			Player p = e.getEntity();
			final Player k = p.getKiller();
			// Removing the victim first makes [PLAYERS] show the count after the death: with 5
			// alive, the broadcast reads 4.
			pl.Alive.remove(p.getName());
			API.Respawn(p);
			if(k != null) {
				String msg = pl.getConfig().getString("Player Death.DeathMessage").replace("[PLAYER]", p.getDisplayName()).replace("[KILLER]", k.getDisplayName())
						.replace("[PLAYERS]", pl.Alive.size() + "").replace("[MAXPLAYERS]", pl.maxPlayers + "").replace("&", "§");
				// A null message suppresses the server's own death broadcast, so only the
				// configured message below is sent.
				e.setDeathMessage(null);
				// The killer gets both a temporary and a permanent kill, and the victim gets one
				// death.
				Stats.addTempKills(k.getUniqueId(), 1);
				Stats.addKills(k.getUniqueId(), 1);
				Stats.addDeaths(p.getUniqueId(), 1);
				if(pl.getConfig().getBoolean("Config.Use CoinsAPI")) {
					Coins.add(k.getUniqueId(), coinsKill);
				}
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(msg);
					all.playSound(all.getLocation(), Sound.valueOf(sound), 1, 1);
				}
				// With two left, the match ends only if they are on one team; otherwise it goes
				// on.
				if(pl.Alive.size() == 2) {
					final String Ttitle = pl.getConfig().getString("Win.Team.Title").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					final String TsubTitle = pl.getConfig().getString("Win.Team.SubTitle").replace("&", "§");
					final String Tmsg = pl.getConfig().getString("Win.Team.Message").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					final List<String> list1 =  TeamsFile.cfg.getStringList("Teams." + pl.Alive.get(0));
					// Example: Alive is [A, B] and Teams.A lists B, so both A and B get a win and
					// coinsWinT; if Teams.A does not list B, only the scoreboards are refreshed.
					if(list1.contains(pl.Alive.get(1))) {
						pl.ArenaPhase = false;
						pl.EndPhase = true;
						// The phase flags are written to the locations file and saved so the end
						// phase is on disk as well as in memory.
						LocsFile.cfg_locs.set("ArenaPhase", pl.ArenaPhase);
						LocsFile.cfg_locs.set("EndPhase", pl.EndPhase);
						LocsFile.saveFile();
						// Bukkit.getPlayer looks the winners up by name, so both must be online
						// for their wins and coins to be recorded.
						Stats.addWins(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), 1);
						Stats.addWins(Bukkit.getPlayer(pl.Alive.get(1)).getUniqueId(), 1);
						if(pl.getConfig().getBoolean("Config.Use CoinsAPI")) { 
							Coins.add(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), coinsWinT);
							Coins.add(Bukkit.getPlayer(pl.Alive.get(1)).getUniqueId(), coinsWinT);
						}
						// The in-game countdown is stopped before the restart so it does not keep
						// running after the match has ended.
						API.stopIngameCountdown();
						for(final Player all : Bukkit.getOnlinePlayers()) {
							API.sendTitle(all, Ttitle, 2, 100, 2, TsubTitle, 2, 100, 2);
							all.sendMessage(Tmsg);
							API.restartGame(all);
							// The lobby teleport and restart scoreboard run 20 ticks (about one
							// second) after the titles and restartGame.
							Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
								
								@Override
								public void run() {
									API.teleportToLoc(all, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
									API.setRestartScoreboard(all);
								}
							}, 20L);
						}
					} else {
						for(String all : pl.Alive) {
							API.updateIngameScoreboard(Bukkit.getPlayer(all));
						}
					}
				} else if(pl.Alive.size() == 1) {
					// With one left after a kill, the killer is the last player alive, so the
					// killer's display name fills the title and the killer gets the solo win and
					// coins.
					final String Stitle = pl.getConfig().getString("Win.Solo.Title").replace("[PLAYER0]", k.getDisplayName()).replace("&", "§");
					final String SsubTitle = pl.getConfig().getString("Win.Solo.SubTitle").replace("&", "§");
					final String Smsg = pl.getConfig().getString("Win.Solo.Message").replace("[PLAYER0]", k.getDisplayName()).replace("&", "§");
					pl.ArenaPhase = false;
					pl.EndPhase = true;
					LocsFile.cfg_locs.set("ArenaPhase", pl.ArenaPhase);
					LocsFile.cfg_locs.set("EndPhase", pl.EndPhase);
					LocsFile.saveFile();
					Stats.addWins(k.getUniqueId(), 1);
					if(pl.getConfig().getBoolean("Config.Use CoinsAPI")) {
						Coins.add(k.getUniqueId(), coinsWinS);
					}
					API.stopIngameCountdown();
					for(final Player all : Bukkit.getOnlinePlayers()) {
						API.sendTitle(all, Stitle, 2, 100, 2, SsubTitle, 2, 100, 2);
						all.sendMessage(Smsg);
						API.restartGame(all);
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
							
							@Override
							public void run() {
								API.teleportToLoc(all, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
								API.setRestartScoreboard(all);
							}
						}, 40L);
					}
				} else {
					for(String all : pl.Alive) {
						API.updateIngameScoreboard(Bukkit.getPlayer(all));
					}
				}
			} else {
				// A death with no killer uses DieMessage, which has no [KILLER] placeholder, and
				// only the victim's death is recorded.
				String msg = pl.getConfig().getString("Player Death.DieMessage").replace("[PLAYER]", p.getDisplayName())
						.replace("[PLAYERS]", pl.Alive.size() + "").replace("[MAXPLAYERS]", pl.maxPlayers + "").replace("&", "§");
				e.setDeathMessage(null);
				Stats.addDeaths(p.getUniqueId(), 1);
				for(final Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(msg);
					all.playSound(all.getLocation(), Sound.valueOf(sound), 1, 1);
				}
				if(pl.Alive.size() == 2) {
					final String Ttitle = pl.getConfig().getString("Win.Team.Title").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					final String TsubTitle = pl.getConfig().getString("Win.Team.SubTitle").replace("&", "§");
					final String Tmsg = pl.getConfig().getString("Win.Team.Message").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					List<String> list1 =  TeamsFile.cfg.getStringList("Teams." + pl.Alive.get(0));
					if(list1.contains(pl.Alive.get(1))) {
						pl.ArenaPhase = false;
						pl.EndPhase = true;
						LocsFile.cfg_locs.set("ArenaPhase", pl.ArenaPhase);
						LocsFile.cfg_locs.set("EndPhase", pl.EndPhase);
						LocsFile.saveFile();
						Stats.addWins(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), 1);
						Stats.addWins(Bukkit.getPlayer(pl.Alive.get(1)).getUniqueId(), 1);
						if(pl.getConfig().getBoolean("Config.Use CoinsAPI")) { 
							Coins.add(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), coinsWinT);
							Coins.add(Bukkit.getPlayer(pl.Alive.get(1)).getUniqueId(), coinsWinT);
						}
						API.stopIngameCountdown();
						for(final Player all : Bukkit.getOnlinePlayers()) {
							API.sendTitle(all, Ttitle, 2, 100, 2, TsubTitle, 2, 100, 2);
							all.sendMessage(Tmsg);
							API.restartGame(all);
							Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
								
								@Override
								public void run() {
									API.teleportToLoc(all, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
									API.setRestartScoreboard(all);
								}
							}, 20L);
						}
					} else {
						for(String all : pl.Alive) {
							API.updateIngameScoreboard(Bukkit.getPlayer(all));
						}
					}
				} else if(pl.Alive.size() == 1) {
					// With no killer, the one remaining name in Alive is taken as the solo winner.
					final String Stitle = pl.getConfig().getString("Win.Solo.Title").replace("[PLAYER0]", pl.Alive.get(0)).replace("&", "§");
					final String SsubTitle = pl.getConfig().getString("Win.Solo.SubTitle").replace("&", "§");
					final String Smsg = pl.getConfig().getString("Win.Solo.Message").replace("[PLAYER0]", pl.Alive.get(0)).replace("&", "§");
					pl.ArenaPhase = false;
					pl.EndPhase = true;
					LocsFile.cfg_locs.set("ArenaPhase", pl.ArenaPhase);
					LocsFile.cfg_locs.set("EndPhase", pl.EndPhase);
					LocsFile.saveFile();
					Stats.addWins(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), 1);
					if(pl.getConfig().getBoolean("Config.Use CoinsAPI")) {
						Coins.add(Bukkit.getPlayer(pl.Alive.get(0)).getUniqueId(), coinsWinS);
					}
					API.stopIngameCountdown();
					for(final Player all : Bukkit.getOnlinePlayers()) {
						API.sendTitle(all, Stitle, 2, 100, 2, SsubTitle, 2, 100, 2);
						all.sendMessage(Smsg);
						API.restartGame(all);
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
							
							@Override
							public void run() {
								API.teleportToLoc(all, "JalriRio.Lobby.World", "JalriRio.Lobby.X", "JalriRio.Lobby.Y", "JalriRio.Lobby.Z", "JalriRio.Lobby.Yaw", "JalriRio.Lobby.Pitch");
								API.setRestartScoreboard(all);
							}
						}, 20L);
					}
					
				} else {
					// Three or more still alive: the match continues and each remaining player's
					// in-game scoreboard is refreshed.
					for(String all : pl.Alive) {
						API.updateIngameScoreboard(Bukkit.getPlayer(all));
					}
				}
			}
		}
	}

}
