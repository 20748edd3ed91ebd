/*
 * Opens a 27-slot menu with two buttons and handles clicks on it. A button is matched only by its
 * display name, so the names given in gui and the names compared in event must stay identical.
 */
package br.com.mivevik.eSkyWars.Loja;

import br.com.mivevik.eSkyWars.comandos.ComandosGui;
import br.com.mivevik.eSkyWars.jaulas.JaulasApi;
import br.com.mivevik.eSkyWars.kits.KitsGui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The shop opened by the emerald and the profile head: it leads to the kit shop and the cage shop.
 */
public class LojaGui implements Listener {

	public static void gui(Player p) {
		// The click handler recognizes this menu only by this title.
		Inventory inv = Bukkit.createInventory(p, 27, "§8Loja");
		List<String> lore = new ArrayList<>();
		lore.add("");
		lore.add("§7Clique para abrir");
		inv.setItem(11, ComandosGui.add(Material.DIAMOND_AXE, "§aKits", lore));
		inv.setItem(15, ComandosGui.add(Material.GLASS, "§aJaulas", lore));
		p.openInventory(inv);
	}

	@EventHandler
	public void event(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equals("§8Loja")) {
			// Every click while this menu is open is cancelled, whether it lands in the menu or in
			// the player's own inventory below it, so no item can be taken or moved.
			e.setCancelled(true);
			if (e.getCurrentItem() == null) return;
			if (e.getCurrentItem().getType() == Material.AIR) return;
			// Items without a custom name stop here, before any name is compared.
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			String nome = e.getCurrentItem().getItemMeta().getDisplayName();
			if (nome.equals("§aKits")) {
				p.closeInventory();
				KitsGui.openCustomGUI(p);
			}
			if (nome.equals("§aJaulas")) {
				p.closeInventory();
				JaulasApi.openCustomGUI(p);
			}
		}
	}
}
