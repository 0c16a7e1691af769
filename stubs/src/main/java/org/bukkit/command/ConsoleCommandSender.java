// Stand-in for Bukkit's ConsoleCommandSender (Minecraft is not rebuilt here): prints "[console] TEXT".
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { Bukkit.server.out("[console] " + message); }
}
