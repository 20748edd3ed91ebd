// Stand-in host (Minecraft 1.8 server): game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
