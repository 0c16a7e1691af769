/*
 * Fills a chest with weighted random loot the first time it is right-clicked while the arena phase
 * is on, then remembers its location so later clicks leave it alone.
 */
package JalriRio.Listeners;

import JalriRio.Files.ChestlootFile;
import JalriRio.Main;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestLoot implements Listener {

	private Main pl;

	public ChestLoot(Main main) {
		this.pl = main;
	}

	private ArrayList<Location> filled = new ArrayList<Location>();
	private Random r = new Random();

	@EventHandler
	public void onChestOpen(PlayerInteractEvent e) {
		if(!pl.ArenaPhase || e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		if(!(e.getClickedBlock().getState() instanceof Chest) || filled.contains(e.getClickedBlock().getLocation())) return;
		filled.add(e.getClickedBlock().getLocation());
		Chest chest = (Chest) e.getClickedBlock().getState();
		Inventory inv = chest.getInventory();
		inv.clear();
		int total = 0;
		for(String all : ChestlootFile.cfg.getStringList("Values")) {
			// Each Values entry reads "ID:DATA, AMOUNT, WEIGHT", and the total is the sum of all
			// weights. An empty list gives a total of 0, and nextInt then throws.
			total += Integer.valueOf(all.split(", ")[2].trim());
		}
		for(int i = 0; i < inv.getSize(); i++) {
			// With weights 5, 3 and 2 the total is 10. A draw of 6 passes the first entry (6-5=1)
			// and stops at the second (1-3<0), so each entry wins in proportion to its weight.
			int w = r.nextInt(total);
			for(String all : ChestlootFile.cfg.getStringList("Values")) {
				String[] value = all.split(", ");
				w -= Integer.valueOf(value[2].trim());
				if(w < 0) {
					String[] id = value[0].split(":");
					// An id of 0 leaves the slot empty, so an entry can stand for no item.
					if(!id[0].equals("0")) {
						inv.setItem(i, new ItemStack(Integer.valueOf(id[0]), Integer.valueOf(value[1].trim()), Short.valueOf(id[1])));
					}
					break;
				}
			}
		}
	}
}
