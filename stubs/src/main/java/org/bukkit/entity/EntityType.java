// Stand-in host (Minecraft 1.8 server): the entity kinds the plug-ins and the host spawn.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM, ARROW, ARMOR_STAND, FIREWORK, ENDER_DRAGON, PLAYER
}
