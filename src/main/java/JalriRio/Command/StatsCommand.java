/*
 * Shows kill, death, kill/death ratio and win totals from Stats, for the sender when there is no
 * argument or for a named player when there is one. A named player is looked up as an
 * OfflinePlayer and shown only if Stats has a record for that UUID; otherwise the stats error
 * message is sent. Both branches build the same header, lines and footer from config, filling [P]
 * with the shown player's name.
 */
package JalriRio.Command;

import JalriRio.API.Stats;
import JalriRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

	private Main pl;

	public StatsCommand(Main main) {
		this.pl = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§");

		String arguments = pl.getConfig().getString("Command Messages.Too Many Arguments").replace("&", "§");

		String StatsError = pl.getConfig().getString("Command Messages.Stats Error").replace("&", "§");

		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 0) {
				String header = pl.getConfig().getString("Command Messages.Stats Header")
						.replace("[P]", p.getName()).replace("&", "§");

				String KillsMsg = pl.getConfig().getString("Command Messages.Stats Kills").replace("&", "§");

				String DeathsMsg = pl.getConfig().getString("Command Messages.Stats Deaths").replace("&", "§");

				String KDMsg = pl.getConfig().getString("Command Messages.Stats K/D").replace("&", "§");

				String WinsMsg = pl.getConfig().getString("Command Messages.Stats Wins").replace("&", "§");

				String footer = pl.getConfig().getString("Command Messages.Stats Footer").replace("[P]", p.getName())
						.replace("&", "§");

				int kills = Stats.getKills(p.getUniqueId());
				int deaths = Stats.getDeaths(p.getUniqueId());
				int wins = Stats.getWins(p.getUniqueId());

				// Rounds the ratio to two decimals: 7 kills and 3 deaths give 2.333..., times 100
				// is 233.33, Math.round gives 233, and dividing by 100 gives 2.33. With zero
				// deaths the double division gives Infinity, or NaN for 0/0, which the branch
				// below never prints.
				double kd = (double) kills / deaths;
				kd *= 100;
				kd = Math.round(kd);
				kd /= 100;

				// With no deaths the ratio shown is the kill count itself as a double, so 5 kills
				// displays 5.0, and the death count is printed as the fixed text "§e0".
				if (deaths == 0) {
					p.sendMessage(header);
					p.sendMessage(KillsMsg + kills);
					p.sendMessage(DeathsMsg + "§e0");
					p.sendMessage(KDMsg + (double) kills);
					p.sendMessage(WinsMsg + wins);
					p.sendMessage(footer);
				} else {
					p.sendMessage(header);
					p.sendMessage(KillsMsg + kills);
					p.sendMessage(DeathsMsg + deaths);
					p.sendMessage(KDMsg + kd);
					p.sendMessage(WinsMsg + wins);
					p.sendMessage(footer);
				}
			} else if (args.length == 1) {
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				// Bukkit returns an OfflinePlayer even for a name that never joined, so this
				// lookup in Stats is what decides between showing totals and sending the error.
				if (Stats.PlayerExists(t.getUniqueId())) {
					String header = pl.getConfig().getString("Command Messages.Stats Header").replace("[P]", t.getName())
							.replace("&", "§");

					String KillsMsg = pl.getConfig().getString("Command Messages.Stats Kills").replace("&", "§");

					String DeathsMsg = pl.getConfig().getString("Command Messages.Stats Deaths").replace("&", "§");

					String KDMsg = pl.getConfig().getString("Command Messages.Stats K/D").replace("&", "§");

					String WinsMsg = pl.getConfig().getString("Command Messages.Stats Wins").replace("&", "§");

					String footer = pl.getConfig().getString("Command Messages.Stats Footer").replace("[P]", t.getName())
							.replace("&", "§");

					int kills = Stats.getKills(t.getUniqueId());
					int deaths = Stats.getDeaths(t.getUniqueId());
					int wins = Stats.getWins(t.getUniqueId());

					double kd = (double) kills / deaths;
					kd *= 100;
					kd = Math.round(kd);
					kd /= 100;

					if (deaths == 0) {
						p.sendMessage(header);
						p.sendMessage(KillsMsg + kills);
						p.sendMessage(DeathsMsg + "§e0");
						p.sendMessage(KDMsg + (double) kills);
						p.sendMessage(WinsMsg + wins);
						p.sendMessage(footer);
					} else {
						p.sendMessage(header);
						p.sendMessage(KillsMsg + kills);
						p.sendMessage(DeathsMsg + deaths);
						p.sendMessage(KDMsg + kd);
						p.sendMessage(WinsMsg + wins);
						p.sendMessage(footer);
					}
				} else {
					p.sendMessage(StatsError);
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
