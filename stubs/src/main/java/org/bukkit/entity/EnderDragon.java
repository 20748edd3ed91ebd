// Stand-in host (Minecraft 1.8 server): the ender dragon.
package org.bukkit.entity;

public interface EnderDragon extends LivingEntity {
}
