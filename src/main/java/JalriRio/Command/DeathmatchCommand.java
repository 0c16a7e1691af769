/*
 * Saves a numbered deathmatch spawn at the player's current world, position and facing. The checks
 * run in order: the sender must be a player, there must be exactly one argument, setup must not be
 * finished, the player needs JalriRio.Setup, and the argument must be a number. After saving, it
 * tells the player how the number compares with the server's player limit. Every message is read
 * from the config on each call, and & is turned into the § formatting prefix.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeathmatchCommand implements CommandExecutor {
	private Main pl;
	
	public DeathmatchCommand(Main main) {
		pl = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§"); 
		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
		String SpawnSet = pl.getConfig().getString("Command Messages.Spawn Set").replace("&", "§");
		String notAllSpawns = pl.getConfig().getString("Command Messages.Not Enough Spawns Set").replace("&", "§");
		String AllSpawns = pl.getConfig().getString("Command Messages.Enough Spawns Set").replace("&", "§");
		String Afinished = pl.getConfig().getString("Command Messages.Already Finished").replace("&", "§");
		String arguments = pl.getConfig().getString("Command Messages.Too Many/Few Arguments").replace("&", "§");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 1) {
				if (!API.finished()) {
					if (p.hasPermission("JalriRio.Setup")) {
						// Only one to nine digits are allowed, so signs and other text are
						// refused, and the largest value, 999999999, still fits the
						// Integer.valueOf calls below.
						if (!args[0].matches("[0-9]{1,9}")) {
							p.sendMessage(pl.getConfig().getString("Command Messages.Invalid Argument").replace("&", "§"));
							return true;
						}
						// The number goes in as the raw argument string, next to the world name
						// and the full position and facing.
						API.setSpawnLoc("Deathmatch", args[0], p.getWorld().getName(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
						p.sendMessage(SpawnSet.replace("[AMOUNT]", args[0]));
						// With a limit of 16, an argument of 5 sends the not-enough message and an
						// argument of 16 sends the all-set message, while 17 or more sends no
						// follow-up. The placeholder shows pl.maxPlayers, whereas the comparison
						// uses Bukkit.getMaxPlayers().
						if (Integer.valueOf(args[0]) < Bukkit.getMaxPlayers()) {
							p.sendMessage(notAllSpawns.replace("[AMOUNT]", args[0]).replace("[MAXPLAYERS]",  pl.maxPlayers+""));			
						} else if (Integer.valueOf(args[0]) == Bukkit.getMaxPlayers()) {
							p.sendMessage(AllSpawns);			
						} 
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
			// A console sender gets the no-player message; the command always returns true, so
			// usage text is never shown.
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}
		
		return true;
	}	

}
