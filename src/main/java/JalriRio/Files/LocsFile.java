/*
 * Loads Locations.yml into the shared cfg_locs when the class initialises; saveFile writes it back
 * to the same file and prints any IOException instead of throwing it.
 */
package JalriRio.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class LocsFile implements Listener
{
	public static File file = new File("plugins/JalriRio", "Locations.yml");
    public static FileConfiguration cfg_locs = YamlConfiguration.loadConfiguration(file);

   public static void saveFile() {
        try {
            cfg_locs.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
   	
	
}
