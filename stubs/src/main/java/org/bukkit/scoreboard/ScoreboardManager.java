// Stand-in for Bukkit's ScoreboardManager (Minecraft is not rebuilt here).
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
