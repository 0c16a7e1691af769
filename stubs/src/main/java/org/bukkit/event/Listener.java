// Stand-in for Bukkit's Listener (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event;

public interface Listener {
}
