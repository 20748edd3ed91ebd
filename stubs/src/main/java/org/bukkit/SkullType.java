// Stand-in host (Minecraft 1.8 server): skull kinds, in the order of their data values.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
