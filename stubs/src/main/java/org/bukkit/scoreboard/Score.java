// Stand-in host (Minecraft 1.8 server): an entry's score on an objective.
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();

    Objective getObjective();

    int getScore();

    void setScore(int score);

    boolean isScoreSet();
}
