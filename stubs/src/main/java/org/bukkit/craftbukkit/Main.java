// Stand-in for CraftBukkit's Main (Minecraft is not rebuilt here): runs the server on the lines of standard input.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.Arrays;
import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = Server.start(Arrays.stream(args).map(File::new).toArray(File[]::new));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; !server.stopped && (line = in.readLine()) != null; ) server.console(line);
		server.shutdown();
		System.exit(0);
	}
}
