// Stand-in for Bukkit's EventPriority (Minecraft is not rebuilt here): handlers run in this order.
package org.bukkit.event;

public enum EventPriority { NORMAL, HIGH }
