// Stand-in for Bukkit's World (Minecraft is not rebuilt here): a folder whose blocks are kept in blocks.yml.
package org.bukkit;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.Yaml;

public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new LinkedHashMap<>();

	// blocks.yml: "X,Y,Z": {type: NAME, lines: [...], owner: NAME, items: ["SLOT:ID:SUB:AMOUNT[:NAME]"]}
	public World(Server server, String name) {
		this.server = server;
		this.name = name;
		File f = new File(getWorldFolder(), "blocks.yml");
		getWorldFolder().mkdirs();
		if (f.exists()) try (Reader r = Files.newBufferedReader(f.toPath())) {
			new Yaml().<Map<String, Map<String, Object>>>load(r).forEach((k, v) -> {
				String[] c = k.split(",");
				Block b = getBlockAt(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
				b.setType(Material.valueOf((String) v.get("type")));
				if (v.containsKey("lines")) b.lines = ((List<String>) v.get("lines")).toArray(new String[4]);
				b.owner = (String) v.get("owner");
				if (v.containsKey("items")) for (String s : (List<String>) v.get("items")) {
					String[] i = s.split(":", 5);
					ItemStack it = new ItemStack(Integer.parseInt(i[1]), Integer.parseInt(i[3]), Short.parseShort(i[2]));
					if (i.length > 4) { ItemMeta meta = it.getItemMeta(); meta.setDisplayName(i[4]); it.setItemMeta(meta); }
					b.inventory.setItem(Integer.parseInt(i[0]), it);
				}
			});
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Writes only non-air blocks to blocks.yml, whereas Bukkit saves chunk data to region files.
	 */
	public void save() {
		Map<String, Object> m = new LinkedHashMap<>();
		blocks.forEach((k, b) -> {
			if (b.getType() == Material.AIR) return;
			Map<String, Object> v = new LinkedHashMap<>();
			m.put(k, v);
			v.put("type", b.getType().name());
			if (b.lines != null) v.put("lines", Arrays.asList(b.lines));
			if (b.owner != null) v.put("owner", b.owner);
			if (b.inventory == null) return;
			List<String> items = new ArrayList<>();
			v.put("items", items);
			for (int i = 0; i < b.inventory.getSize(); i++) {
				ItemStack it = b.inventory.getItem(i);
				if (it != null) items.add(i + ":" + it.getTypeId() + ":" + it.getDurability() + ":" + it.getAmount() + (it.getItemMeta().hasDisplayName() ? ":" + it.getItemMeta().getDisplayName() : ""));
			}
		});
		try (Writer w = Files.newBufferedWriter(new File(getWorldFolder(), "blocks.yml").toPath())) { new Yaml().dump(m, w); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public String getName() { return name; }
	public File getWorldFolder() { return new File(server.dir, name); }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z)); }
	/**
	 * This is a fixed point, unlike Bukkit, which returns the world's own stored spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
	/**
	 * setThundering and playEffect do nothing here, while Bukkit changes the weather and shows the
	 * effect.
	 */
	public void setThundering(boolean thundering) {}
	public void playEffect(Location l, Effect e, int data) {}
}
