// Stand-in host (Minecraft 1.8 server): an item lying in a world.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private ItemStack stack;

    public CraftItem(CraftWorld world, Location location, ItemStack stack) {
        super(world, location, EntityType.DROPPED_ITEM);
        this.stack = stack.clone();
    }

    @Override
    public ItemStack getItemStack() {
        return stack;
    }
}
