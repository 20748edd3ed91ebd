// Stand-in host (Minecraft 1.8 server): the brewed potion kinds with their damage values.
package org.bukkit.potion;

/**
 * Bukkit also has night vision, weakness, slowness, instant damage and water breathing, so their
 * damage values give null here.
 */
public enum PotionType {
    WATER(0, null), REGEN(1, PotionEffectType.REGENERATION), SPEED(2, PotionEffectType.SPEED),
    FIRE_RESISTANCE(3, PotionEffectType.FIRE_RESISTANCE), POISON(4, PotionEffectType.POISON),
    INSTANT_HEAL(5, PotionEffectType.HEAL), STRENGTH(9, PotionEffectType.INCREASE_DAMAGE),
    JUMP(11, PotionEffectType.JUMP), INVISIBILITY(14, PotionEffectType.INVISIBILITY);

    private final int damageValue;
    private final PotionEffectType effect;

    PotionType(int damageValue, PotionEffectType effect) {
        this.damageValue = damageValue;
        this.effect = effect;
    }

    public int getDamageValue() {
        return damageValue;
    }

    public static PotionType getByEffect(PotionEffectType effectType) {
        for (PotionType type : values()) {
            if (type.effect == effectType) {
                return type;
            }
        }
        return null;
    }

    public static PotionType getByDamageValue(int damage) {
        for (PotionType type : values()) {
            if (type.damageValue == damage) {
                return type;
            }
        }
        return null;
    }
}
