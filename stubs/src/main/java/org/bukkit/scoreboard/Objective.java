// Stand-in for Bukkit's Objective (Minecraft is not rebuilt here).
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	private final Scoreboard board;
	String displayName;
	DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<>();
	Objective(Scoreboard board, String name) { this.board = board; displayName = name; }
	public void setDisplayName(String name) { displayName = name; }
	public void setDisplaySlot(DisplaySlot slot) {
		for (Objective o : board.objectives) if (o.slot == slot) o.slot = null;
		this.slot = slot;
	}
	/**
	 * A null entry is accepted here; Bukkit throws.
	 */
	public Score getScore(String entry) { return new Score(scores, entry); }
}
