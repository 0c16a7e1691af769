// Stand-in for Bukkit's PluginClassLoader (Minecraft is not rebuilt here): child-first, so each server start gets fresh static state.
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
		try (InputStream in = findResource("plugin.yml").openStream()) { description = new PluginDescriptionFile(in); }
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

	// JavaPlugin's constructor takes its set-up from here, before the plugin's field initialisers run
	public static JavaPlugin load(Server server, File source) throws Exception {
		JavaPlugin.loading = new PluginClassLoader(server, source);
		return (JavaPlugin) Class.forName(JavaPlugin.loading.description.getMain(), true, JavaPlugin.loading).getDeclaredConstructor().newInstance();
	}
}
