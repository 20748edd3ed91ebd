// Stand-in host (Minecraft 1.8 server): an entry's score on an objective.
package org.bukkit.scoreboard;

public interface Score {
    void setScore(int score);
}
