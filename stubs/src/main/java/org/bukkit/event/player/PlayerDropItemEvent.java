// Stand-in host (Minecraft 1.8 server): a player drops an item; cancelling keeps it in the hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
    public PlayerDropItemEvent(Player player) {
        super(player);
    }
}
