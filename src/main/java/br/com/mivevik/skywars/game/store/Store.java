/*
 * Builds and opens the store's chest menus for a single player. The constructor creates the main
 * store inventory. Each open method for cages, kits, skills and death screams replaces the stored
 * inventory with a new 54-slot one. It fills that inventory from the matching registry, adds back
 * and close buttons, and opens it for the stored player. All views share the single inv field, so
 * the inventory returned by getInventory is whichever view was opened last.
 */
package br.com.mivevik.skywars.game.store;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.deathscreams.Screems;
import br.com.mivevik.skywars.game.kits.Kit;
import br.com.mivevik.skywars.game.skills.Skill;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Store {
	
	private Player p;
	private Inventory inv;
	private Language lang = SkyWars.plugin.dataPack;
	
	public void setPlayer(Player p) {
		this.p = p;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public void openScreem() {
		inv = Bukkit.createInventory(p, 54, lang.getSCREEM_STORE_TITLE());
		for(Screems screems : SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().values()) {
			// A fresh stack copies only type, amount and durability from the icon, so the
			// registry's icon meta stays untouched. Display name and lore come from the object
			// instead.
			ItemStack is = new ItemStack(screems.getIcon().getType(), screems.getIcon().getAmount(), screems.getIcon().getDurability());
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(screems.getDisplay());
			im.setLore(screems.getLore());
			is.setItemMeta(im);
			inv.setItem(screems.getSlot(), is);
		}
		// The buttons are set after the loop, so they replace any entry that shares the back or
		// close slot.
		inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
		inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
		p.openInventory(inv);
	}
	
	/**
	 * Fills whatever inventory inv currently holds. It shows the plain main menu only while inv is
	 * still the constructor's inventory or one given through setInventory, not after another view
	 * has replaced it. The menu opens for the parameter, not the stored player.
	 */
	public void openMenu(Player p) {
		inv.setItem(lang.getKIT_STORE_SLOT(), lang.getSTORE_KIT_ITEM());
		inv.setItem(lang.getSKILL_STORE_SLOT(), lang.getSTORE_SKILL_ITEM());
		inv.setItem(lang.getSCREEM_STORE_SLOT(), lang.getSTORE_SCREEM_ITEM());
		inv.setItem(lang.getSTORE_CAGE_SLOT(), lang.getSTORE_CAGE_ITEM());
		inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
		p.openInventory(inv);
	}

	public Inventory getInventory() {
		return inv;
	}
	
	public void setInventory(Inventory i) {
		this.inv = i;
	}
	
	public Store(Player p) {
		this.inv = Bukkit.createInventory(p, 54, lang.getSTORE_TITLE());
		this.p = p;
	}
	
	public void openCage() {
		inv = Bukkit.createInventory(p, 54, lang.getSTORE_CAGE_TITLE());
		for(Cage cage : SkyWars.plugin.cageManager.getCages().values()) {
			// Unlike screams and skills, the cage entry forces an amount of 1 and ignores the
			// icon's amount. Kits below do the same.
			ItemStack is = new ItemStack(cage.getIcon().getType(), 1, cage.getIcon().getDurability());
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(cage.getDisplay());
			im.setLore(cage.getLoreShop());
			is.setItemMeta(im);
			// Entries are placed in map iteration order, so when two cages share a slot the later
			// one overwrites the earlier.
			inv.setItem(cage.getSlot(), is);
		}
		inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
		inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
		p.openInventory(inv);
	}
	
	public void openKit() {
		inv = Bukkit.createInventory(p, 54, lang.getKIT_STORE_TITLE());
		for(Kit kits : SkyWars.plugin.kitManager.getRegistredKits().values()) {
			ItemStack is = new ItemStack(kits.getIcon().getType(), 1, kits.getIcon().getDurability());
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(kits.getDisplay());
			im.setLore(kits.getLoreShop());
			is.setItemMeta(im);
			inv.setItem(kits.getSlot(), is);
		}
		inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
		inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
		p.openInventory(inv);
	}
	
	public void openSkill() {
		inv = Bukkit.createInventory(p, 54, lang.getSKILLS_STORE_TITLE());
		for(Skill skill : SkyWars.plugin.skillManager.getRegistredSkills().values()) {
			ItemStack is = new ItemStack(skill.getIcon().getType(), skill.getIcon().getAmount(), skill.getIcon().getDurability());
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(skill.getDisplay());
			// Skills use their shop lore in the store. Screams above use their regular lore.
			im.setLore(skill.getShopLore());
			is.setItemMeta(im);
			inv.setItem(skill.getSlot(), is);
		}
		inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
		inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
		p.openInventory(inv);
	}
}
