/*
 * Manages team invites and membership during the lobby phase, keeping everything in TeamsFile.cfg.
 * "Invites.<target>" holds the inviter's name, and "Teams.<player>" holds a list of teammate names
 * kept on both sides. The single argument is either a player name, which sends an invite or, if
 * the two are already teamed, removes them from each other's lists, or "accept"/"deny", which acts
 * on the invite waiting for the sender. Each change is written out with TeamsFile.saveFile().
 */
package JalriRio.Command;

import JalriRio.API.API;
import JalriRio.Files.TeamsFile;
import JalriRio.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamCommand implements CommandExecutor {

	private Main pl;

	public TeamCommand(Main main) {
		this.pl = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		String noPlayer = pl.getConfig().getString("Command Messages.No Player").replace("&", "§");

		String invalidArgs = pl.getConfig().getString("Command Messages.Invalid Argument").replace("&", "§");

		String arguments = pl.getConfig().getString("Command Messages.Too Many/Few Arguments").replace("&", "§");

		String TrS = pl.getConfig().getString("Team Command.Team Request.Sender").replace("&", "§");

		String TrT = pl.getConfig().getString("Team Command.Team Request.Target").replace("&", "§");

		String Tl = pl.getConfig().getString("Team Command.Team Leave.Message").replace("&", "§");

		String TrA = pl.getConfig().getString("Team Command.Team Request Accepted.Message").replace("&", "§");

		String TrDs = pl.getConfig().getString("Team Command.Team Request Denied.Sender").replace("&", "§");

		String TrDt = pl.getConfig().getString("Team Command.Team Request Denied.Target").replace("&", "§");

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 1) {
				// Outside the lobby phase the command does nothing and sends no message.
				if (pl.LobbyPhase) {
					if (!args[0].equalsIgnoreCase("accept") && !args[0].equalsIgnoreCase("deny")) {
						Player t = Bukkit.getPlayer(args[0]);

						// An offline name, or the sender naming themselves, ends the command
						// silently.
						if (t == null || t == p) {
							return true;
						}

						if (!TeamsFile.cfg.getStringList("Teams." + p.getName()).contains(t.getName())) {
							// Each target keeps a single pending invite, so a newer invite to the
							// same player overwrites the earlier inviter's name.
							TeamsFile.cfg.set("Invites." + t.getName(), p.getName());
							TeamsFile.saveFile();
							p.sendMessage(TrS.replace("[PLAYER]", t.getDisplayName()));
							t.sendMessage(TrT.replace("[PLAYER]", p.getDisplayName()));
							API.sendTeamRequestMessage(t);
						} else {
							// Already teamed with the target: leave the team instead
							List<String> list1 = TeamsFile.cfg.getStringList("Teams." + p.getName());

							List<String> list2 = TeamsFile.cfg.getStringList("Teams." + t.getName());

							list1.remove(t.getName());

							list2.remove(p.getName());

							TeamsFile.cfg.set("Teams." + p.getName(), list1);

							TeamsFile.cfg.set("Teams." + t.getName(), list2);

							TeamsFile.saveFile();

							p.sendMessage(Tl.replace("[PLAYER]", t.getDisplayName()));
							t.sendMessage(Tl.replace("[PLAYER]", p.getDisplayName()));
						}
					} else {
						if (args[0].equalsIgnoreCase("accept")) {
							// Accepting appends each name to the other's list, so A inviting B
							// yields Teams.A=[B] and Teams.B=[A]. The invite entries of both
							// players are cleared, and the lists are saved even when the inviter
							// is offline and no messages are sent.
							if (TeamsFile.cfg.contains("Invites." + p.getName())) {
								String inviter = TeamsFile.cfg.getString("Invites." + p.getName());
								Player inviterPlayer = Bukkit.getPlayer(inviter);

								if (inviterPlayer != null) {
									p.sendMessage(TrA.replace("[PLAYER]", inviterPlayer.getDisplayName()));
									inviterPlayer.sendMessage(TrA.replace("[PLAYER]", p.getDisplayName()));
								}

								List<String> list1 = TeamsFile.cfg.getStringList("Teams." + p.getName());

								list1.add(inviter);

								List<String> list2 = TeamsFile.cfg.getStringList("Teams." + inviter);

								list2.add(p.getName());

								TeamsFile.cfg.set("Invites." + inviter, null);
								TeamsFile.cfg.set("Invites." + p.getName(), null);
								TeamsFile.cfg.set("Teams." + p.getName(), list1);
								TeamsFile.cfg.set("Teams." + inviter, list2);

								TeamsFile.saveFile();
							}
						} else if (args[0].equalsIgnoreCase("deny")) {
							if (TeamsFile.cfg.contains("Invites." + p.getName())) {
								String inviter = TeamsFile.cfg.getString("Invites." + p.getName());
								Player inviterPlayer = Bukkit.getPlayer(inviter);
								// Denying clears both players' invite entries and saves before any
								// messages go out, and it notifies only when the inviter is
								// online.
								TeamsFile.cfg.set("Invites." + inviter, null);
								TeamsFile.cfg.set("Invites." + p.getName(), null);

								TeamsFile.saveFile();

								if (inviterPlayer != null) {
									p.sendMessage(TrDs.replace("[PLAYER]", inviterPlayer.getDisplayName()));
									inviterPlayer.sendMessage(TrDt.replace("[PLAYER]", p.getDisplayName()));
								}
							}
						} else {
							p.sendMessage(invalidArgs);
						}
					}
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
