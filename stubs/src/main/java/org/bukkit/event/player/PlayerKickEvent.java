// Stand-in host (Minecraft 1.8 server): a player is being kicked.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit, no getters return reason or leaveMessage.
 */
public class PlayerKickEvent extends PlayerEvent {
    private String reason;
    private String leaveMessage;

    public PlayerKickEvent(Player player, String reason, String leaveMessage) {
        super(player);
        this.reason = reason;
        this.leaveMessage = leaveMessage;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }
}
