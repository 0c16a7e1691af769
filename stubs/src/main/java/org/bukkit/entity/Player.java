// Stand-in for Bukkit's Player (Minecraft is not rebuilt here): all a player sees goes through print().
package org.bukkit.entity;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.*;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	public Entity camera;
	public int teleports;
	protected final Server server;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private boolean op, allowFlight, flying, sneaking, dead;
	private double health = 20;
	private int food = 20, level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory open;
	private Player killer;
	private Location bedSpawn;
	private Scoreboard scoreboard = new Scoreboard();

	public Player(Server server, String name) {
		super(name, server.spawn());
		this.server = server;
		uuid = OfflinePlayer.uuid(name);
	}

	public void print(String line) {
		server.out(name + " " + line);
		received.add(line);
	}
	public void sendMessage(String message) { print("message: " + message); }
	public String getDisplayName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public void addPermissions(Collection<String> perms) { for (String p : perms) permissions.add(p.toLowerCase()); }
	public boolean hasPermission(String perm) { return op || permissions.contains(perm.toLowerCase()); }

	public void setLocation(Location l) { location = l.clone(); }
	/**
	 * No teleport event is fired and true is always returned, whereas Bukkit returns false for a
	 * cancelled teleport.
	 */
	public boolean teleport(Location l) {
		setLocation(l);
		teleports++;
		print("teleport: " + l);
		return true;
	}
	public void respawn() {
		if (!dead) return;
		dead = false;
		health = 20;
		food = 20;
		PlayerRespawnEvent e = new PlayerRespawnEvent(this, bedSpawn != null ? bedSpawn.clone() : server.spawn());
		server.getPluginManager().callEvent(e);
		teleport(e.getRespawnLocation());
	}
	public void die(Player killer) {
		this.killer = killer;
		health = 0;
		dead = true;
		PlayerDeathEvent e = new PlayerDeathEvent(this, name + " died");
		server.getPluginManager().callEvent(e);
		if (e.getDeathMessage() != null) server.broadcast(e.getDeathMessage());
	}
	@Override public boolean isDead() { return dead; }
	public Player getKiller() { return killer; }
	public void kickPlayer(String message) {
		print("kick: " + message);
		server.quit(this);
	}
	public void setBedSpawnLocation(Location l, boolean force) { bedSpawn = l.clone(); }
	public void setVelocity(Vector v) { print("velocity: " + Location.num(v.getX()) + " " + Location.num(v.getY()) + " " + Location.num(v.getZ())); }
	/**
	 * Only the sound name is printed, and the location, volume and pitch that Bukkit uses are
	 * ignored.
	 */
	public void playSound(Location l, Sound sound, float volume, float pitch) { print("sound: " + sound); }
	public void sendPluginMessage(Plugin plugin, String channel, byte[] data) {
		List<String> parts = new ArrayList<>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			while (in.available() > 0) parts.add(in.readUTF());
		} catch (IOException e) { parts.add("<" + e + ">"); }
		print("plugin message " + channel + ": " + String.join(" ", parts));
	}

	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { ItemStack i = inventory.getItemInHand(); return i != null ? i : new ItemStack(Material.AIR); }
	public void openInventory(Inventory inv) { open = inv; print("opened inventory: " + inv.getName() + " " + inv); }
	public Inventory getOpenInventory() { return open != null ? open : inventory; }

	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
		flying = mode == GameMode.SPECTATOR || flying && allowFlight;
		print("gamemode: " + mode);
	}
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean b) { allowFlight = b; flying &= b; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean b) { flying = b; }
	public void toggleFlying() { flying = !flying; }
	/**
	 * Here the answer follows only the flying flag, while Bukkit reports whether the player
	 * actually stands on a block.
	 */
	public boolean isOnGround() { return !flying; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean b) { sneaking = b; }
	public int getLevel() { return level; }
	public void setLevel(int l) { level = l; }
	public double getHealth() { return health; }
	public void setHealth(double h) { health = h; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int f) { food = f; }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
	public boolean hasPotionEffect(PotionEffectType t) { return effects.containsKey(t); }
	public void removePotionEffect(PotionEffectType t) { effects.remove(t); }
	public boolean addPotionEffect(PotionEffect e) { return effects.putIfAbsent(e.getType(), e) == null; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard s) { scoreboard = s; }
}
