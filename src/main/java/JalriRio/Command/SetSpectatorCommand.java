/*
 * Stores the player's current location as the spectator spawn through API.setTeleportLoc under the
 * key "SpectatorSpawn". The command takes no arguments and checks, in order, that the sender is a
 * player, that setup is not finished and that the player holds the setup permission. Each failed
 * check sends its own config message, with '&' turned into '§'.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpectatorCommand implements CommandExecutor {

	private Main pl;

	public SetSpectatorCommand(Main main) {
		this.pl = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§");

		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");

		String specSpawn = pl.getConfig().getString("Command Messages.Spectator Set").replace("&", "§");

		String Afinished = pl.getConfig().getString("Command Messages.Already Finished").replace("&", "§");

		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");

		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Any argument at all is rejected with the too-many-arguments message before the
			// finished and permission checks run.
			if (args.length == 0) {
				if (!API.finished()) {
					if (p.hasPermission("JalriRio.Setup")) {
						API.setTeleportLoc("SpectatorSpawn", p.getWorld().getName(), p.getLocation().getX(),
								p.getLocation().getY(), p.getLocation().getZ(), p.getLocation().getYaw(),
								p.getLocation().getPitch());
						p.sendMessage(specSpawn);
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
