// Stand-in host (Minecraft 1.8 server): a chest state; its inventory is the one the world keeps for that block.
package org.bukkit.craftbukkit.v1_8_R1.block;

import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    public CraftChest(CraftBlock block) {
        super(block);
    }

    @Override
    public Inventory getBlockInventory() {
        return ((CraftWorld) block.getWorld()).getChestInventory(block.getX(), block.getY(), block.getZ());
    }

    @Override
    public Inventory getInventory() {
        return getBlockInventory();
    }
}
