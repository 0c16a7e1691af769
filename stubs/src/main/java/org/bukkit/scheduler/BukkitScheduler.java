// Stand-in for Bukkit's BukkitScheduler (Minecraft is not rebuilt here).
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		final int id; final Plugin plugin; final Runnable run; final long period; long due; boolean cancelled;
		Task(int id, Plugin p, Runnable r, long due, long period) { this.id = id; plugin = p; run = r; this.due = due; this.period = period; }
	}
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long tick;
	private int nextId = 1;

	public int scheduleSyncRepeatingTask(Plugin p, Runnable r, long delay, long period) {
		Task t = new Task(nextId++, p, r, tick + delay, period);
		tasks.put(t.id, t);
		return t.id;
	}
	public int scheduleSyncDelayedTask(Plugin p, Runnable r, long delay) { return scheduleSyncRepeatingTask(p, r, delay, -1); }
	public void cancelTask(int id) { Task t = tasks.remove(id); if (t != null) t.cancelled = true; }
	public void cancelTasks(Plugin p) { for (Task t : new ArrayList<>(tasks.values())) if (t.plugin == p) cancelTask(t.id); }

	/**
	 * Bukkit has no such method; each call here is one tick, so a task with a delay of 0 or 1
	 * first runs on the next call.
	 */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks.values())) {
			if (t.cancelled || t.due > tick) continue;
			if (t.period < 0) tasks.remove(t.id); else t.due += t.period;
			try {
				t.run.run();
			} catch (Throwable e) {
				System.err.println("Task #" + t.id + " for " + t.plugin.getName() + " generated an exception");
				e.printStackTrace();
			}
		}
	}
}
