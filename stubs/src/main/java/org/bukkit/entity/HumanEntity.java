// Stand-in host (Minecraft 1.8 server): a human, with an inventory and an open inventory view.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, org.bukkit.inventory.InventoryHolder {
    String getName();

    PlayerInventory getInventory();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();

    void closeInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);
}
