/*
 * Lets a player with the start permission begin the lobby countdown, then gives every name in the
 * plugin's in-game list the lobby scoreboard. With exactly one player online, only an operator may
 * start, and a non-operator in that case gets no message.
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {

	private Main pl;

	public StartCommand(Main main) {
		this.pl = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§");

		String noPerm = pl.getConfig().getString("Command Messages.No Permissions").replace("&", "§");

		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (p.hasPermission("JalriRio.Start")) {
					// Any online count other than one, including zero, takes this path with no
					// operator check.
					if (Bukkit.getOnlinePlayers().size() != 1) {
						API.startLobbyCountdown();
						// Each stored name is resolved to an online Player by name before the
						// lobby scoreboard is set.
						for (String all : pl.inGame) {
							API.setLobbyScoreboard(Bukkit.getPlayer(all));
						}
						return true;
					} else {
						// Only operators may start a round with a single player online
						if (p.isOp()) {
							API.startLobbyCountdown();
							for (String all : pl.inGame) {
								API.setLobbyScoreboard(Bukkit.getPlayer(all));
							}
							return true;
						}
					}
				} else {
					p.sendMessage(noPerm);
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
