// Stand-in for Bukkit's CommandSender (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String permission);
	boolean isOp();
}
