/*
 * Holds one mystery box definition: an ItemStack, a name, a display text, and lore and drop string
 * lists, each replaceable by its setter. Getters return the stored references, so a caller that
 * edits a returned list changes this object.
 */
package br.com.mivevik.skywars.mysterybox;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class MysteryBoxes {

    private ItemStack item;
    private String name;
    private String display;
    private List<String> lore;
    private List<String> drop;

    /**
     * Stores each argument as given, with no null checks, so a null list stays null until a setter
     * replaces it.
     */
    public MysteryBoxes(ItemStack item, String name, String display, List<String> lore, List<String> drop) {
        this.item = item;
        this.name = name;
        this.display = display;
        this.lore = lore;
        this.drop = drop;
    }

    public List<String> getDrop() {
        return drop;
    }

    public void setDrop(List<String> drop) {
        this.drop = drop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay() {
        return display;
    }

    public ItemStack getItem() {
        return item;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
