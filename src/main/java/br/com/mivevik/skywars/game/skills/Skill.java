/*
 * Holds the data that describes one skill: its internal name, display name, two lore lists, icon,
 * store slot, rarity and price. All fields are set in the constructor and can be replaced later
 * through setters. The store menu reads the icon, display name, shop lore and slot to build the
 * skill's entry, and the skill listener matches a player's skill by its name.
 */
package br.com.mivevik.skywars.game.skills;

import br.com.mivevik.skywars.game.enums.Rarity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Skill {
	
	private double price;
	private ItemStack icon;
	private String name;
	private String display;
	/**
	 * Lore shown in the store entry, kept apart from the regular lore so the shop listing can show
	 * different text, such as the price.
	 */
	private List<String> shopLore;
	private List<String> lore;
	/**
	 * Index in the 54-slot skill store inventory where this skill's entry is placed; two skills
	 * with the same slot overwrite each other there.
	 */
	private int slot;
	private Rarity rarity;
	
	public Rarity getRarity() {
		return rarity;
	}

	public List<String> getShopLore() {
		return shopLore;
	}
	
	public String getName() {
		return name;
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setSlot(int slot) {
		this.slot = slot;
	}
	
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public void setRarity(Rarity rarity) {
		this.rarity = rarity;
	}
	
	public void setIcon(ItemStack icon) {
		this.icon = icon;
	}
	
	public String getDisplay() {
		return display;
	}
	
	public void setShopLore(List<String> shopLore) {
		this.shopLore = shopLore;
	}
	
	/**
	 * The lists and the icon are stored as references rather than copies, so later changes the
	 * caller makes to them also show through this skill.
	 */
	public Skill(String name, String display, List<String> lore, ItemStack icon, int slot, Rarity rarity, double price, List<String> shopLore) {
		this.name = name;
		this.display = display;
		this.lore = lore;
		this.icon = icon;
		this.slot = slot;
		this.rarity = rarity;
		this.price = price;
		this.shopLore = shopLore;
	}
	
	public int getSlot() {
		return slot;
	}
	public List<String> getLore() {
		return lore;
	}
	public ItemStack getIcon() {
		return icon;
	}

}
