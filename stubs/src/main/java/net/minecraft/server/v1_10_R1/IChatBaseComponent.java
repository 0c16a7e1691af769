// Stand-in for CraftBukkit 1.10.2's NMS IChatBaseComponent (Minecraft is not rebuilt here).
package net.minecraft.server.v1_10_R1;

public class IChatBaseComponent {
	final String json;
	IChatBaseComponent(String json) { this.json = json; }

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) { return new IChatBaseComponent(json); }
	}
}
