// Stand-in for Bukkit's ConfigurationSection (Minecraft is not rebuilt here): a nested map with dotted paths and defaults, only the members JalriRio calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map;
	protected ConfigurationSection defaults;

	public ConfigurationSection() {
		this(new LinkedHashMap<String, Object>(), null);
	}

	protected ConfigurationSection(Map<String, Object> map, ConfigurationSection defaults) {
		this.map = map;
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	private Object own(String path) {
		Object o = map;
		for (String k : path.split("\\.", -1)) {
			if (!(o instanceof Map)) return null;
			o = ((Map<String, Object>) o).get(k);
		}
		return o;
	}

	public Object get(String path) {
		Object o = own(path);
		if (o == null && defaults != null) return defaults.get(path);
		return o instanceof Map ? getConfigurationSection(path) : o;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null || o instanceof ConfigurationSection ? null : o.toString();
	}

	public int getInt(String path) {
		return (int) getLong(path);
	}

	public long getLong(String path) {
		Object o = get(path);
		if (o instanceof Number) return o instanceof Double || o instanceof Float ? (long) ((Number) o).doubleValue() : ((Number) o).longValue();
		return o instanceof String ? (long) getDouble(path) : 0;
	}

	public double getDouble(String path) {
		Object o = get(path);
		if (o instanceof Number) return ((Number) o).doubleValue();
		try {
			return o instanceof String ? Double.parseDouble(((String) o).trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean getBoolean(String path) {
		Object o = get(path);
		return o instanceof Boolean ? (Boolean) o : o instanceof String && Boolean.parseBoolean((String) o);
	}

	public List<?> getList(String path) {
		Object o = get(path);
		return o instanceof List ? (List<?>) o : null;
	}

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<String>();
		List<?> o = getList(path);
		if (o != null) for (Object e : o) if (e != null && !(e instanceof Map) && !(e instanceof List)) l.add(e.toString());
		return l;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isSet(String path) {
		return own(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map)) {
				if (value == null) return;
				o = new LinkedHashMap<String, Object>();
				m.put(keys[i], o);
			}
			m = (Map<String, Object>) o;
		}
		if (value instanceof ConfigurationSection) value = copy(((ConfigurationSection) value).map);
		if (value == null) m.remove(keys[keys.length - 1]);
		else m.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) defaults = new ConfigurationSection();
		defaults.set(path, value);
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		keys(map, "", deep, keys);
		if (defaults != null) keys.addAll(defaults.getKeys(deep));
		return keys;
	}

	@SuppressWarnings("unchecked")
	private static void keys(Map<String, Object> m, String prefix, boolean deep, Set<String> keys) {
		for (Map.Entry<String, Object> e : m.entrySet()) {
			keys.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof Map) keys(((Map<String, Object>) e.getValue()), prefix + e.getKey() + ".", true, keys);
		}
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object o = own(path);
		ConfigurationSection d = defaults == null ? null : defaults.getConfigurationSection(path);
		if (o instanceof Map) return new ConfigurationSection((Map<String, Object>) o, d);
		return o == null ? d : null;
	}

	protected void mergeDefaults() {
		if (defaults != null) merge(map, defaults.map);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> to, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object o = to.get(e.getKey());
			if (o == null) to.put(e.getKey(), copy(e.getValue()));
			else if (o instanceof Map && e.getValue() instanceof Map) merge((Map<String, Object>) o, (Map<String, Object>) e.getValue());
		}
	}

	@SuppressWarnings("unchecked")
	protected static Object copy(Object o) {
		if (o instanceof Map) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
			return m;
		}
		if (o instanceof List) {
			List<Object> l = new ArrayList<Object>();
			for (Object e : (List<Object>) o) l.add(copy(e));
			return l;
		}
		return o;
	}
}
