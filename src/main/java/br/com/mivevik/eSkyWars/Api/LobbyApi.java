package br.com.mivevik.eSkyWars.Api;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class LobbyApi implements Listener {

	/**
	 * The lobby hotbar: the player's head in the first slot and the shop emerald in the middle;
	 * a right click with either opens the shop (Eventos).
	 */
	public static void lobbyHotbar(Player p) {
		ItemStack perfil = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta mperfil = (SkullMeta) perfil.getItemMeta();
		mperfil.setOwner(p.getName());
		mperfil.setDisplayName("§aSeu perfil: §f" + p.getName());
		perfil.setItemMeta(mperfil);
		p.getInventory().setItem(0, perfil);
		ItemStack loja = new ItemStack(Material.EMERALD);
		ItemMeta mloja = loja.getItemMeta();
		mloja.setDisplayName("§aLoja §7(Clique direito)");
		loja.setItemMeta(mloja);
		p.getInventory().setItem(4, loja);
	}
}
