// Stand-in host (Minecraft 1.8 server): an item's name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Unlike Bukkit's, this does not extend ConfigurationSerializable.
 */
public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasEnchants();

    int getEnchantLevel(Enchantment enchantment);

    Map<Enchantment, Integer> getEnchants();

    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    ItemMeta clone();
}
