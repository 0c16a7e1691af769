/*
 * Cancels every portal creation event, so no portal can form in any world.
 */
package JalriRio.Listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.PortalCreateEvent;

public class PortalCreate implements Listener {

	@EventHandler
	public void onPortalCreate(PortalCreateEvent e) {
		e.setCancelled(true);
	}
	
}
