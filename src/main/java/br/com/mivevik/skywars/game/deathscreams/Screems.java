/*
 * A mutable record for one death scream. Its name is the key the menu uses for ownership and
 * permission checks; its slot says where the menu places it. It also carries display text, lore,
 * sound, price and rarity, plus an icon that starts as a book until `setIcon` replaces it.
 */
package br.com.mivevik.skywars.game.deathscreams;

import br.com.mivevik.skywars.game.enums.Rarity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

public class Screems {
	
	private String name;
	private Rarity rarity;
	private Sound sound;
	private String display;
	private int slot;
	private double price;
	private List<String> lore;
	private ItemStack icon;

	
	
	public List<String> getLore() {
		return lore;
	}
	
	public String getDisplay() {
		return display;
	}
	
	
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public ItemStack getIcon() {
		return icon;
	}
	
	public void setRarity(Rarity rarity) {
		this.rarity = rarity;
	}
	
	public int getSlot() {
		return slot;
	}
	
	public String getName() {
		return name;
	}
	
	public Rarity getRarity() {
		return rarity;
	}
	
	public Sound getSound() {
		return sound;
	}
	
	
	
	/**
	 * The parameter order (sound first) differs from the field order, so callers must pass
	 * arguments by position with care. The icon is not a parameter and always starts as a plain
	 * book.
	 */
	public Screems(Sound som, int slot, String name, String display, double price, Rarity rarity, List<String> lore) {
		this.slot = slot;
		this.sound = som;
		this.name = name;
		// The list is stored as given, so later changes by the caller show up in the lore.
		this.lore = lore;
		this.display = display;
		this.rarity = rarity;
		this.price = price;
		icon = new ItemStack(Material.BOOK);
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setSound(Sound sound) {
		this.sound = sound;
	}
	
	public void setIcon(ItemStack icon) {
		this.icon = icon;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public void setSlot(int slot) {
		this.slot = slot;
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
}
