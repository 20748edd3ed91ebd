// Stand-in host (Minecraft 1.8 server): a potion's custom effects.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {
    List<PotionEffect> getCustomEffects();

    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    boolean hasCustomEffects();

    @Override
    PotionMeta clone();
}
