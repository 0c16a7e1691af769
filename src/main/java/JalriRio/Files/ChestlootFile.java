package JalriRio.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class ChestlootFile implements Listener {
	
	public static File file = new File("plugins/JalriRio", "Chestloot.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

   public static void saveFile() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
   	
   /**
    * Each entry has the form "id:data, n, n".
    */
   public static void LoadDefaultLoot()
   {
	   List<String> loot = cfg.getStringList("Values");
	   loot.add("0:0, 1, 20"); //Nothing
	   loot.add("298:0, 1, 1"); //Leather Helmet
	   loot.add("299:0, 1, 1"); //Leather Chestplate
	   loot.add("300:0, 1, 1"); //Leather Leggings
	   loot.add("301:0, 1, 1"); //Leather Boots
	   loot.add("334:0, 1, 1"); //Leather
	   loot.add("268:0, 1, 1"); //Wooden Sword
	   loot.add("269:0, 1, 1"); //Wooden Shovel
	   loot.add("270:0, 1, 1"); //Wooden Pickaxe
	   loot.add("271:0, 1, 1"); //Wooden Axe
	   loot.add("290:0, 1, 1"); //Wooden Hoe
	   loot.add("175:0, 1, 15"); //Sunflower
	   loot.add("31:1, 1, 15"); //Tall Grass
	   loot.add("175:2, 1, 10"); //Double Tall Grass
	   // Used only when "Values" is missing. A file that already has the key keeps its own list,
	   // so editing these lines does not change existing files.
	   cfg.addDefault("Values", loot);
	   cfg.options().copyDefaults(true);
	   saveFile();
   }
   

}
