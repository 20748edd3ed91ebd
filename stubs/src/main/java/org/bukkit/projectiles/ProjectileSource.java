// Stand-in host (Minecraft 1.8 server): what can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
