// Stand-in for Bukkit's PluginManager (Minecraft is not rebuilt here).
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> ms = new ArrayList<>();
		for (Class<?> c = listener.getClass(); c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(EventHandler.class)) ms.add(m);
		// Sorting by name gives each listener's handlers a fixed order, which Bukkit does not
		// promise.
		ms.sort(Comparator.comparing(Method::getName));
		for (Method m : ms) { m.setAccessible(true); handlers.add(new Object[] {plugin, listener, m}); }
	}

	public void callEvent(Event event) {
		List<Object[]> hs = new ArrayList<>(handlers);
		hs.sort(Comparator.comparing(h -> ((Method) h[2]).getAnnotation(EventHandler.class).priority()));
		for (Object[] h : hs) {
			Method m = (Method) h[2];
			if (m.getParameterTypes()[0].isInstance(event)) try {
				m.invoke(h[1], event);
			} catch (Exception e) {
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) h[0]).getName());
				(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
			}
		}
	}

	public void unregister(Plugin plugin) { handlers.removeIf(h -> h[0] == plugin); }
}
