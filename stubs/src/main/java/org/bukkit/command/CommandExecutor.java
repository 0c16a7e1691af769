// Stand-in for Bukkit's CommandExecutor (Minecraft is not rebuilt here).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
