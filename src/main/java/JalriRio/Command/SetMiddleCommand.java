/*
 * Records the middle point of the varo world under the key "WorldMiddle" through
 * API.setTeleportLoc, taking the player's current world, position and facing. It uses the same
 * guards as the lobby command: player sender, no arguments, setup not finished and JalriRio.Setup.
 * It also requires the player to be standing on the ground.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetMiddleCommand implements CommandExecutor {
	private Main pl;
	
	public SetMiddleCommand(Main main) {
		pl = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§"); 
		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
		String middleSet = pl.getConfig().getString("Command Messages.Middle Set").replace("&", "§");
		String Afinished = pl.getConfig().getString("Command Messages.Already Finished").replace("&", "§");
		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (!API.finished()) {
					if (p.hasPermission("JalriRio.Setup")) {
						// Requiring the player to stand on the ground stops a Y value from a jump
						// or flight being saved. This check is made only after the permission
						// check, so players without the permission get the permission message
						// first.
						if (p.isOnGround()) {
							API.setTeleportLoc("WorldMiddle", p.getWorld().getName(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
							p.sendMessage(middleSet);	
						} else {
							p.sendMessage("§cYou have to be on the ground to set the middle location!");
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
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}
		
		return true;
	}	

}
