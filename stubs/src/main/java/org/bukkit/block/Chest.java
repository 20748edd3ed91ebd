// Stand-in host (Minecraft 1.8 server): a chest's state; its inventory is the live one kept by the world.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {
    Inventory getBlockInventory();
}
