/*
 * Replaces normal chat with config formats routed by phase. During the lobby, waiting and arena
 * phases, Alive players' messages reach everyone online and Spectators' messages reach only
 * spectators. In the end phase, messages reach the inGame names. "&" becomes "§", and [P] and
 * [MSG] become the sender's display name and message.
 */
package JalriRio.Listeners;

import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {
	
	private Main pl;
	
	public PlayerChat(Main main) {
		this.pl = main;
	}
	
@EventHandler	
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		
		String format = pl.getConfig().getString("Chat.Format").replace("&", "§");
		String SPformat = pl.getConfig().getString("Chat.Spectator Format").replace("&", "§");
		
		if((pl.LobbyPhase == true) || (pl.ArenaWaitingPhase == true) || (pl.ArenaPhase == true)) {
			if(pl.Alive.contains(p.getName())) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					e.setCancelled(true);
					all.sendMessage(format.replace("[P]", p.getDisplayName()).replace("[MSG]", msg));
				}
			}else if(pl.Spectator.contains(p.getName())) {
				for(String all : pl.Spectator) {
					e.setCancelled(true);
					Bukkit.getPlayer(all).sendMessage(SPformat.replace("[P]", p.getDisplayName()).replace("[MSG]", msg));
				}
			}
		} else if(pl.EndPhase == true) {
			// If inGame is empty the event is never cancelled, so normal chat delivery goes ahead.
			for(String all : pl.inGame) {
				e.setCancelled(true);
				Bukkit.getPlayer(all).sendMessage(format.replace("[P]", p.getDisplayName()).replace("[MSG]", msg));
			}
		}
	}
}
