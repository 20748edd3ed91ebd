// Stand-in host (Minecraft 1.8 server): the potion effect types with their 1.8 names and ids.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

    public static final PotionEffectType SPEED = create(1, "SPEED");
    public static final PotionEffectType SLOW = create(2, "SLOW");
    public static final PotionEffectType INCREASE_DAMAGE = create(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = create(6, "HEAL");
    public static final PotionEffectType JUMP = create(8, "JUMP");
    public static final PotionEffectType REGENERATION = create(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = create(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = create(12, "FIRE_RESISTANCE");
    public static final PotionEffectType INVISIBILITY = create(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = create(15, "BLINDNESS");
    public static final PotionEffectType POISON = create(19, "POISON");

    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    private static PotionEffectType create(int id, String name) {
        PotionEffectType type = new PotionEffectType(id) {
            @Override
            public String getName() {
                return name;
            }
        };
        // Filled at class load here; in Bukkit the server registers the types and these constants
        // only wrap them.
        BY_NAME.put(name, type);
        return type;
    }

    public abstract String getName();

    @Deprecated
    public int getId() {
        return id;
    }

    public static PotionEffectType getByName(String name) {
        // Null gives null, while Bukkit throws IllegalArgumentException for a null name.
        return name == null ? null : BY_NAME.get(name.toUpperCase());
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + getName() + "]";
    }
}
