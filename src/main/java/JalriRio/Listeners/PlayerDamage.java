/*
 * Controls damage, hunger and mob targeting from the plugin's phase flags and its Alive and
 * Spectator lists, and acts only while API.finished() returns true, except for mob targeting.
 * onDMG also drives team building in the lobby: hitting a player with the named teammate-selector
 * sword writes an invite or removes a team pairing in TeamsFile. During the arena phase it reads
 * the same Teams lists to block damage between mutual teammates.
 */
package JalriRio.Listeners;

import JalriRio.API.API;
import JalriRio.Files.TeamsFile;
import JalriRio.Main;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class PlayerDamage implements Listener {
	
	private Main pl;
	
	public PlayerDamage(Main main) {
		this.pl = main;
	}
	
	/**
	 * Monsters, experience orbs and golems that pick a spectator have their target cleared, so
	 * they ignore spectators.
	 */
	@EventHandler
	public void onEntityTarget(EntityTargetEvent e) {
		Entity en = e.getEntity();
		
		if(e.getTarget() instanceof Player) {
			Player p = (Player) e.getTarget();
			if(pl.Spectator.contains(p.getName())) {
				if(en instanceof Monster || en instanceof ExperienceOrb || en instanceof Golem) {
					e.setTarget(null);
				}
			}
		}
		
	}
	
@EventHandler	
	public void onHunger(FoodLevelChangeEvent e) {
		Player p = (Player)e.getEntity();
		// Hunger stays at 20 for Alive players in the lobby and waiting phases and for spectators
		// in any phase, while Alive players get hungry normally in the arena phase.
		if(API.finished()) {
			if(pl.Alive.contains(p.getName())) {
				if(pl.LobbyPhase == true) {
					e.setFoodLevel(20);
				}
				if(pl.ArenaWaitingPhase == true) {
					e.setFoodLevel(20);
				}
			}else if(pl.Spectator.contains(p.getName())) {
				e.setFoodLevel(20);
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(API.finished()) {
				// ArenaPhase decides last: Alive players take damage only in ArenaPhase, and
				// spectators never take damage.
				if(pl.Alive.contains(p.getName())) {
					if(pl.LobbyPhase == true) {
						e.setCancelled(true);
					}
					if(pl.ArenaWaitingPhase == true) {
						e.setCancelled(true);
					}
					if(pl.ArenaPhase == true) {
							e.setCancelled(false);
					} else {
						e.setCancelled(true);
					}
				}else if(pl.Spectator.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		}

	}
	
	/**
	 * HIGH priority runs after NORMAL handlers such as onDamage, so the cancel state set here wins
	 * for entity-on-entity hits.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onDMG(EntityDamageByEntityEvent e) {
		String TrS = pl.getConfig().getString("Team Command.Team Request.Sender").replace("&", "§");
		String TrT = pl.getConfig().getString("Team Command.Team Request.Target").replace("&", "§");
		String Tl = pl.getConfig().getString("Team Command.Team Leave.Message").replace("&", "§");
		
		if(API.finished()) {
			Entity target = e.getEntity();
			Entity damager = e.getDamager();
			
			// In the lobby every such hit is cancelled, and a player-on-player hit can still act
			// as the teammate selector below.
			if(pl.LobbyPhase == true) {
				e.setCancelled(true);
					if((damager instanceof Player) && (target instanceof Player)) {
							Player dmger = (Player) e.getDamager();
							Player t = (Player) e.getEntity();
								// Hitting a player with the teammate selector sends a team request, or leaves the team if already teamed
								if((dmger.getItemInHand().getType() == Material.DIAMOND_SWORD) && (pl.getConfig().getString("Join and Quit.Join.Items.Select Teammate.Display Name").replace("&", "§").equalsIgnoreCase(dmger.getItemInHand().getItemMeta().getDisplayName()))) {
									
										// If the target is not yet in the damager's team, the
										// invite is keyed by the target, so a newer request to the
										// same target replaces the older one: A hitting B stores
										// Invites.B = A.
										if(!TeamsFile.cfg.getStringList("Teams." + dmger.getName()).contains(t.getName())) {
										TeamsFile.cfg.set("Invites." + t.getName(), dmger.getName());
										TeamsFile.saveFile();
										dmger.sendMessage(TrS.replace("[PLAYER]", t.getDisplayName()));
										t.sendMessage(TrT.replace("[PLAYER]", dmger.getDisplayName()));
										API.sendTeamRequestMessage(t);
										}else {
											// If they are already teamed, each name is removed
											// from the other's list and both players get the leave
											// message, so a second selector hit undoes the team.
											List<String> list = TeamsFile.cfg.getStringList("Teams." + dmger.getName());
											List<String> list2 = TeamsFile.cfg.getStringList("Teams." + t.getName());
											list.remove(t.getName());
											list2.remove(dmger.getName());
											TeamsFile.cfg.set("Teams." + dmger.getName(), list);
											TeamsFile.cfg.set("Teams." + t.getName(), list2);
											TeamsFile.saveFile();
											dmger.sendMessage(Tl.replace("[PLAYER]", t.getDisplayName()));
											t.sendMessage(Tl.replace("[PLAYER]", dmger.getDisplayName()));
										}
									
							}
					}
			}
			if(pl.ArenaWaitingPhase == true) {
				e.setCancelled(true);
			}
			if(pl.ArenaPhase == true) {
						// Damage is cancelled only when each name is in the other's Teams list. If
						// A's list holds B but B's list lacks A, the hit goes through. If either
						// name is missing from Alive, the cancel state is left as it was.
						if(pl.Alive.contains(target.getName()) && pl.Alive.contains(damager.getName())) {
								if((damager instanceof Player) && (target instanceof Player)) {
									
									List<String> list = TeamsFile.cfg.getStringList("Teams." + damager.getName());
									List<String> list2 = TeamsFile.cfg.getStringList("Teams." + target.getName());
									
									if(list.contains(target.getName()) && list2.contains(damager.getName())) {
										if(pl.Alive.contains(damager.getName()) && pl.Alive.contains(target.getName())) {
											e.setCancelled(true);
										}
									}else {
										if(pl.Alive.contains(damager.getName()) && pl.Alive.contains(target.getName())) {
												e.setCancelled(false);
											}else if(pl.Spectator.contains(damager.getName()) && pl.Alive.contains(target.getName())) {
												e.setCancelled(false);
											}else if(pl.Spectator.contains(target.getName())) {
												e.setCancelled(false);
											}
									}
								}
					}
					// A hit from a spectator player is always cancelled, overriding the result
					// above.
					if(pl.Spectator.contains(damager.getName())) {
						if((damager instanceof Player)){
							e.setCancelled(true);
						}
					}
				}else {
					e.setCancelled(true);
				}
		}
	}
}
