/*
 * Prints command help and setup guidance to players. With no arguments it lists the commands,
 * showing the admin section only to holders of JalriRio.*. With "setup" it gives holders of
 * JalriRio.Setup an eight-step checklist and reports whether setup is finished. With "restart" it
 * calls API.hardRestart for holders of JalriRio.*. Any other argument, or two or more arguments,
 * gets no reply.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JalriRioCommand implements CommandExecutor {
	private Main pl;
	
	public JalriRioCommand(Main main) {
		pl = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§"); 
		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				// The JalriRio.* node is checked by hasPermission like any other permission name.
				if (p.hasPermission("JalriRio.*")) {
					p.sendMessage("§8[§dMini§5Varo§8] §eCommands");
					p.sendMessage("     §cFor Admins:");
					p.sendMessage("     §3/jalririo");
					p.sendMessage("     §3/jalririo setup");
					p.sendMessage("     §3/setlobby");
					p.sendMessage("     §3/setspawn <number>");
					p.sendMessage("     §3/setmiddle");
					p.sendMessage("     §3/setspectator");
					p.sendMessage("     §3/setdeathmatch <number>");
					p.sendMessage("     §3/start");
					p.sendMessage("     §3/finish");
					p.sendMessage("     §3/jalririo restart");
					p.sendMessage(" ");
					p.sendMessage("     §cFor Players:");
					p.sendMessage("     §3/team <Player> §8~ §7for a team request or to leave a team");
					p.sendMessage("     §3/team accept §8~ §7to accept the team request");
					p.sendMessage("     §3/team deny §8~ §7to deny the team request");
					p.sendMessage("     §3/leave");
					p.sendMessage("     §3/stats [Player]");
					p.sendMessage("  ");
					p.sendMessage("  §3»§e» §dMini§5Varo §bby ExampleDev §e«§3«");
				} else {
					p.sendMessage("§8[§dMini§5Varo§8] §eCommands");
					p.sendMessage("     §cFor Players:");
					p.sendMessage("     §3/team <Player> §8~ §7for a team request or to leave a team");
					p.sendMessage("     §3/team accept §8~ §7to accept the team request");
					p.sendMessage("     §3/team deny §8~ §7to deny the team request");
					p.sendMessage("     §3/leave");
					p.sendMessage("     §3/stats [Player]");
				}
			}
			if (args.length == 1) {		
				// A player without the permission who sends restart gets no message at all.
				if (args[0].equalsIgnoreCase("restart") && p.hasPermission("JalriRio.*")) {
					API.hardRestart();
				}
				if (args[0].equalsIgnoreCase("setup")) {
					if (p.hasPermission("JalriRio.Setup")) {
						p.sendMessage("§e1. §7Import your lobby world, varo world & deathmatch world.");
						p.sendMessage("§e2. §7Set the lobby spawnpoint with §3/setlobby §7in your lobby world.");
						// Both spawn counts in this checklist come from pl.maxPlayers.
						p.sendMessage("§e3. §7Set all §2"+pl.maxPlayers+" §7spawnpoints with §3/setspawn <number> §7in your varo world.");
						p.sendMessage("§e4. §7Set the middlepoint with §3/setmiddle §7in the middle in your varo world.");
						p.sendMessage("§e5. §7Set the spectator spawnpoint with §3/setspectator §7in your varo world.");
						p.sendMessage("§e6. §7Set lootchest at the spawn.");
						p.sendMessage("§e7. §7Set all §2"+pl.maxPlayers+" §7deathmatch spawnpoints with §3/setdeathmatch <number> §7in your deathmatch world.");
						p.sendMessage("§e8. §7Finish the setup with §3/finish.");
						// Reports the same flag that the setup commands check before they allow
						// changes.
						if (API.finished()) {
							p.sendMessage("§eFinished: §2true");
						} else {
							p.sendMessage("§eFinished: §cfalse");
						}
					} else {
						p.sendMessage(noPerm);						
					}
				}
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}
		return true;
	}
}
