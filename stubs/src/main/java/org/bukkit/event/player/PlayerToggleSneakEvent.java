// Stand-in for Bukkit's PlayerToggleSneakEvent (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleSneakEvent extends PlayerEvent implements Cancellable {
	private final boolean sneaking;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	public PlayerToggleSneakEvent(Player p, boolean sneaking) { super(p); this.sneaking = sneaking; }
	public boolean isSneaking() { return sneaking; }
}
