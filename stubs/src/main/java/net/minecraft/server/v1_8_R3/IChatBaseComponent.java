// Stand-in for v1_8_R3 NMS.
package net.minecraft.server.v1_8_R3;
public class IChatBaseComponent { public static class ChatSerializer { public static IChatBaseComponent a(String j) { return null; } } }
