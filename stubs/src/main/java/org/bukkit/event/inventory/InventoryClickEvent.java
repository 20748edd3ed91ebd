// Stand-in host (Minecraft 1.8 server): a player clicked a slot of the open inventory view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {
    private final InventoryView view;
    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(InventoryView view, Inventory clicked, int slot) {
        this.view = view;
        this.clicked = clicked;
        this.slot = slot;
    }

    /** The top inventory of the view, as on the server. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }
}
