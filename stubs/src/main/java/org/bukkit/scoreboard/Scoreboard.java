// Stand-in for Bukkit's Scoreboard (Minecraft is not rebuilt here): toString shows the sidebar.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
	final List<Objective> objectives = new ArrayList<>();

	/**
	 * A repeated name is accepted here, whereas Bukkit throws IllegalArgumentException for an
	 * objective name that is already registered.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(this, name);
		objectives.add(o);
		return o;
	}

	@Override public String toString() {
		for (Objective o : objectives) if (o.slot == DisplaySlot.SIDEBAR) {
			StringBuilder b = new StringBuilder(o.displayName);
			o.scores.entrySet().stream().sorted((x, y) -> Integer.compare(y.getValue(), x.getValue())).forEach(e -> b.append(" | ").append(e.getValue()).append(' ').append(e.getKey()));
			return b.toString();
		}
		return "(no sidebar)";
	}
}
