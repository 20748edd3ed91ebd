// Stand-in host (Minecraft 1.8 server): where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    BELOW_NAME, PLAYER_LIST, SIDEBAR
}
