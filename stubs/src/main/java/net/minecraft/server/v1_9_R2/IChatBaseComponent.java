// Stand-in for v1_9_R2 NMS.
package net.minecraft.server.v1_9_R2;
public class IChatBaseComponent { public static class ChatSerializer { public static IChatBaseComponent a(String j) { return null; } } }
