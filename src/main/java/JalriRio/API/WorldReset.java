/*
 * Keeps a copy of a world's folder under plugins/JalriRio/Backup and puts it back later. saveWorld
 * flushes the world to disk and copies its folder to the backup. resetWorld unloads the world
 * without saving and copies the backup over the old folder. Both go through copy, which deletes
 * the target first and then copies the source tree path by path.
 */
package JalriRio.API;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.Listener;

public class WorldReset implements Listener {

	/**
	 * The path is relative to the server's working directory, and nothing is created on disk here.
	 */
	public static File backup(String world) {
		return new File("plugins/JalriRio/Backup", world);
	}

	/**
	 * Copies the world's folder to its backup in plugins/JalriRio
	 */
	public static void saveWorld(World world) {
		world.save();
		copy(world.getWorldFolder(), backup(world.getName()));
	}

	/**
	 * Unloads the world without saving and puts its backup back
	 */
	public static void resetWorld(World world) {
		File folder = world.getWorldFolder();
		// Unloading without saving keeps the server from writing its changed chunks over the
		// restored files.
		Bukkit.unloadWorld(world, false);
		copy(backup(world.getName()), folder);
	}

	private static void copy(File from, File to) {
		try {
			delete(to);
			// The parent must exist so that the first walked path, the source root, can be copied
			// as the new top folder.
			to.getParentFile().mkdirs();
			try (Stream<Path> paths = Files.walk(from.toPath())) {
				for (Path p : (Iterable<Path>) paths::iterator) {
					// Files.walk gives each directory before its contents, so every folder exists
					// before the files inside it are copied.
					Files.copy(p, to.toPath().resolve(from.toPath().relativize(p)), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			// A failure stops the copy partway and is only printed, so callers cannot tell that
			// the target is incomplete.
			e.printStackTrace();
		}
	}

	private static void delete(File folder) throws IOException {
		if (!folder.exists()) return;
		try (Stream<Path> paths = Files.walk(folder.toPath())) {
			// Reverse path order puts children before their parent, so each directory is already
			// empty when File.delete reaches it.
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}
}
