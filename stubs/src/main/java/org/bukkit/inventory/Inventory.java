// Stand-in host (Minecraft 1.8 server): an inventory; getItem gives the live stack, or null for an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    String getName();

    String getTitle();

    InventoryType getType();

    List<HumanEntity> getViewers();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    @Deprecated
    boolean contains(int materialId);

    boolean contains(Material material);

    int first(Material material);

    void remove(Material material);

    void remove(ItemStack item);

    void clear(int index);

    void clear();
}
