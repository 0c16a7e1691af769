/*
 * Handles the lobby and spectator hotbar items and the spectator menu. Right-clicking an item
 * whose type ID and display name match the configured Leave, Spectator Teleport or Start entry
 * sends the player to the fallback server, opens the teleport inventory, or, with JalriRio.Start,
 * starts the lobby countdown and refreshes every in-game player's scoreboard. Spectators cannot
 * drop or move items, can teleport through the menu's skulls, and sneaking switches first-person
 * spectators back to the other mode.
 */
package JalriRio.Listeners;

import JalriRio.API.API;
import JalriRio.Main;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class ItemClick implements Listener {
	
	private Main pl;
	
	public ItemClick(Main main)
	{
		pl = main;
	}
	
	/**
	 * Players in first-person spectating; onSneak acts only on those who are also listed in
	 * Spectator.
	 */
	public static ArrayList<Player> egoSpectating = new ArrayList<Player>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		String server = pl.getConfig().getString("Config.Fallback Server");
		Player p = e.getPlayer();
		// A right-click with an empty hand or an item without a display name throws
		// NullPointerException, which is swallowed so nothing happens.
		try 
		{
		if((e.getAction() == Action.RIGHT_CLICK_AIR) || ((e.getAction() == Action.RIGHT_CLICK_BLOCK)))
		{
		if(e.getItem().getTypeId() == (pl.getConfig().getInt("Join and Quit.Join.Items.Leave.ID")))
		{
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Join and Quit.Join.Items.Leave.Display Name").replace("&", "§")))
			{
				API.connectToServer(p, server);
			}
		}
		if(e.getItem().getTypeId() == (pl.getConfig().getInt("Join and Quit.Join.Items.Spectator Teleport.ID")))
		{
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Join and Quit.Join.Items.Spectator Teleport.Display Name").replace("&", "§")))
			{
				API.openTeleportInv(p);
			}
		}
		if(e.getItem().getTypeId() == (pl.getConfig().getInt("Join and Quit.Join.Items.Start.ID")))
		{
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Join and Quit.Join.Items.Start.Display Name").replace("&", "§")))
			{
				if(p.hasPermission("JalriRio.Start"))
				{
					API.startLobbyCountdown();
			        for(String all : pl.inGame)
			        {
				      API.setLobbyScoreboard(Bukkit.getPlayer(all));
			        }
				return;
				}
			}
		}
		}
		} catch (NullPointerException e1)
		{
			
		}
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e)
	{
		Player p = e.getPlayer();
		if(pl.LobbyPhase) {
		// The lobby check runs first, so the spectator check after it still cancels a spectator's
		// drop.
		e.setCancelled(false); 
		}
		if(pl.Spectator.contains(p.getName())){
		e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		String name = pl.getConfig().getString("Inventories.Spectator Teleport.Name").replace("&", "§");
		try {
		if(API.finished())
		{
		if(pl.LobbyPhase) {
		e.setCancelled(false);
		}
		if(pl.Spectator.contains(p.getName())){
			e.setCancelled(true);
				if(e.getCurrentItem().getType() == Material.SKULL_ITEM)
				{
					if(e.getInventory().getName().equalsIgnoreCase(name))
					{
						
					// The target is found by the skull's display name with colours stripped; if no
					// online player matches, target is null and the resulting NullPointerException
					// is swallowed.
					Player target = Bukkit.getPlayerExact(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
					// A left click teleports 10 blocks above the target; any other click type
					// starts first-person spectating of the target.
					if(e.getClick() == ClickType.LEFT)
					{
						Location loc = target.getLocation().add(0, 10, 0);
						p.teleport(loc);
						p.sendMessage(pl.getConfig().getString("Inventories.Spectator Teleport.Teleport Message")
								.replace("[PLAYER]", target.getDisplayName()).replace("&", "§"));
					}else {
						API.setFPSpectator(p, target);
					}
				}
			}
		 }
		}
		} catch (NullPointerException e1)
		{
			
		}
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e)
	{
		Player p = e.getPlayer();
		if(pl.Spectator.contains(p.getName()))
		{
			if(egoSpectating.contains(p)){
				API.setTPSpectator(p);
			}
		}
	}
	

}
