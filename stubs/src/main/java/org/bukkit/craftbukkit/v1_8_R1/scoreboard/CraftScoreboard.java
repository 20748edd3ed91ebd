// Stand-in host (Minecraft 1.8 server): a scoreboard in memory, with the 1.8 limits on names; sidebar()
// gives what a player with this board sees on the right of the screen.
package org.bukkit.craftbukkit.v1_8_R1.scoreboard;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<>();
    private final Map<DisplaySlot, CraftObjective> slots = new EnumMap<>(DisplaySlot.class);
    private final Map<String, CraftTeam> teams = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Integer>> scores = new LinkedHashMap<>();

    /** The sidebar title, then its lines from the highest score down (prefix + entry + suffix). */
    public List<String> sidebar() {
        List<String> lines = new ArrayList<>();
        CraftObjective objective = slots.get(DisplaySlot.SIDEBAR);
        if (objective == null) {
            return lines;
        }
        lines.add(objective.displayName);
        List<Map.Entry<String, Map<Objective, Integer>>> entries = new ArrayList<>(scores.entrySet());
        entries.removeIf(entry -> !entry.getValue().containsKey(objective));
        // Every entry with a score is listed, while the game client shows at most 15 of them under
        // the title, so this list can be longer than what a player sees.
        entries.sort((a, b) -> b.getValue().get(objective) - a.getValue().get(objective));
        for (Map.Entry<String, Map<Objective, Integer>> entry : entries) {
            Team team = getEntryTeam(entry.getKey());
            lines.add(team == null ? entry.getKey() : team.getPrefix() + entry.getKey() + team.getSuffix());
        }
        return lines;
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        // The criteria argument is ignored, so every objective here is plain and its scores change
        // only when set; on the server a criteria such as health keeps the scores updated.
        if (name.length() > 16) {
            throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    @Override
    public Team registerNewTeam(String name) {
        if (name.length() > 16) {
            throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
        }
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        CraftTeam team = new CraftTeam(name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getTeam(String name) {
        return teams.get(name);
    }

    @Override
    public Team getEntryTeam(String entry) {
        for (CraftTeam team : teams.values()) {
            if (team.entries.contains(entry)) {
                return team;
            }
        }
        return null;
    }

    @Override
    public Set<String> getEntries() {
        return new LinkedHashSet<>(scores.keySet());
    }

    @Override
    public void resetScores(String entry) {
        scores.remove(entry);
    }

    private final class CraftObjective implements Objective {
        private final String name;
        private String displayName;

        private CraftObjective(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String displayName) {
            if (displayName.length() > 32) {
                throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
            }
            this.displayName = displayName;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            slots.values().remove(this);
            if (slot != null) {
                slots.put(slot, this);
            }
        }

        @Override
        public Score getScore(String entry) {
            if (entry.length() > 40) {
                throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
            }
            Objective objective = this;
            return score -> scores.computeIfAbsent(entry, key -> new LinkedHashMap<>()).put(objective, score);
        }

        @Override
        public Scoreboard getScoreboard() {
            return CraftScoreboard.this;
        }
    }

    private final class CraftTeam implements Team {
        private final String name;
        private final Set<String> entries = new LinkedHashSet<>();
        private String displayName;
        private String prefix = "";
        private String suffix = "";

        private CraftTeam(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String displayName) {
            // No length check here, while the server refuses a team display name longer than 32
            // characters with IllegalArgumentException.
            this.displayName = displayName;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }

        @Override
        public void setPrefix(String prefix) {
            if (prefix.length() > 16) {
                throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
            }
            this.prefix = prefix;
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public void setSuffix(String suffix) {
            if (suffix.length() > 16) {
                throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
            }
            this.suffix = suffix;
        }

        @Override
        public Set<String> getEntries() {
            return new LinkedHashSet<>(entries);
        }

        /** An entry is on one team at a time: it leaves its old team. */
        @Override
        public void addEntry(String entry) {
            for (CraftTeam team : teams.values()) {
                team.entries.remove(entry);
            }
            entries.add(entry);
        }

        @Override
        public boolean removeEntry(String entry) {
            return entries.remove(entry);
        }

        @Override
        public void addPlayer(OfflinePlayer player) {
            addEntry(player.getName());
        }

        @Override
        public boolean removePlayer(OfflinePlayer player) {
            return removeEntry(player.getName());
        }

        @Override
        public int getSize() {
            return entries.size();
        }

        @Override
        public Scoreboard getScoreboard() {
            return CraftScoreboard.this;
        }
    }
}
