/*
 * Offers three kits in a nine-slot menu, records each player's pick, and later fills their hotbar
 * from it. The click handler stores the clicked item's display name in the static map kits, getKit
 * reads it to place items, and the interact handler calls Foguete.use when the rocket item is
 * right-clicked in the air. The rocket's display name is what links getKit to that handler.
 */
package br.com.mivevik.eSkyWars.Loja;

import br.com.mivevik.eSkyWars.habilidades.Foguete;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Kits implements Listener {
	
	/**
	 * Holds each player's latest kit as the exact name literal; getKit adds the default for
	 * players without an entry.
	 */
	public static HashMap<Player, String> kits = new HashMap<>();
	public static void gui(Player p) {
		Inventory inv = Bukkit.createInventory(p, 9, "§7Kits");
		inv.setItem(0, add(Material.WOOD_PICKAXE, "§7Kit Default", 0, "§7Ganhe items default"));
		inv.setItem(1, add(Material.DIAMOND_AXE, "§bKit Viking", 0, "§7Ganhe um machado com afiação II"));
		inv.setItem(2, add(Material.FIREWORK, "§cKit Foguete", 0, "§7Ganhe três foguetes"));
		p.openInventory(inv);
	}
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
	public void event (InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		// The menu is matched by title, so this must equal the title set in gui.
		if (e.getInventory().getTitle().equals("§7Kits")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null) return;
			if (e.getCurrentItem().getType() == Material.AIR) return;
			// Unnamed items are skipped because switching on a null string would throw.
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			ItemStack item = e.getCurrentItem();
			switch (item.getItemMeta().getDisplayName()) {
			case "§7Kit Default" :
				// Removing and then putting leaves one entry per player with the newest pick, the
				// same as a plain put.
				if (kits.containsKey(p)) {
					kits.remove(p);
					kits.put(p, "§7Kit Default");
				} else {
					kits.put(p, "§7Kit Default");
				}
				p.sendMessage("§aVocê escolheu a o kit : §7Kit Default");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§bKit Viking" :
				if (kits.containsKey(p)) {
					kits.remove(p);
					kits.put(p, "§bKit Viking");
				} else {
					kits.put(p, "§bKit Viking");
				}
				p.sendMessage("§aVocê escolheu a o kit : §bKit Viking");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			case "§cKit Foguete" :
				if (kits.containsKey(p)) {
					kits.remove(p);
					kits.put(p, "§cKit Foguete");
				} else {
					kits.put(p, "§cKit Foguete");
				}
				p.sendMessage("§aVocê escolheu a o kit : §cKit Foguete");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				break;
			}
		}
	}
	
	@EventHandler
	public void event (PlayerInteractEvent e) {
		// Fires only for right-clicks in the air, not on blocks, and only for items named like the
		// rocket stack getKit creates.
		if (e.getAction() == Action.RIGHT_CLICK_AIR && "§cKit Foguete".equals(e.getItem().getItemMeta().getDisplayName())) {
			Foguete.use(e.getPlayer());
			e.getPlayer().getItemInHand().setType(Material.AIR);
		}
	}
	/**
	 * Overwrites hotbar slots from the stored pick: the default kit fills slots 0 to 2, the others
	 * only slot 0. The comparisons use reference equality and match because the map holds the same
	 * literals.
	 */
	@SuppressWarnings("static-access")
	public static void getKit(Player p) {
		if (kits.containsKey(p)) {
			if (kits.get(p) == "§7Kit Default") {
				p.getInventory().setItem(0, new ItemStack(Material.WOOD_PICKAXE));
				p.getInventory().setItem(1, new ItemStack(Material.WOOD_AXE));
				p.getInventory().setItem(2, new ItemStack(Material.WOOD_HOE));
			}
			if (kits.get(p) == "§bKit Viking") {
				ItemStack item = new ItemStack(Material.DIAMOND_AXE);
				ItemMeta mitem = item.getItemMeta();
				mitem.setDisplayName("§bKit Viking");
				item.addEnchantment(Enchantment.DAMAGE_ALL, 2);
				p.getInventory().setItem(0, item);
			}
			if (kits.get(p) == "§cKit Foguete") {
				// A stack of three fireworks named after the kit, which is how the interact
				// handler recognizes it.
				ItemStack item = new ItemStack(Material.FIREWORK, 3);
				ItemMeta mitem = item.getItemMeta();
				mitem.setDisplayName("§cKit Foguete");
				item.setItemMeta(mitem);
				p.getInventory().setItem(0, item);
			}
		} else {
			// The default is recorded too, so later calls take the stored-choice path.
			kits.put(p, "§7Kit Default");
			p.getInventory().setItem(0, new ItemStack(Material.WOOD_PICKAXE));
			p.getInventory().setItem(1, new ItemStack(Material.WOOD_AXE));
			p.getInventory().setItem(2, new ItemStack(Material.WOOD_HOE));
		}
	}
}
