/*
 * While the waiting phase is on, a move by a player in the Alive list that changes the block X, Y
 * or Z is replaced by the old position with the new yaw and pitch. Such players can still look
 * around but cannot walk.
 */
package JalriRio.Listeners;

import JalriRio.Main;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	private Main pl;

	public PlayerMove(Main main) {
		this.pl = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(pl.ArenaWaitingPhase && pl.Alive.contains(e.getPlayer().getName())) {
			Location from = e.getFrom();
			Location to = e.getTo();
			if(from.getBlockX() != to.getBlockX() || from.getBlockY() != to.getBlockY() || from.getBlockZ() != to.getBlockZ()) {
				to = from.clone();
				to.setYaw(e.getTo().getYaw());
				to.setPitch(e.getTo().getPitch());
				e.setTo(to);
			}
		}
	}
}
