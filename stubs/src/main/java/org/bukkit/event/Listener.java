// Stand-in host (Minecraft 1.8 server): a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
