// Stand-in host (Minecraft 1.8 server): an inventory in memory. A stored stack is a copy, and getItem
// hands out the stored stack itself, so changing it changes the slot, as on the server.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    private final InventoryHolder holder;
    protected final ItemStack[] contents;
    private final List<HumanEntity> viewers = new ArrayList<>();

    /** On 1.8 a title is at most 32 characters. */
    public CraftInventory(InventoryType type, int size, String title, InventoryHolder holder) {
        if (title != null && title.length() > 32) {
            throw new IllegalArgumentException("Title must be no longer than 32 characters");
        }
        this.type = type;
        this.title = title == null ? type.getDefaultTitle() : title;
        this.holder = holder;
        this.contents = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return contents.length;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public List<HumanEntity> getViewers() {
        // Nothing in this class adds to this list, so it stays empty unless a caller fills it; on
        // the server it holds the players who have the inventory open.
        return viewers;
    }

    @Override
    public ItemStack getItem(int index) {
        ItemStack item = contents[index];
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        contents[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    /** Fills similar stacks first, then empty slots; what does not fit is handed back by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // A null element fails here with a NullPointerException once the items before it are
            // already stored, while the server checks every element first and throws
            // IllegalArgumentException ("Item cannot be null").
            ItemStack item = items[i].clone();
            int left = item.getAmount();
            for (int slot = 0; slot < getStorageSize() && left > 0; slot++) {
                ItemStack here = getItem(slot);
                if (here != null && here.isSimilar(item) && here.getAmount() < here.getMaxStackSize()) {
                    int moved = Math.min(left, here.getMaxStackSize() - here.getAmount());
                    here.setAmount(here.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int slot = 0; slot < getStorageSize() && left > 0; slot++) {
                if (getItem(slot) == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(left, Math.max(1, item.getMaxStackSize())));
                    contents[slot] = put;
                    left -= put.getAmount();
                }
            }
            if (left > 0) {
                item.setAmount(left);
                leftover.put(i, item);
            }
        }
        return leftover;
    }

    protected int getStorageSize() {
        return contents.length;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[getStorageSize()];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = getItem(i);
        }
        return copy;
    }

    @Override
    public boolean contains(int materialId) {
        for (ItemStack item : getContents()) {
            if (item != null && item.getTypeId() == materialId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    @Override
    public int first(Material material) {
        ItemStack[] items = getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() == material) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void remove(Material material) {
        for (int i = 0; i < getStorageSize(); i++) {
            if (getItem(i) != null && getItem(i).getType() == material) {
                contents[i] = null;
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < getStorageSize(); i++) {
            if (item.equals(getItem(i))) {
                contents[i] = null;
            }
        }
    }

    @Override
    public void clear(int index) {
        contents[index] = null;
    }

    @Override
    public void clear() {
        for (int i = 0; i < getStorageSize(); i++) {
            contents[i] = null;
        }
    }
}
