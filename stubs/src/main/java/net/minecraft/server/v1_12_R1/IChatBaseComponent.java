// Stand-in for v1_12_R1 NMS.
package net.minecraft.server.v1_12_R1;
public class IChatBaseComponent { public static class ChatSerializer { public static IChatBaseComponent a(String j) { return null; } } }
