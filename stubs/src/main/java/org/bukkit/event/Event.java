// Stand-in host (Minecraft 1.8 server): an event handed to the listeners' @EventHandler methods.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
