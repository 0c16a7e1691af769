// Stand-in for Bukkit's Event (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event;

public abstract class Event {
}
