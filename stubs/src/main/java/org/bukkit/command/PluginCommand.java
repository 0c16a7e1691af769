// Stand-in for Bukkit's PluginCommand (Minecraft is not rebuilt here).
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(JavaPlugin plugin) { this.plugin = plugin; }
	public void setExecutor(CommandExecutor e) { executor = e; }
	/**
	 * Unlike Bukkit, this tests no permission and sends no usage message when onCommand returns
	 * false.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			executor.onCommand(sender, this, label, args);
		} catch (Throwable t) {
			System.err.println("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName());
			t.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}
}
