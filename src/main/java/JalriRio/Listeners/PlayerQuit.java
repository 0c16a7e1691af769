/*
 * Runs when a player leaves, but only while API.finished() is true. A leaving spectator is simply
 * dropped and the other spectators get fresh boards. A participant is removed from the in-game and
 * alive lists, and the others are told according to the phase flags. In the lobby, too few
 * remaining players stop the countdown. In the arena the departure can end the match as a team win
 * (two survivors sharing a team) or a solo win (one survivor). Ending flips the phase flags, saves
 * them to the locations file, adds wins and optional coins, and sends everyone back to the lobby
 * after a delay.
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
	
	private Main pl;

	public PlayerQuit(Main main) {
		this.pl = main;
	}
	
	static int sb1;
	static int i1 = 11;
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		int coinsWinT = pl.getConfig().getInt("Win.Team.Coins");
		int coinsWinS = pl.getConfig().getInt("Win.Solo.Coins");
		// Colour codes written with & in the config become section signs, and each phase branch
		// fills the placeholders separately.
		String msg = pl.getConfig().getString("Join and Quit.Quit.Message").replace("&", "§");
		Player p = e.getPlayer();
		// Null suppresses the server's own leave line, so only the configured message is sent.
		e.setQuitMessage(null);
		if(API.finished()) {
			
			//----------------------------SPECTATOR HANDLING--------------------------------------------//
			if(pl.Spectator.contains(p.getName())) {
				pl.Spectator.remove(p.getName());
				for(String all : pl.Spectator) {
					API.setSpectatorScoreboard(Bukkit.getPlayer(all));
				}
			
			// Spectators are not tracked as participants, so nothing after this point applies to
			// them.
			return;
			}
			//----------------------------SPECTATOR HANDLING FIN----------------------------------------//
			pl.inGame.remove(p.getName());
			// Removal comes before any broadcast, so [PLAYERS] shows the count without the leaver:
			// five in game is reported as four.
			pl.Alive.remove(p.getName());
			if(pl.LobbyPhase) {
			for(Player all : Bukkit.getOnlinePlayers()){
				all.sendMessage(msg
						.replace("[PLAYER]", p.getDisplayName()).
						replace("[PLAYERS]", pl.inGame.size()+ "").
						replace("[MAXPLAYERS]", pl.maxPlayers + ""));
					
			}
			// Example: with minPlayers 4 and four waiting, one leaving leaves three, which stops
			// the lobby countdown; otherwise the remaining lobby boards are redrawn.
			if(pl.inGame.size() < pl.minPlayers) {
				API.stopLobbyCountdown();
			}else{
				for(String all : pl.inGame) {
					API.setLobbyWaitingScoreboard(Bukkit.getPlayer(all));
				}
			}
			}
			if(pl.ArenaWaitingPhase) {
				// In this phase only players still in the game receive the message, each with a
				// refreshed waiting board.
				for(String all : pl.inGame) {
				API.setArenaWaitingScoreboard(Bukkit.getPlayer(all));
				Bukkit.getPlayer(all).sendMessage(msg
						.replace("[PLAYER]", p.getDisplayName()).
						replace("[PLAYERS]", pl.inGame.size()+ "").
						replace("[MAXPLAYERS]", pl.maxPlayers + ""));
				}
			}
			if(pl.ArenaPhase) {
				for(String all : pl.inGame) {
					Bukkit.getPlayer(all).sendMessage(msg
							.replace("[PLAYER]", p.getDisplayName()).
							replace("[PLAYERS]", pl.inGame.size()+ "").
							replace("[MAXPLAYERS]", pl.maxPlayers + ""));
					}
				// Two survivors count as a winning team only if the team list stored under the
				// first survivor's name contains the second name; the reverse entry is not
				// consulted.
				if(pl.Alive.size() == 2) {
					String Ttitle = pl.getConfig().getString("Win.Team.Title").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					String TsubTitle = pl.getConfig().getString("Win.Team.SubTitle").replace("&", "§");
					String Tmsg = pl.getConfig().getString("Win.Team.Message").replace("[PLAYER0]", pl.Alive.get(0)).replace("[PLAYER1]", pl.Alive.get(1)).replace("&", "§");
					List<String> list1 = TeamsFile.cfg.getStringList("Teams." + pl.Alive.get(0));
					if(list1.contains(pl.Alive.get(1))) {
						pl.ArenaPhase = false;
						pl.EndPhase = true;
						// Writing both flags and saving keeps the end phase recorded in the
						// locations file, not only in memory.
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
							for(Player all : Bukkit.getOnlinePlayers()) {
								API.sendTitle(all, Ttitle, 2, 100, 2, TsubTitle, 2, 100, 2);
								all.sendMessage(Tmsg);
								API.restartGame(all);
								// The lobby teleport and restart board come 20 ticks (one second)
								// after API.restartGame has run for that player.
								Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {	@Override public void run() {
										API.teleportToLoc(all, 
												"JalriRio.Lobby.World",
												"JalriRio.Lobby.X",
												"JalriRio.Lobby.Y",
												"JalriRio.Lobby.Z",
												"JalriRio.Lobby.Yaw",
												"JalriRio.Lobby.Pitch");
										API.setRestartScoreboard(all);
							}		
						}, 20L);
					}
					
				}else {
					// Two survivors from different teams keep the match running, so only the
					// scoreboards change.
					for(String all : pl.inGame) {
						API.updateIngameScoreboard(Bukkit.getPlayer(all));
					}
				}
				}else {
					// One survivor ends the match and returns early; zero survivors, or three or
					// more, fall through to the scoreboard refresh below.
					if(pl.Alive.size() == 1) {
						String Stitle = pl.getConfig().getString("Win.Solo.Title").replace("[PLAYER0]", pl.Alive.get(0)).replace("&", "§");
						String SsubTitle = pl.getConfig().getString("Win.Solo.SubTitle").replace("&", "§");
						String Smsg = pl.getConfig().getString("Win.Solo.Message").replace("[PLAYER0]", pl.Alive.get(0)).replace("&", "§");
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
							for(Player all : Bukkit.getOnlinePlayers()) {
								API.sendTitle(all, Stitle, 2, 100, 2, SsubTitle, 2, 100, 2);
								all.sendMessage(Smsg);
								API.restartGame(all);
								// Same lobby return as the team branch, but 40 ticks (two seconds)
								// later.
								Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {	@Override public void run() {
										API.teleportToLoc(all, 
												"JalriRio.Lobby.World",
												"JalriRio.Lobby.X",
												"JalriRio.Lobby.Y",
												"JalriRio.Lobby.Z",
												"JalriRio.Lobby.Yaw",
												"JalriRio.Lobby.Pitch");
										API.setRestartScoreboard(all);
							}		
						}, 40L);
					}
					return;
					}
					for(String all : pl.inGame) {
					API.updateIngameScoreboard(Bukkit.getPlayer(all));
					}
				}
			}
		}	
	}
}
