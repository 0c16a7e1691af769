// Stand-in for CraftBukkit's console (Minecraft is not rebuilt here): one line an action (the README's table).
package org.bukkit.craftbukkit;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.*;

public final class Console {
	private final Server s;
	private final String[] w;
	private String n;

	private Console(Server s, String[] w) { this.s = s; this.w = w; }

	public static void run(Server s, String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) return;
		if (s.stopped) { s.out("server stopped, ignored: " + line); return; }
		try { new Console(s, line.split("\\s+")).exec(line); } catch (Throwable t) { t.printStackTrace(); s.out("error in '" + line + "': " + t); }
	}

	private <E extends Event> E call(E e) { s.getPluginManager().callEvent(e); return e; }
	private boolean cancelled(Event e) { return call(e).isCancelled(); }
	// true (and says so) when the event was cancelled
	private boolean no(Event e, String what) {
		boolean c = cancelled(e);
		if (c) s.out(n + " " + what + " cancelled");
		return c;
	}
	private int i(int k) { return Integer.parseInt(w[k]); }
	private double d(int k) { return Double.parseDouble(w[k]); }
	private String xyz() { return w[2] + " " + w[3] + " " + w[4]; }
	private Player player(String name) { return Objects.requireNonNull(s.getPlayerExact(name), name + " is not online"); }
	private World world(String name) { return Objects.requireNonNull(s.getWorld(name), "no world " + name); }
	private ItemStack stack(String idSub) {
		String[] a = idSub.split(":");
		return new ItemStack(Integer.parseInt(a[0]), a.length > 2 ? Integer.parseInt(a[2]) : 1, a.length > 1 ? Short.parseShort(a[1]) : 0);
	}

	private void exec(String line) {
		switch (w[0]) {
		case "join":
			boolean op = w.length > 2 && w[2].equals("op");
			s.join(w[1], op, Arrays.asList(w).subList(op ? 3 : 2, w.length));
			return;
		case "quit": s.quit(player(w[1])); return;
		case "stop": s.shutdown(); return;
		case "wait":
			long t = 0;
			// Runs round(seconds × 20) scheduler ticks back to back with no real delay, unlike a
			// live server at 20 ticks a second; "wait 1.5" gives 30 ticks, or fewer if the server
			// stops.
			for (; t < Math.round(d(1) * 20) && !s.stopped; t++) s.getScheduler().tick();
			s.out("waited " + Location.num(t / 20.0) + " s" + (s.stopped ? ", server stopped" : ""));
			return;
		case "ping": s.out("motd: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd()); return;
		case "weather": s.out("weather " + w[1] + (cancelled(new WeatherChangeEvent(world(w[1]))) ? " change cancelled" : " changed")); return;
		case "portal": s.out("portal " + w[1] + (cancelled(new PortalCreateEvent(world(w[1]))) ? " cancelled" : " created")); return;
		case "explode": {
			World wd = world(w[1]);
			List<Block> blocks = new ArrayList<>();
			for (int k = 0; k < 27; k++) {
				// Each blast here is the non-air blocks of the 3×3×3 cube around the point, with
				// no exploding entity, unlike real explosions; k = 14 gives offsets 0, 0, +1.
				Block b = wd.getBlockAt(i(2) + k / 9 - 1, i(3) + k / 3 % 3 - 1, i(4) + k % 3 - 1);
				if (b.getType() != Material.AIR) blocks.add(b);
			}
			EntityExplodeEvent e = new EntityExplodeEvent(blocks);
			if (cancelled(e)) { s.out("explosion cancelled"); return; }
			for (Block b : blocks) b.setType(Material.AIR);
			s.out("explosion destroyed " + blocks.size() + " block(s)");
			return;
		}
		case "block": s.out("block " + w[1] + " " + xyz() + ": " + world(w[1]).getBlockAt(i(2), i(3), i(4))); return;
		}
		if (line.startsWith("/")) { s.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1)); return; }
		Player p = player(w[0]);
		n = p.getName();
		String rest = line.substring(w[0].length()).trim();
		PlayerInventory inv = p.getInventory();
		if (rest.startsWith("/")) {
			s.out(n + " issued server command: " + rest);
			s.dispatchCommand(p, rest.substring(1));
			return;
		}
		Block b = w.length > 4 && w[1].matches("open|break|place|sign") ? p.getWorld().getBlockAt(i(2), i(3), i(4)) : null;
		switch (w[1]) {
		case "chat": {
			// Fired on the console thread before the broadcast, whereas a live server usually
			// fires this event off the main thread.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, rest.substring(4).trim());
			if (!no(e, "chat")) s.broadcast("<" + n + "> " + e.getMessage());
			return;
		}
		case "goto": p.setLocation(new Location(world(w[2]), d(3), d(4), d(5), w.length > 7 ? (float) d(6) : 0, w.length > 7 ? (float) d(7) : 0)); return;
		case "move": {
			Location from = p.getLocation();
			PlayerMoveEvent e = new PlayerMoveEvent(p, from, new Location(from.getWorld(), d(2), d(3), d(4), w.length > 6 ? (float) d(5) : from.getYaw(), w.length > 6 ? (float) d(6) : from.getPitch()));
			int teleports = p.teleports;
			boolean c = cancelled(e);
			if (p.teleports != teleports) s.out(n + " was teleported while moving");
			else if (c) s.out(n + " move cancelled, stays at " + from);
			else { p.setLocation(e.getTo()); s.out(n + " at " + e.getTo() + " yaw " + Location.num(e.getTo().getYaw())); }
			return;
		}
		case "fly": p.toggleFlying(); s.out(n + (p.isFlying() ? " flying" : " not flying")); return;
		case "use": {
			inv.setHeldItemSlot(i(2));
			ItemStack it = inv.getItemInHand();
			s.out(n + " used " + (it == null ? "empty hand" : it) + (cancelled(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, it, null)) ? " (cancelled)" : ""));
			return;
		}
		case "open":
			if (no(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, inv.getItemInHand(), b), "open")) return;
			if (b.inventory != null) p.openInventory(b.inventory);
			else s.out(n + " clicked " + b.getType());
			return;
		case "click": {
			Inventory open = p.getOpenInventory();
			ItemStack cur = i(2) >= 0 && i(2) < open.getSize() ? open.getItem(i(2)) : null;
			if (!no(new InventoryClickEvent(p, open, w.length > 3 && w[3].equals("right") ? ClickType.RIGHT : ClickType.LEFT, cur), "click")) s.out(n + " clicked " + w[2]);
			return;
		}
		case "sneak":
			if (no(new PlayerToggleSneakEvent(p), "sneak")) return;
			p.setSneaking(!p.isSneaking());
			s.out(n + (p.isSneaking() ? " sneaking" : " not sneaking"));
			return;
		case "hunger": {
			FoodLevelChangeEvent e = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			if (!cancelled(e)) p.setFoodLevel(e.getFoodLevel());
			s.out(n + " food " + p.getFoodLevel());
			return;
		}
		case "targeted": {
			EntityTargetEvent e = new EntityTargetEvent(new Monster("Zombie", p.getLocation()), p);
			s.out(n + (!cancelled(e) && e.getTarget() == p ? " targeted by a monster" : " not targeted"));
			return;
		}
		case "drop": {
			ItemStack it = inv.getItem(i(2));
			if (it == null) s.out(n + " has nothing in slot " + w[2]);
			else if (!no(new PlayerDropItemEvent(p), "drop")) { inv.setItem(i(2), null); s.out(n + " dropped " + it); }
			return;
		}
		case "craft": {
			ItemStack it = stack(w[2]);
			if (no(new CraftItemEvent(p, new Inventory(10, "Crafting"), () -> it), "craft")) return;
			inv.addItem(it);
			s.out(n + " crafted " + it);
			return;
		}
		case "pickup": {
			Item item = new Item(stack(w[2]), p.getLocation());
			if (cancelled(new PlayerPickupItemEvent(p, item))) { s.out(n + " pickup cancelled" + (item.isDead() ? ", item removed" : "")); return; }
			inv.addItem(item.getItemStack());
			s.out(n + " picked up " + item.getItemStack());
			return;
		}
		case "hit": {
			Player o = player(w[2]);
			if (no(new EntityDamageByEntityEvent(p, o), "hit")) return;
			o.setHealth(Math.max(0, o.getHealth() - 1));
			s.out(o.getName() + " hurt");
			return;
		}
		case "dies": {
			Player k = w.length > 2 ? player(w[2]) : null;
			p.die(k);
			s.out(n + " died" + (k != null ? ", killed by " + k.getName() : "") + (p.isDead() ? "" : ", respawned"));
			return;
		}
		case "break": {
			Material old = b.getType();
			if (no(new BlockBreakEvent(b, p), "break")) return;
			b.setType(Material.AIR);
			s.out(n + " broke " + old);
			return;
		}
		case "place": {
			BlockState before = b.getState();
			b.setType(Objects.requireNonNull(w[5].matches("\\d+") ? Material.getMaterial(i(5)) : Material.valueOf(w[5].toUpperCase()), "no block " + w[5]));
			if (no(new BlockPlaceEvent(b, p), "place")) before.update(true);
			else s.out(n + " placed " + b.getType());
			return;
		}
		case "sign": {
			String[] parts = rest.split(" ", 5), l = Arrays.copyOf(((parts.length > 4 ? parts[4] : "") + "|||").split("\\|", -1), 4);
			if (b.lines == null) b.setType(Material.SIGN_POST);
			if (no(new SignChangeEvent(b, p, l), "sign")) return;
			for (int k = 0; k < 4; k++) b.lines[k] = Objects.toString(l[k], "");
			s.out(n + " sign " + xyz() + ": " + b);
			return;
		}
		case "inv": s.out(n + " inv: " + inv); return;
		case "board": s.out(n + " board: " + p.getScoreboard()); return;
		default: throw new IllegalArgumentException("unknown console line");
		}
	}
}
