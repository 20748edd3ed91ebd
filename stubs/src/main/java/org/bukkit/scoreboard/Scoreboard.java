// Stand-in host (Minecraft 1.8 server): objectives, scores and teams shown to the players that have it.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    void clearSlot(DisplaySlot slot);

    Team registerNewTeam(String name);

    Team getTeam(String name);

    Team getEntryTeam(String entry);

    Set<String> getEntries();

    void resetScores(String entry);
}
