// Stand-in host (Minecraft 1.8 server): an entity, only the members the plug-ins call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    UUID getUniqueId();

    EntityType getType();

    boolean isDead();

    void remove();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    void setCustomName(String name);

    boolean isCustomNameVisible();

    void setCustomNameVisible(boolean flag);

    EntityDamageEvent getLastDamageCause();

    void setLastDamageCause(EntityDamageEvent event);
}
