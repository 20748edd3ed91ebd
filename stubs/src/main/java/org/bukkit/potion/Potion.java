// Stand-in host (Minecraft 1.8 server): a brewed potion; apply() writes its damage value to a potion stack.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private PotionType type;
    private int level = 1;
    private boolean splash;

    public Potion(PotionType type) {
        this.type = type;
    }

    public Potion(PotionType type, int level) {
        this.type = type;
        this.level = level;
    }

    @Deprecated
    public Potion(int damage) {
        // Bit 64, the extended flag that Bukkit reads, is ignored here.
        this.type = PotionType.getByDamageValue(damage & 15);
        this.level = (damage & 32) != 0 ? 2 : 1;
        this.splash = (damage & 16384) != 0;
    }

    public PotionType getType() {
        return type;
    }

    public void setType(PotionType type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    public short toDamageValue() {
        // Water gives 8192, or 16384 when splash, where Bukkit returns 0.
        int damage = type == null ? 0 : type.getDamageValue();
        if (level == 2) {
            damage |= 32;
        }
        return (short) (damage | (splash ? 16384 : 8192));
    }

    public void apply(ItemStack to) {
        if (to.getType() != Material.POTION) {
            throw new IllegalArgumentException("given itemstack is not a potion");
        }
        to.setDurability(toDamageValue());
    }
}
