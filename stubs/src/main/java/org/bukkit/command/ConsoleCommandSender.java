// Stand-in for Bukkit's ConsoleCommandSender (Minecraft is not rebuilt here): prints "[console] TEXT", only what JalriRio calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { Bukkit.server.out("[console] " + message); }
	public String getName() { return "CONSOLE"; }
	public boolean hasPermission(String permission) { return true; }
	public boolean isOp() { return true; }
}
