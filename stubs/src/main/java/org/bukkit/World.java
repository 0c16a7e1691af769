// Stand-in for Bukkit's World (Minecraft is not rebuilt here): a folder of the server whose blocks are kept in blocks.yml, only what JalriRio calls.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.*;

public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new LinkedHashMap<>();

	// blocks.yml: "X,Y,Z": {type: NAME, data: N, lines: [...], owner: NAME, skull: TYPE, items: ["SLOT:ID:SUB:AMOUNT[:NAME]"]}
	public World(Server server, String name) {
		this.server = server;
		this.name = name;
		File f = new File(getWorldFolder(), "blocks.yml");
		getWorldFolder().mkdirs();
		if (f.exists()) try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
			Map<String, Map<String, Object>> m = new Yaml().load(r);
			if (m != null) m.forEach((k, v) -> {
				String[] c = k.split(",");
				Block b = getBlockAt(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
				b.setType(Material.valueOf((String) v.get("type")));
				if (v.containsKey("data")) b.data = ((Number) v.get("data")).byteValue();
				if (v.containsKey("lines")) b.lines = ((List<String>) v.get("lines")).toArray(new String[4]);
				if (v.containsKey("owner")) b.owner = (String) v.get("owner");
				if (v.containsKey("skull")) b.skullType = SkullType.valueOf((String) v.get("skull"));
				if (v.containsKey("items")) for (String s : (List<String>) v.get("items")) {
					String[] i = s.split(":", 5);
					ItemStack it = new ItemStack(Integer.parseInt(i[1]), Integer.parseInt(i[3]), Short.parseShort(i[2]));
					if (i.length > 4) { ItemMeta meta = it.getItemMeta(); meta.setDisplayName(i[4]); it.setItemMeta(meta); }
					b.inventory.setItem(Integer.parseInt(i[0]), it);
				}
			});
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public void save() {
		Map<String, Object> m = new LinkedHashMap<>();
		blocks.forEach((k, b) -> {
			if (b.getType() == Material.AIR) return;
			Map<String, Object> v = new LinkedHashMap<>();
			v.put("type", b.getType().name());
			if (b.data != 0) v.put("data", (int) b.data);
			if (b.lines != null) v.put("lines", Arrays.asList(b.lines));
			if (b.owner != null) v.put("owner", b.owner);
			if (b.skullType != null) v.put("skull", b.skullType.name());
			if (b.inventory != null) {
				List<String> items = new ArrayList<>();
				for (int i = 0; i < b.inventory.getSize(); i++) {
					ItemStack it = b.inventory.getItem(i);
					ItemMeta meta = it == null ? null : it.getItemMeta();
					if (it != null) items.add(i + ":" + it.getTypeId() + ":" + it.getDurability() + ":" + it.getAmount() + (meta != null && meta.hasDisplayName() ? ":" + meta.getDisplayName() : ""));
				}
				v.put("items", items);
			}
			m.put(k, v);
		});
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		getWorldFolder().mkdirs();
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(getWorldFolder(), "blocks.yml")), StandardCharsets.UTF_8)) { new Yaml(o).dump(m, w); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public String getName() { return name; }
	public File getWorldFolder() { return new File(server.dir, name); }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z)); }
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
	public void setThundering(boolean thundering) {}
	public void playEffect(Location l, Effect e, int data) {}
	public List<Player> getPlayers() {
		List<Player> l = new ArrayList<>();
		for (Player p : server.getOnlinePlayers()) if (p.getWorld() == this) l.add(p);
		return l;
	}
}
