// Stand-in for Bukkit's Cancellable (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
