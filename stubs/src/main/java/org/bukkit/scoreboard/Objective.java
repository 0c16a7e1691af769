// Stand-in for Bukkit's Objective (Minecraft is not rebuilt here): only the members JalriRio calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Scoreboard board;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		if (slot != null) for (Objective o : board.objectives.values()) if (o.slot == slot) o.slot = null;
		this.slot = slot;
	}

	public Score getScore(String entry) {
		Score s = scores.get(entry);
		if (s == null) scores.put(entry, s = new Score(entry));
		return s;
	}

	public void unregister() {
		board.objectives.remove(name);
		slot = null;
	}
}
