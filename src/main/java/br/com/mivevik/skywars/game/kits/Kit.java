/*
 * Holds one kit's data for the game: its internal name, display text, rarity, menu icon, granted
 * items, price, lore, shop lore and menu slot. The constructor sets every field except slot, which
 * stays 0 until setSlot is called. The constructor and every setter store the passed list and item
 * references, and the getters hand back those same references, so changes made through a returned
 * list show up in the kit.
 */
package br.com.mivevik.skywars.game.kits;

import br.com.mivevik.skywars.game.enums.Rarity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Kit {
    private String name;
    private String display;
    private Rarity rarity;
    private ItemStack icon;
    private List<ItemStack> items;
    private double price;
    private List<String> lore;
    private List<String> loreShop;
    /**
     * Not set by the constructor, so a new kit reports slot 0 until setSlot assigns one.
     */
    private int slot;

    public Rarity getRarity() {
        return rarity;
    }

    public int getSlot() {
        return slot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public List<String> getLore() {
        return lore;
    }

    public ItemStack getIcon() {
        return icon;
    }

    /**
     * Parameter order differs from field order (display comes before icon, and rarity after
     * items), so callers must match this signature rather than the field layout.
     */
    public Kit(String name, String display, ItemStack icon, List<ItemStack> items, Rarity rarity, double price, List<String> lore, List<String> loreShop){
        this.name = name;
        this.icon = icon;
        this.items = items;
        this.display = display;
        this.price = price;
        this.rarity = rarity;
        this.lore = lore;
        this.loreShop = loreShop;
    }

    public List<ItemStack> getItems() {
        return items;
    }
    public String getDisplay() {
        return display;
    }

    public void setLoreShop(List<String> loreShop) {
        this.loreShop = loreShop;
    }

    public List<String> getLoreShop() {
        return loreShop;
    }


    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setItems(List<ItemStack> items) {
        this.items = items;
    }



    public String getName() {
        return name;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setRarity(Rarity rarity) {
        this.rarity = rarity;
    }

    public double getPrice() {
        return price;
    }
    public void setPrice(double price) {
        this.price = price;
    }

    public void setIcon(ItemStack icon) {
        this.icon = icon;
    }
}
