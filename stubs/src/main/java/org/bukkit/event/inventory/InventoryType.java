// Stand-in host (Minecraft 1.8 server): inventory kinds with their default size and title.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), DISPENSER(9, "Dispenser"), HOPPER(5, "Item Hopper"), PLAYER(36, "Player"),
    CRAFTING(5, "Crafting"), ENDER_CHEST(27, "Ender Chest");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
