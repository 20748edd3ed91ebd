// Stand-in host (Minecraft 1.8 server): a projectile and who shot it.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    ProjectileSource getShooter();
}
