// Stand-in for Bukkit's PortalCreateEvent (Minecraft is not rebuilt here).
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

public class PortalCreateEvent extends Event {
	public PortalCreateEvent(World world) {}
}
