// Stand-in for Bukkit's Scoreboard (Minecraft is not rebuilt here): only the members JalriRio calls; toString shows the sidebar.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
	final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException(name + " exists");
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) if (o.getDisplaySlot() == slot) return o;
		return null;
	}

	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<String>();
		for (Objective o : objectives.values()) for (Score s : o.scores.values()) if (s.set) entries.add(s.getEntry());
		return entries;
	}

	public void resetScores(String entry) {
		for (Objective o : objectives.values()) o.scores.remove(entry);
	}

	@Override
	public String toString() {
		Objective o = getObjective(DisplaySlot.SIDEBAR);
		if (o == null) return "(no sidebar)";
		List<Score> scores = new ArrayList<Score>();
		for (Score s : o.scores.values()) if (s.set) scores.add(s);
		Collections.sort(scores, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return Integer.compare(b.getScore(), a.getScore());
			}
		});
		StringBuilder b = new StringBuilder(o.getDisplayName());
		for (Score s : scores) b.append(" | ").append(s.getScore()).append(' ').append(s.getEntry());
		return b.toString();
	}
}
