/*
 * Sets the server-list message from the game phase, checking LobbyPhase, then ArenaWaitingPhase,
 * then ArenaPhase, and falling back to the Restarting text when none holds; & in the configured
 * strings becomes the § colour prefix.
 */
package JalriRio.Listeners;

import JalriRio.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MOTD implements Listener {
	
	private Main pl;
	
	public MOTD(Main main)
	{
		pl = main;
	}
	
	@EventHandler
	public void onServerListPing(ServerListPingEvent e)
	{
		if(pl.LobbyPhase)
		{
			e.setMotd(pl.getConfig().getString("MOTD.Gamestatus.Waiting For Players").replace("&", "§"));
		}
		else if(pl.ArenaWaitingPhase)
		{
			e.setMotd(pl.getConfig().getString("MOTD.Gamestatus.Starting").replace("&", "§"));
		}
		else if(pl.ArenaPhase)
		{
			e.setMotd(pl.getConfig().getString("MOTD.Gamestatus.Ingame").replace("&", "§"));
		}else
		{
			e.setMotd(pl.getConfig().getString("MOTD.Gamestatus.Restarting").replace("&", "§"));
		}
	}

}
