// Stand-in for Bukkit's WeatherChangeEvent (Minecraft is not rebuilt here).
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	public WeatherChangeEvent(World world) {}
}
