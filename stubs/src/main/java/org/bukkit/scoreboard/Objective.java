// Stand-in host (Minecraft 1.8 server): an objective and its scores; a display name is at most 32 characters.
package org.bukkit.scoreboard;

public interface Objective {
    String getName();

    String getDisplayName();

    void setDisplayName(String displayName);

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);

    Scoreboard getScoreboard();
}
