// Stand-in host (Minecraft 1.8 server): a player placed a block; cancelling puts the old block back.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends CancellableEvent {
    private final Block placed;
    /**
     * Bukkit returns this state through getBlockReplacedState, but this stub has no getter for it.
     */
    private final BlockState replaced;
    private final ItemStack itemInHand;
    private final Player player;

    public BlockPlaceEvent(Block placed, BlockState replaced, ItemStack itemInHand, Player player) {
        this.placed = placed;
        this.replaced = replaced;
        this.itemInHand = itemInHand;
        this.player = player;
    }

    public Block getBlock() {
        return placed;
    }

    public Block getBlockPlaced() {
        return placed;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public Player getPlayer() {
        return player;
    }
}
