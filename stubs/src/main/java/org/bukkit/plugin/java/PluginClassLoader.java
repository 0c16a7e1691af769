// Stand-in for Bukkit's PluginClassLoader (Minecraft is not rebuilt here): loads a plugin's jar or classes folder child-first, so each server start gets fresh static state.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
	final Server server;
	final PluginDescriptionFile description;

	PluginClassLoader(Server server, File source) throws Exception {
		super(new URL[] {source.toURI().toURL()}, Server.class.getClassLoader());
		this.server = server;
		URL yml = findResource("plugin.yml");
		if (yml == null) throw new IllegalArgumentException("no plugin.yml in " + source);
		try (InputStream in = yml.openStream()) { description = new PluginDescriptionFile(in); }
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null && findResource(name.replace('.', '/') + ".class") != null) c = findClass(name);
			if (c == null) return super.loadClass(name, resolve);
			if (resolve) resolveClass(c);
			return c;
		}
	}

	public static JavaPlugin load(Server server, File source) throws Exception {
		PluginClassLoader l = new PluginClassLoader(server, source);
		synchronized (JavaPlugin.class) {
			JavaPlugin.loading = l;
			try {
				return (JavaPlugin) Class.forName(l.description.getMain(), true, l).getDeclaredConstructor().newInstance();
			} finally {
				JavaPlugin.loading = null;
			}
		}
	}
}
