// Stand-in host (Minecraft 1.8 server): a team; on 1.8 a prefix or suffix is at most 16 characters.
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

public interface Team {
    String getName();

    String getDisplayName();

    void setDisplayName(String displayName);

    String getPrefix();

    void setPrefix(String prefix);

    String getSuffix();

    void setSuffix(String suffix);

    Set<String> getEntries();

    void addEntry(String entry);

    boolean removeEntry(String entry);

    void addPlayer(OfflinePlayer player);

    boolean removePlayer(OfflinePlayer player);

    int getSize();

    Scoreboard getScoreboard();
}
