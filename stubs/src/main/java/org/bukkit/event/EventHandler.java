// Stand-in for Bukkit's EventHandler (Minecraft is not rebuilt here): only what JalriRio calls.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
