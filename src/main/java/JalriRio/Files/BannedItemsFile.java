/*
 * Loads BannedItems.yml from plugins/JalriRio into the shared cfg when the class initialises;
 * saveFile writes it back and prints any IOException instead of throwing it.
 */
package JalriRio.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class BannedItemsFile implements Listener {
	
	public static File file = new File("plugins/JalriRio", "BannedItems.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

   public static void saveFile() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
   	
   public static void LoadDefaultBannedItems()
   {
	   // The current list plus two "ID:subID" entries becomes the default, so with copyDefaults
	   // the entries are written only when Items is unset.
	   List<String> list = cfg.getStringList("Items");
	   list.add("322:1"); //Gold Apple
	   list.add("381:0"); //Ender Eye
	   cfg.addDefault("Items", list);
	   cfg.options().copyDefaults(true);
	   saveFile();
   }
}
