/*
 * Sends a player who runs the command with no arguments to the fallback server named in the
 * config, through API.connectToServer; extra arguments get an error message instead.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LeaveCommand implements CommandExecutor {
	private Main pl;
	
	public LeaveCommand(Main main) {
		pl = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§"); 
		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");
		// The server name is used as it is, with no & to § conversion, because it is a connection
		// target and not a chat message.
		String server = pl.getConfig().getString("Config.Fallback Server");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				API.connectToServer(p, server);
			} else {
				p.sendMessage(arguments);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}
		
		return true;
	}	

}
