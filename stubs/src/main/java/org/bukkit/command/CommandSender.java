// Stand-in for Bukkit's CommandSender (Minecraft is not rebuilt here).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
