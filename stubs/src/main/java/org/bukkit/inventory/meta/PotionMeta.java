// Stand-in host (Minecraft 1.8 server): a potion's custom effects.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {
    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    @Override
    PotionMeta clone();
}
