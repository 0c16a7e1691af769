// Stand-in for Bukkit's ConfigurationSection (Minecraft is not rebuilt here).
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();
	protected ConfigurationSection defaults;

	public Object get(String path) {
		Object o = map;
		for (String k : path.split("\\.", -1)) o = o instanceof Map ? ((Map<String, Object>) o).get(k) : null;
		return o == null && defaults != null ? defaults.get(path) : o;
	}
	public String getString(String path) {
		Object o = get(path);
		// A nested section gives null here, whereas Bukkit returns the toString of any non-null
		// value.
		return o == null || o instanceof Map ? null : o.toString();
	}
	public String getString(String path, String def) {
		String s = getString(path);
		return s == null ? def : s;
	}
	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) {
		Object o = get(path);
		// Numeric strings are parsed here, so "5" gives 5.0; Bukkit accepts only Number values and
		// otherwise returns 0.
		try { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(((String) o).trim()); } catch (RuntimeException e) { return 0; }
	}
	/**
	 * The string "true" also counts as true here; Bukkit accepts only a Boolean value.
	 */
	public boolean getBoolean(String path) { return Boolean.parseBoolean(String.valueOf(get(path))); }
	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		Object o = get(path);
		if (o instanceof List) for (Object e : (List<?>) o) if (e != null && !(e instanceof Map || e instanceof List)) l.add(e.toString());
		return l;
	}
	public boolean contains(String path) { return get(path) != null; }
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map)) {
				if (value == null) return;
				m.put(keys[i], o = new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) o;
		}
		if (value == null) m.remove(keys[keys.length - 1]);
		else m.put(keys[keys.length - 1], value);
	}
	public void addDefault(String path, Object value) {
		if (defaults == null) defaults = new ConfigurationSection();
		defaults.set(path, value);
	}
	public void setDefaults(ConfigurationSection defaults) { this.defaults = defaults; }

	protected void mergeDefaults() { if (defaults != null) merge(map, defaults.map); }
	private static void merge(Map<String, Object> to, Map<String, Object> from) {
		from.forEach((k, v) -> {
			Object o = to.get(k);
			if (o == null) to.put(k, copy(v));
			else if (o instanceof Map && v instanceof Map) merge((Map<String, Object>) o, (Map<String, Object>) v);
		});
	}
	// maps get String keys (YAML reads "1:" as a number)
	protected static Object copy(Object o) {
		if (o instanceof Map) {
			Map<String, Object> m = new LinkedHashMap<>();
			((Map<?, ?>) o).forEach((k, v) -> m.put(String.valueOf(k), copy(v)));
			return m;
		}
		if (!(o instanceof List)) return o;
		List<Object> l = new ArrayList<>();
		for (Object e : (List<?>) o) l.add(copy(e));
		return l;
	}
}
