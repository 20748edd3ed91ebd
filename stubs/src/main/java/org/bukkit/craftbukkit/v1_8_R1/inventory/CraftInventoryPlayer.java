// Stand-in host (Minecraft 1.8 server): a player's inventory: 36 slots (0-8 the hotbar), then 4 armour slots.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private int heldSlot;

    public CraftInventoryPlayer(CraftPlayer player) {
        super(InventoryType.PLAYER, 40, "container.inventory", player);
    }

    @Override
    protected int getStorageSize() {
        return 36;
    }

    @Override
    public int getSize() {
        return 36;
    }

    /** null takes all armour off. */
    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setItem(36 + i, items != null && i < items.length ? items[i] : null);
        }
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        setItem(39, helmet);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setItem(38, chestplate);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        setItem(37, leggings);
    }

    @Override
    public void setBoots(ItemStack boots) {
        setItem(36, boots);
    }

    /** Never null: an empty hand is a stack of air. */
    @Override
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item != null ? item : new ItemStack(org.bukkit.Material.AIR);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        setItem(heldSlot, stack);
    }

    @Override
    public int getHeldItemSlot() {
        return heldSlot;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        // Only the index is stored here; the server also sends the new held slot to the player's
        // client, which moves its selection.
        heldSlot = slot;
    }
}
