/*
 * Lets a player pick a cage from a nine-slot menu, then later pastes the chosen cage as a
 * schematic at a location. gui opens the menu, the click listener stores the clicked item's
 * display name in the shared static map jaula keyed by player, and getJaula reads that name to
 * choose a schematic. The menu title and the eight display names act as keys across all three
 * steps, so each must stay identical everywhere it appears.
 */
package br.com.mivevik.eSkyWars.Loja;

import br.com.mivevik.eSkyWars.Api.Schematic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Jaulas implements Listener {
	private static File arquivo = new File("plugins/eSkyWars/jaulas.yml");
	
	/**
	 * Holds each player's latest cage choice as the exact display-name literal written by the
	 * click handler; a player with no entry gets the default cage in getJaula.
	 */
	public static HashMap<Player, String> jaula = new HashMap<>();
	public static void gui(Player p) {
		YamlConfiguration.loadConfiguration(arquivo);
		// The click handler recognizes this menu only by this title, so any change must be
		// mirrored in event.
		Inventory inv = Bukkit.createInventory(p, 9, "§7Jaulas");
		inv.setItem(0, add(Material.GLASS, "§7Jaula Default", 0, "§7Jaula de vidro"));
		// The third argument becomes the item's data value; it is 3 only here, and every other
		// entry uses 0.
		inv.setItem(1, add(Material.STAINED_GLASS, "§bJaula Azul", 3, "§7Jaula de vidro azul"));
		inv.setItem(2, add(Material.SLIME_BLOCK, "§aJaula Slime", 0, "§7Jaula feita de slime"));
		inv.setItem(3, add(Material.PACKED_ICE, "§bJaula Gelo", 0, "§7Jaula feita de gelo"));
		inv.setItem(4, add(Material.NETHER_BRICK, "§cJaula Nether", 0, "§7Jaula feita de nether"));
		inv.setItem(5, add(Material.IRON_BLOCK, "§fJaula Ferro", 0, "§7Jaula feita de ferro"));
		inv.setItem(6, add(Material.DIAMOND_BLOCK, "§bJaula Diamante", 0, "§7Jaula feita de diamante"));
		inv.setItem(7, add(Material.EMERALD_BLOCK, "§aJaula Esmeralda", 0, "§7Jaula feita de esmeralda"));
		p.openInventory(inv);
	}
	/**
	 * Builds a single-item stack with the data value as its damage, a display name, and a two-line
	 * lore whose first line is blank so the description shows one line down.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public static ItemStack add(Material mat, String nome, int data, String lore) {
		ItemStack item = new ItemStack(mat, 1, (short) data);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(nome);
		ArrayList<String> lr = new ArrayList<String>();
		lr.add("");
		lr.add(lore);
		mitem.setLore(lr);
		item.setItemMeta(mitem);
		return item;
	}
	@EventHandler
	@SuppressWarnings({ "deprecation", "static-access" })
	public void event (InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equals("§7Jaulas")) {
			// Cancelling before the null checks keeps items from being taken from or moved into
			// this menu, even when an empty slot is clicked.
			e.setCancelled(true);
			if (e.getCurrentItem() == null) return;
			if (e.getCurrentItem().getType() == Material.AIR) return;
			// Items without a custom name are ignored here, since switching on a null string would
			// throw NullPointerException.
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			ItemStack item = e.getCurrentItem();
			// A name that matches no case records nothing and sends no message.
			switch (item.getItemMeta().getDisplayName()) {
			case "§7Jaula Default" :
				// Removing and then putting ends the same as a plain put: the player keeps exactly
				// one entry, holding the newest choice.
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§7Jaula Default");
				} else {
					jaula.put(p, "§7Jaula Default");
				}
				p.sendMessage("§aVocê escolheu a jaula : §7Jaula Default");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§bJaula Azul" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§bJaula Azul");
				} else {
					jaula.put(p, "§bJaula Azul");
				}
				p.sendMessage("§aVocê escolheu a jaula : §bJaula Azul");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§aJaula Slime" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§aJaula Slime");
				} else {
					jaula.put(p, "§aJaula Slime");
				}
				p.sendMessage("§aVocê escolheu a jaula : §aJaula Slime");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§bJaula Gelo" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§bJaula Gelo");
				} else {
					jaula.put(p, "§bJaula Gelo");
				}
				p.sendMessage("§aVocê escolheu a jaula : §bJaula Gelo");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§cJaula Nether" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§cJaula Nether");
				} else {
					jaula.put(p, "§cJaula Nether");
				}
				p.sendMessage("§aVocê escolheu a jaula : §cJaula Nether");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§fJaula Ferro" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§fJaula Ferro");
				} else {
					jaula.put(p, "§fJaula Ferro");
				}
				p.sendMessage("§aVocê escolheu a jaula : §fJaula Ferro");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§bJaula Diamante" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§bJaula Diamante");
				} else {
					jaula.put(p, "§bJaula Diamante");
				}
				p.sendMessage("§aVocê escolheu a jaula : §bJaula Diamante");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§aJaula Esmeralda" :
				if (jaula.containsKey(p)) {
					jaula.remove(p);
					jaula.put(p, "§aJaula Esmeralda");
				} else {
					jaula.put(p, "§aJaula Esmeralda");
				}
				p.sendMessage("§aVocê escolheu a jaula : §aJaula Esmeralda");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			}
		}
	}
	
	/**
	 * Pastes the schematic for the player's stored cage at loc. The checks use reference equality,
	 * which matches because event stores the same string literals compared here; an equal name
	 * built at runtime would match none and paste nothing.
	 */
	@SuppressWarnings("static-access")
	public static void getJaula(Player p, Location loc) {
		if (jaula.containsKey(p)) {
			if (jaula.get(p) == "§aJaula Esmeralda") {
				Schematic.loadSchem(loc, "esmeralda");
			}
			if (jaula.get(p) == "§bJaula Diamante") {
				Schematic.loadSchem(loc, "diamante");
			}
			if (jaula.get(p) == "§fJaula Ferro") {
				Schematic.loadSchem(loc, "ferro");
			}
			if (jaula.get(p) == "§cJaula Nether") {
				Schematic.loadSchem(loc, "nether");
			}
			if (jaula.get(p) == "§bJaula Gelo") {
				Schematic.loadSchem(loc, "gelo");
			}
			if (jaula.get(p) == "§aJaula Slime") {
				Schematic.loadSchem(loc, "slime");
			}
			if (jaula.get(p) == "§bJaula Azul") {
				Schematic.loadSchem(loc, "azul");
			}
			if (jaula.get(p) == "§7Jaula Default") {
				Schematic.loadSchem(loc, "cage-1");
			}
		} else {
			// Players who never clicked the menu get the same cage-1 schematic as the default
			// choice.
			Schematic.loadSchem(loc, "cage-1");
		}
	}
}
