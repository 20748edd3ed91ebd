/*
 * Passes server join, quit and kick events to the arena manager and suppresses the default
 * broadcast message for each one.
 */
package br.com.mivevik.skywars.game.events;

import br.com.mivevik.skywars.SkyWars;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEvents implements Listener {

    @EventHandler
    public void event(PlayerKickEvent kickEvent) {
        Player player = kickEvent.getPlayer();
        // Bukkit also fires a quit event for a kicked player, so playerQuitServer can run twice
        // for one departure.
        SkyWars.plugin.arenaManager.playerQuitServer(player);
        kickEvent.setLeaveMessage(null);
    }

    @EventHandler
    public void event(PlayerQuitEvent quitEvent) {
        Player player = quitEvent.getPlayer();
        quitEvent.setQuitMessage(null);
        SkyWars.plugin.arenaManager.playerQuitServer(player);
    }

    @EventHandler
    public void event(PlayerJoinEvent joinEvent) {
        Player player = joinEvent.getPlayer();
        // The join message is cleared after the manager has handled the player; null means no join
        // message is broadcast.
        SkyWars.plugin.arenaManager.playerJoinServer(player);
        joinEvent.setJoinMessage(null);
    }
}
