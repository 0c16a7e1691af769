/*
 * Blocks banned items. loadBannedItems turns each "ID:subID" entry of BannedItemsFile into a
 * one-item stack in a static list, and three handlers cancel crafting, inventory clicks and
 * pickups whose item matches an entry by isSimilar, sending the configured message. The handlers
 * match nothing until loadBannedItems has run; it appends without clearing, so a second call
 * duplicates every entry.
 */
package JalriRio.Listeners;

import JalriRio.Files.BannedItemsFile;
import JalriRio.Main;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class BannedItems implements Listener {
	
	private Main pl;

	public BannedItems(Main main)
	{
		pl = main;
	}
	
	private static ArrayList<ItemStack> bannedItems = new ArrayList<>();
	
	/**
	 * Loads the banned items from the file "BannedItems.yml" to a list
	 */
	public static void loadBannedItems() 
	{
		for(String all : BannedItemsFile.cfg.getStringList("Items"))
		{
			// An entry without a colon keeps ID and subID at 0; a non-numeric part makes
			// Integer.valueOf throw NumberFormatException.
			int ID = 0;
			int subID = 0;
			if(all.contains(":"))
			{
			String[] array = all.split(":");
			ID = Integer.valueOf(array[0]);
			subID = Integer.valueOf(array[1]);
			}
			ItemStack Item = new ItemStack(ID, 1, (short) subID);
			bannedItems.add(Item);
		}
	}
	
	@EventHandler
    public void onCraft(CraftItemEvent e) {
        Player p = (Player) e.getWhoClicked();
        ItemStack result = e.getRecipe().getResult();
        String msg = pl.getConfig().getString("Inventories.Banned Items").replace("&", "§");
        if(bannedItems.stream().anyMatch(banned -> banned.isSimilar(result)))
        {
        	e.setCancelled(true);
        	p.sendMessage(msg);
        }
 
    }
	@EventHandler
    public void onBrew(InventoryClickEvent e) {
		// Any NullPointerException in this handler, such as one from a missing message key, is
		// swallowed and the click goes ahead unchanged.
		try
		{
        Player p = (Player) e.getWhoClicked();
        ItemStack result = e.getCurrentItem();
        String msg = pl.getConfig().getString("Inventories.Banned Items").replace("&", "§");
        if(bannedItems.stream().anyMatch(banned -> banned.isSimilar(result)))
        {
        	e.setCancelled(true);
        	p.sendMessage(msg);
        }
		} catch (NullPointerException e1)
		{
			
		}

    }
	@EventHandler
    public void onItemPickUp(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItem().getItemStack();
        String msg = pl.getConfig().getString("Inventories.Banned Items").replace("&", "§");
        if(bannedItems.stream().anyMatch(banned -> banned.isSimilar(item)))
        {
        	e.setCancelled(true);
        	p.sendMessage(msg);
        	// Also removes the dropped item from the world, so it cannot be picked up later.
        	e.getItem().remove();
        }
    }
	
}
