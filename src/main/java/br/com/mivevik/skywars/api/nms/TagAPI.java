package br.com.mivevik.skywars.api.nms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TagAPI {

    /**
     * Puts the player in the team named by the order on every online player's scoreboard, so
     * everyone sees the prefix and suffix around the name; the tab list sorts by team name.
     */
    public static void sendNameTag(Player player, String prefix, String suffix, String order) {
        for (Player online : Bukkit.getOnlinePlayers()) {
            Scoreboard board = online.getScoreboard();
            Team team = board.getTeam(order);
            if (team == null) {
                team = board.registerNewTeam(order);
            }
            // a 1.8 team takes at most 16 characters on each side
            team.setPrefix(prefix.length() > 16 ? prefix.substring(0, 16) : prefix);
            team.setSuffix(suffix.length() > 16 ? suffix.substring(0, 16) : suffix);
            team.addEntry(player.getName());
        }
    }
}
