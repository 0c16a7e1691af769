// Stand-in for CraftBukkit's Main (Minecraft is not rebuilt here): starts the stand-in server in the working directory and feeds it console lines from standard input.
package org.bukkit.craftbukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] sources = new File[args.length];
		for (int i = 0; i < args.length; i++) sources[i] = new File(args[i]);
		Server server = Server.start(sources);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) server.console(line);
		server.shutdown();
		System.exit(0);
	}
}
