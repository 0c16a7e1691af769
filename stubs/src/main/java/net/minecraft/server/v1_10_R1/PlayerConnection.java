// Stand-in for CraftBukkit 1.10.2's NMS PlayerConnection (Minecraft is not rebuilt here).
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) { this.player = player; }

	/**
	 * Unlike the server class, which sends packets to the client, this only prints chat, title and
	 * camera packets.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat c = (PacketPlayOutChat) packet;
			player.print((c.type == 2 ? "actionbar: " : "chat: ") + c.component.json);
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
			if (t.action == PacketPlayOutTitle.EnumTitleAction.TIMES) player.print("title times: " + t.fadeIn + " " + t.stay + " " + t.fadeOut);
			else player.print((t.action == PacketPlayOutTitle.EnumTitleAction.TITLE ? "title: " : "subtitle: ") + t.component.json);
		} else if (packet instanceof PacketPlayOutCamera) {
			for (Player target : Bukkit.getOnlinePlayers()) if (target.getEntityId() == ((PacketPlayOutCamera) packet).a) {
				player.camera = target;
				player.print("camera: " + target.getName());
			}
		}
	}

	public void a(PacketPlayInClientCommand packet) { player.respawn(); }
}
