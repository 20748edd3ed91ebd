// Stand-in host (Minecraft 1.8 server): an entity kept in its world's list, with health and effects.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CraftEntity implements LivingEntity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final int id = IDS.incrementAndGet();
    private final EntityType type;
    protected UUID uuid = UUID.randomUUID();
    protected Location location;
    private Vector velocity = new Vector();
    private String customName;
    private boolean customNameVisible;
    private EntityDamageEvent lastDamage;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    protected double health = 20;
    protected boolean dead;
    protected Player killer;

    /** A world entity; a player is added to no list. */
    public CraftEntity(CraftWorld world, Location location, EntityType type) {
        this.type = type;
        this.location = new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        if (type != EntityType.PLAYER) {
            world.addEntity(this);
        }
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /** Moves the entity, and into the location's world. */
    @Override
    public boolean teleport(Location to) {
        if (to.getWorld() == null) {
            throw new IllegalArgumentException("location.world");
        }
        if (type != EntityType.PLAYER && to.getWorld() != location.getWorld()) {
            ((CraftWorld) location.getWorld()).removeEntity(this);
            ((CraftWorld) to.getWorld()).addEntity(this);
        }
        location = to.clone();
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public void remove() {
        dead = true;
        ((CraftWorld) location.getWorld()).removeEntity(this);
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    @Override
    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamage;
    }

    @Override
    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamage = event;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        }
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        // Fixed at 20 here for every type. In CraftBukkit it depends on the entity and can be
        // changed.
        return 20;
    }

    @Override
    public void damage(double amount) {
        // Only lowers health, floored at zero, with no damage event, armour or death, unlike
        // CraftBukkit, where reaching zero kills the entity.
        health = Math.max(0, health - amount);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    /** A copy: changing it changes nothing. */
    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + type + (customName == null ? "" : " \"" + customName + "\"") + "}";
    }
}
