package br.com.mivevik.skywars.game.deathscreams;

import br.com.mivevik.skywars.game.enums.Rarity;

import org.bukkit.Sound;

public class Screems {
	
	private String name;
	private Rarity rarity;
	private Sound sound;
	private String display;
	private int slot;
	private double price;
	private java.util.List<String> lore;
	private org.bukkit.inventory.ItemStack icon;

	
	
	public java.util.List<String> getLore() {
		return lore;
	}
	
	public String getDisplay() {
		return display;
	}
	
	
	
	public void setName(java.lang.String name) {
		this.name = name;
	}
	
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public org.bukkit.inventory.ItemStack getIcon() {
		return icon;
	}
	
	public void setRarity(Rarity rarity) {
		this.rarity = rarity;
	}
	
	public int getSlot() {
		return slot;
	}
	
	public java.lang.String getName() {
		return name;
	}
	
	public Rarity getRarity() {
		return rarity;
	}
	
	public Sound getSound() {
		return sound;
	}
	
	
	
	public Screems(Sound som, int slot, java.lang.String name, java.lang.String display, double price, Rarity rarity, java.util.List<java.lang.String> lore) {
		this.slot = slot;
		this.sound = som;
		this.name = name;
		this.lore = lore;
		this.display = display;
		this.rarity = rarity;
		this.price = price;
		icon = new org.bukkit.inventory.ItemStack(org.bukkit.Material.BOOK);
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setSound(Sound sound) {
		this.sound = sound;
	}
	
	public void setIcon(org.bukkit.inventory.ItemStack icon) {
		this.icon = icon;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public void setSlot(int slot) {
		this.slot = slot;
	}
	
	public void setLore(java.util.List<java.lang.String> lore) {
		this.lore = lore;
	}
	
}
