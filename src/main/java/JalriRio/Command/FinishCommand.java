/*
 * Ends setup and takes the server down. A player with JalriRio.Setup, sending no arguments before
 * setup is finished, causes this sequence: the Finished flag is set in LocsFile and saved, thunder
 * is stopped in the three configured worlds, the varo world is saved through WorldReset, every
 * online player is kicked with the configured message, and the server shuts down.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.API.WorldReset;
import JalriRio.Files.LocsFile;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FinishCommand implements CommandExecutor {
	private Main pl;
	
	public FinishCommand(Main main) {
		pl = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		String world1 = pl.getConfig().getString("Config.Varo World");
		String world2 = pl.getConfig().getString("Config.Lobby World");
		String world3 = pl.getConfig().getString("Config.Deathmatch World");
		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§"); 
		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
		String finished = pl.getConfig().getString("Command Messages.Finished").replace("&", "§");
		String kick = pl.getConfig().getString("Command Messages.Finish Kick Message").replace("&", "§");
		String Afinished = pl.getConfig().getString("Command Messages.Already Finished").replace("&", "§");
		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (!API.finished()) {
					if (p.hasPermission("JalriRio.Setup")) {
						// Saved to disk before the shutdown, so the finished state outlasts the
						// restart.
						LocsFile.cfg_locs.set("Finished", true);
						LocsFile.saveFile();
						// Bukkit.getWorld returns null for a world that isn't loaded, so all three
						// configured worlds must be loaded for this to succeed.
						Bukkit.getWorld(world1).setThundering(false);
						Bukkit.getWorld(world2).setThundering(false);
						Bukkit.getWorld(world3).setThundering(false);
						// Only the varo world is passed to WorldReset here.
						WorldReset.saveWorld(Bukkit.getWorld(world1));
						p.sendMessage(finished);
						// Players are kicked first so that they see the configured message instead
						// of a plain shutdown disconnect.
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.kickPlayer(kick);
						} 
						
						Bukkit.getServer().shutdown();
					} else {
						p.sendMessage(noPerm);
					}
				} else {
					p.sendMessage(Afinished);
				}
			} else {
				p.sendMessage(arguments);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}
		
		return true;
	}	

}
