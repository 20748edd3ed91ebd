/*
 * Handles the lobby command for players. A player inside an arena is removed from it through the
 * arena manager; any other player is teleported to the lobby.
 */
package br.com.mivevik.skywars.commands;

import br.com.mivevik.skywars.SkyWars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor
{
    private static int[] ints;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            final Player p = (Player) sender;
            if (SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
                SkyWars.plugin.arenaManager.quit(p, SkyWars.plugin.arenaManager.getPlayerArena(p));
                // ints[0] is 1, so this returns true.
                return ints[0] != 0;
            }
            SkyWars.plugin.arenaManager.teleportLobby(p);
        }
        // ints[1] is 0, so non-player senders and players just teleported to the lobby both get
        // false.
        return ints[1] != 0;
    }

    private static void initInts() {
        (ints = new int[2])[0] = " ".length();
        Lobby.ints[1] = "".length();
    }

    static {
        initInts();
    }
}
