// Stand-in host (Minecraft 1.8 server): the enchantments with their 1.8 names, ids and level limits.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = create(0, "PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment PROTECTION_FIRE = create(1, "PROTECTION_FIRE", 4);
    public static final Enchantment PROTECTION_FALL = create(2, "PROTECTION_FALL", 4);
    public static final Enchantment PROTECTION_EXPLOSIONS = create(3, "PROTECTION_EXPLOSIONS", 4);
    public static final Enchantment PROTECTION_PROJECTILE = create(4, "PROTECTION_PROJECTILE", 4);
    public static final Enchantment THORNS = create(7, "THORNS", 3);
    public static final Enchantment DAMAGE_ALL = create(16, "DAMAGE_ALL", 5);
    public static final Enchantment KNOCKBACK = create(19, "KNOCKBACK", 2);
    public static final Enchantment FIRE_ASPECT = create(20, "FIRE_ASPECT", 2);
    public static final Enchantment LOOT_BONUS_MOBS = create(21, "LOOT_BONUS_MOBS", 3);
    public static final Enchantment DIG_SPEED = create(32, "DIG_SPEED", 5);
    public static final Enchantment SILK_TOUCH = create(33, "SILK_TOUCH", 1);
    public static final Enchantment DURABILITY = create(34, "DURABILITY", 3);
    public static final Enchantment LOOT_BONUS_BLOCKS = create(35, "LOOT_BONUS_BLOCKS", 3);
    public static final Enchantment ARROW_DAMAGE = create(48, "ARROW_DAMAGE", 5);
    public static final Enchantment ARROW_KNOCKBACK = create(49, "ARROW_KNOCKBACK", 2);
    public static final Enchantment ARROW_FIRE = create(50, "ARROW_FIRE", 1);
    public static final Enchantment ARROW_INFINITE = create(51, "ARROW_INFINITE", 1);

    private final int id;

    protected Enchantment(int id) {
        this.id = id;
    }

    private static Enchantment create(int id, String name, int maxLevel) {
        Enchantment enchantment = new Enchantment(id) {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getMaxLevel() {
                return maxLevel;
            }
        };
        BY_NAME.put(name, enchantment);
        return enchantment;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public int getStartLevel() {
        return 1;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    /**
     * Only the enchantments declared above exist here; others the 1.8 server has, such as LURE or
     * DEPTH_STRIDER, are absent from values() and give null from getByName.
     */
    public static Enchantment[] values() {
        return BY_NAME.values().toArray(new Enchantment[0]);
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }
}
