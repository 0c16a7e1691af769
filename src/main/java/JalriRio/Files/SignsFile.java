/*
 * Loads Signs.yml, which HeadWall fills with Sings.<n> positions and facings, when the class
 * initialises; saveFile writes it back and prints any IOException.
 */
package JalriRio.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class SignsFile implements Listener{

	public static File file = new File("plugins/JalriRio", "Signs.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

   public static void saveFile() {
        try {
            cfg.save(file);
        } catch (IOException d) {
            d.printStackTrace();
        }
    }
   	
}
