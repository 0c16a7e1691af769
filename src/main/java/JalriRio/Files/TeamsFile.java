/*
 * Holds the team data from plugins/JalriRio/Teams.yml as one static configuration, loaded when the
 * class is first used. saveFile writes that configuration back, and delete removes the file
 * without clearing cfg.
 */
package JalriRio.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class TeamsFile implements Listener{

	public static File file = new File("plugins/JalriRio", "Teams.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

   public static void saveFile() {
        try {
            cfg.save(file);
        } catch (IOException d) {
            d.printStackTrace();
        }
    }

   public static void delete() {
        file.delete();
    }
}
