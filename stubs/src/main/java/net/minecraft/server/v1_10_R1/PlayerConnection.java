// Stand-in for CraftBukkit 1.10.2's NMS PlayerConnection (Minecraft is not rebuilt here): only what JalriRio's adapter calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) { this.player = player; }

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			player.print((chat.type == 2 ? "actionbar: " : "chat: ") + chat.component.json);
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action == PacketPlayOutTitle.EnumTitleAction.TIMES) player.print("title times: " + title.fadeIn + " " + title.stay + " " + title.fadeOut);
			else player.print((title.action == PacketPlayOutTitle.EnumTitleAction.TITLE ? "title: " : "subtitle: ") + title.component.json);
		} else if (packet instanceof PacketPlayOutCamera) {
			int id = ((PacketPlayOutCamera) packet).a;
			for (Player target : Bukkit.getOnlinePlayers()) {
				if (target.getEntityId() == id) {
					player.camera = target;
					player.print("camera: " + target.getName());
				}
			}
		}
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) player.respawn();
	}
}
