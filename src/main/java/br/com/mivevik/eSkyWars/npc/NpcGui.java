package br.com.mivevik.eSkyWars.npc;

import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.comandos.ComandosGui;
import br.com.mivevik.eSkyWars.eventos.Eventos;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;
import br.com.mivevik.eSkyWars.objects.SkyWarsState;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The room menu: one item per room, named "Sala <id>". A click joins that room.
 */
public class NpcGui implements Listener {

	public static void gui(Player p) {
		// The click handler recognizes this menu only by this title.
		Inventory inv = Bukkit.createInventory(p, 54, "§8Salas");
		int slot = 0;
		for (SkyWarsRoom sala : Main.minigame.getRooms()) {
			List<String> lore = new ArrayList<>();
			lore.add("");
			lore.add("§7Mapa: §f" + sala.getMapanome());
			lore.add("§7Estado: §f" + sala.getState());
			lore.add("§7Jogadores: §f" + sala.getPlayers().size() + "/" + Main.minigame.getMaxPlayers());
			lore.add("");
			Material icone = aberta(sala) ? Material.EMERALD_BLOCK : Material.REDSTONE_BLOCK;
			inv.setItem(slot, ComandosGui.add(icone, "§aSala " + sala.getId(), lore));
			slot++;
		}
		p.openInventory(inv);
	}

	@EventHandler
	public void event(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equals("§8Salas")) {
			e.setCancelled(true);
			// Only the menu's own items name rooms.
			if (e.getClickedInventory() != e.getInventory()) return;
			if (e.getCurrentItem() == null) return;
			if (e.getCurrentItem().getType() == Material.AIR) return;
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			// "§aSala 3" gives room 3.
			String nome = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			SkyWarsRoom sala = Main.minigame.getRoomById(Integer.parseInt(nome.replace("Sala ", "")));
			p.closeInventory();
			if (sala != null) {
				entrar(p, sala);
			}
		}
	}

	/**
	 * Rooms take players while WAITING or STARTING, up to the minigame's maximum. The player is
	 * put in the room world, whose name the handlers read the room id from, at the map's waiting
	 * lobby, with the bed to leave and the shop emerald to choose a kit and a cage.
	 */
	public static void entrar(Player p, SkyWarsRoom sala) {
		if (!aberta(sala)) {
			p.sendMessage("§cEssa sala já está em jogo");
			return;
		}
		if (sala.getPlayers().size() >= Main.minigame.getMaxPlayers()) {
			p.sendMessage("§cEssa sala está cheia");
			return;
		}
		sala.getPlayers().add(p);
		p.getInventory().clear();
		ItemStack cama = new ItemStack(Material.BED);
		ItemMeta mcama = cama.getItemMeta();
		mcama.setDisplayName("§cSair §7(Clique direito)");
		cama.setItemMeta(mcama);
		p.getInventory().setItem(8, cama);
		ItemStack loja = new ItemStack(Material.EMERALD);
		ItemMeta mloja = loja.getItemMeta();
		mloja.setDisplayName("§aLoja §7(Clique direito)");
		loja.setItemMeta(mloja);
		p.getInventory().setItem(4, loja);
		Location lobby = sala.getMapa().getLobby();
		p.teleport(new Location(Bukkit.getWorld(sala.getSkyWarsWorldName()), lobby.getX(), lobby.getY(), lobby.getZ()));
		Eventos.sendMessage(p, "§7" + p.getName() + " §aentrou na sala §7(" + sala.getPlayers().size() + "/" + Main.minigame.getMaxPlayers() + ")");
	}

	private static boolean aberta(SkyWarsRoom sala) {
		return sala.getState() == SkyWarsState.WAITING || sala.getState() == SkyWarsState.STARTING;
	}
}
