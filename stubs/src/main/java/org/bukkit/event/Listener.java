// Stand-in for Bukkit's Listener (Minecraft is not rebuilt here).
package org.bukkit.event;

public interface Listener {
}
