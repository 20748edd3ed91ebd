// Stand-in host (Minecraft 1.8 server): a player's 36 slots, armour and held slot.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    void setArmorContents(ItemStack[] items);

    void setHelmet(ItemStack helmet);

    void setChestplate(ItemStack chestplate);

    void setLeggings(ItemStack leggings);

    void setBoots(ItemStack boots);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack stack);

    int getHeldItemSlot();

    void setHeldItemSlot(int slot);
}
