/*
 * Sends raw network packets for the server build named by the class: titles, action-bar text,
 * clickable team-request messages, forced respawn and spectator camera switching. API.version
 * finds this class by its name and calls its static methods by name and parameter types, so those
 * must stay as they are. Chat text passes through API.jsonText before the nested ChatSerializer
 * parses it, and the spectator methods keep ItemClick.egoSpectating in step with the camera.
 */
package JalriRio.Versions;

import JalriRio.API.API;
import JalriRio.Listeners.ItemClick;
import JalriRio.Main;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayInClientCommand;
import net.minecraft.server.v1_9_R1.PacketPlayOutCamera;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R1.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class v1_9_R1 implements Listener {
	
	/**
	 * Set by the constructor; sendTeamRequestMessage reads the config through it, so an instance
	 * must exist before that method runs.
	 */
	private static Main pl;
	
	public v1_9_R1(Main main) {
		pl = main;
	}
	
	public static void sendTitle(Player p, String title, int fadeint, int stayt, int fadeoutt, String subtitle, int fadeinst, int stayst, int fadeoutst) {
		// A null title or subtitle becomes empty text so jsonText has a string to escape.
		if (title == null) title = "";
		if (subtitle == null) subtitle = "";

		PlayerConnection Connection= ((CraftPlayer) p).getHandle().playerConnection;

		IChatBaseComponent titleComponent= IChatBaseComponent.ChatSerializer.a(API.jsonText(title));
		IChatBaseComponent subtitleComponent= IChatBaseComponent.ChatSerializer.a(API.jsonText(subtitle));

		// Title and subtitle each get a timing packet built from their own fade-in, stay and
		// fade-out values, and both timing packets are sent ahead of the text packets.
		PacketPlayOutTitle t = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, titleComponent, fadeint, stayt, fadeoutt);
		PacketPlayOutTitle st = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitleComponent, fadeinst, stayst, fadeoutst);
		PacketPlayOutTitle t1 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleComponent);
		PacketPlayOutTitle st1 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleComponent);
		
		Connection.sendPacket(t);
		Connection.sendPacket(st);
		Connection.sendPacket(t1);
		Connection.sendPacket(st1);
	}
	
	public static void sendActionBar(Player p, String msg) {
		if (msg == null) msg = "";

		PlayerConnection Connection= ((CraftPlayer) p).getHandle().playerConnection;

		IChatBaseComponent ABchat= IChatBaseComponent.ChatSerializer.a(API.jsonText(msg));

		// Chat position byte 2 places the text in the action bar above the hotbar instead of the
		// chat box.
		PacketPlayOutChat ABpacket = new PacketPlayOutChat(ABchat, (byte) 2);
		Connection.sendPacket(ABpacket);
	}
	
	public static void sendTeamRequestMessage(Player p) {
		// & is turned into the § colour prefix; these values are pasted into the JSON without
		// jsonText, so they must not contain a double quote or backslash.
		String TrTa = pl.getConfig().getString("Team Command.Team Request.Target Accept").replace("&", "§");
		String TrTaH = pl.getConfig().getString("Team Command.Team Request.Target Accept Hover").replace("&", "§");
		String TrTd = pl.getConfig().getString("Team Command.Team Request.Target Deny").replace("&", "§");
		String TrTdH = pl.getConfig().getString("Team Command.Team Request.Target Deny Hover").replace("&", "§");
		// Each message is the configured text followed by a clickable part: hovering shows the
		// hover text, and clicking runs /team accept (or /team deny in the next message) as the
		// player.
		IChatBaseComponent chat1 = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + TrTa + "\",\"extra\":"
				+ "[{\"text\":\"§3/jalririo team accept\",\"hoverEvent\":{\"action\":\"show_text\", "
				+ "\"value\":\""+ TrTaH +"\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":"
				+ "\"/team accept\"}}]}");
		
		IChatBaseComponent chat2 = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + TrTd + "\",\"extra\":"
				+ "[{\"text\":\"§3/jalririo team deny\",\"hoverEvent\":{\"action\":\"show_text\", "
				+ "\"value\":\""+ TrTdH +"\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":"
				+ "\"/team deny\"}}]}");
		
		PacketPlayOutChat packet1 = new PacketPlayOutChat(chat1);
		PacketPlayOutChat packet2 = new PacketPlayOutChat(chat2);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet1);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet2);
	}
	
	/**
	 * Builds a PERFORM_RESPAWN client-command packet and hands it to the player's connection
	 * through its a method.
	 */
	public static void Respawn(Player p) {
		((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
	}
	public static void setFPSpectator(Player p, Player t) {
		// The player is recorded in the collection shared with ItemClick, and setTPSpectator
		// removes them again.
		ItemClick.egoSpectating.add(p);
		PacketPlayOutCamera packet = new PacketPlayOutCamera();
		// The camera packet carries the target's entity id, and the player is put into SPECTATOR
		// mode before it is sent.
		packet.a = t.getEntityId();
		p.setGameMode(GameMode.SPECTATOR);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
	public static void setTPSpectator(Player p) {
		ItemClick.egoSpectating.remove(p);
		PacketPlayOutCamera packet = new PacketPlayOutCamera();
		// The camera packet carries the player's own entity id, reversing setFPSpectator; survival
		// mode is set with flight allowed before flying so the player stays airborne.
		packet.a = p.getEntityId();
		p.setGameMode(GameMode.SURVIVAL);
		p.setAllowFlight(true);
		p.setFlying(true);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
}
