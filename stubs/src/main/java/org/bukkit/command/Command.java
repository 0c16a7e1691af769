// Stand-in for Bukkit's Command (Minecraft is not rebuilt here).
package org.bukkit.command;

public class Command {
}
