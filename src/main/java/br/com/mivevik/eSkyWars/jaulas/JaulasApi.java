/*
 * Runs the cage shop: a chest menu built from jaulas.yml, where players pick the cage pasted
 * around them in a room or buy locked cages with coins. The file is read once into the static
 * config when the class loads. openCustomGUI builds the menu from Loja and Jaulas and marks cages
 * the player lacks permission for with a "§cBloqueado" lore line and a price. clicarinv reads that
 * marker: inside a room a click stores the cage's colourless name in the jaula map, and outside a
 * room a click on a locked cage buys its permission. pegarJaula later uses the stored name to
 * paste the matching schematic.
 */
package br.com.mivevik.eSkyWars.jaulas;

import br.com.mivevik.eSkyWars.Api.Schematic;
import br.com.mivevik.eSkyWars.Api.ePermission;
import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

@SuppressWarnings({ "deprecation", "unused" })
public class JaulasApi implements Listener {
	public static File file = new File("plugins/eSkyWars/jaulas.yml");
	// This copy is loaded once at class initialisation and used by the menu and pegarJaula;
	// purchases reread the file instead.
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	// Holds each player's chosen cage as its display name with colour codes stripped. A player
	// with no entry gets the Default cage in pegarJaula.
	public static HashMap<Player, String> jaula = new HashMap<Player, String>();

	// Builds an item from a numeric id and data value. Lore lines get their & colour codes
	// translated, but the name is used as given, so callers convert & to § themselves. A null lore
	// leaves the item with no lore.
	public static ItemStack createConfigItem(int id, int amount, String name, List<String> lore, int data) {
		ItemStack itemStack = new ItemStack(id, amount, (short) data);
		ItemMeta itemMeta = itemStack.getItemMeta();
		if (lore != null) {
			List<String> loreList = new ArrayList<String>();
			for (String s : lore) {
				loreList.add(ChatColor.translateAlternateColorCodes('&', s));
			}
			itemMeta.setLore(loreList);
		}
		itemMeta.setDisplayName(name);
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	}

	public static void openCustomGUI(Player player) {
		if (config == null) {
			Bukkit.getServer().getLogger().info("Config vazia!");
			return;
		}
		if (file.exists()) {
			final int size = config.getInt("Loja.tamanho"); // Tamanho do inventário
			final String title = config.getString("Loja.titulo").replaceAll("&", "§"); // Titulo do inventário
			// Bukkit.createInventory needs a size that is a multiple of 9, such as 54.
			final Inventory inventory = Bukkit.createInventory(null, size, title); // Criação do inventário
			// Setar os items do inventário
			if (config.contains("Jaulas")) {
				for (String jaulas : config.getConfigurationSection("Jaulas").getKeys(false)) {
					String permission = config.getString("Jaulas." + jaulas + ".permissao");
					// A cage is locked only when it has a non-empty permission the player lacks. A
					// cage with an empty permission, like Default, always shows as unlocked.
					if (!player.hasPermission(permission) && !permission.isEmpty()) {
						final int slot = config.getInt("Jaulas." + jaulas + ".slot");
						final int id = config.getInt("Jaulas." + jaulas + ".id");
						final int data = config.getInt("Jaulas." + jaulas + ".data");
						// The price is shown as a double, so a configured 150 appears as "150.0".
						final double preco = config.getInt("Jaulas." + jaulas + ".preco");
						final String nome = config.getString("Jaulas." + jaulas + ".nome").replaceAll("&", "§");
						final List<String> lore = config.getStringList("Jaulas." + jaulas + ".descricao");
						// The "§cBloqueado" line is the marker clicarinv checks to refuse
						// selection and to start a purchase.
						lore.add("§cBloqueado");
						lore.add("");
						lore.add("§7Preço:§a " + preco);
						inventory.setItem(slot, createConfigItem(id, 1, nome, lore, data));
						continue;
					}
					final int slot = config.getInt("Jaulas." + jaulas + ".slot");
					final int id = config.getInt("Jaulas." + jaulas + ".id");
					final int data = config.getInt("Jaulas." + jaulas + ".data");
					final String nome = config.getString("Jaulas." + jaulas + ".nome").replaceAll("&", "§");
					final List<String> lore = config.getStringList("Jaulas." + jaulas + ".descricao");
					inventory.setItem(slot, createConfigItem(id, 1, nome, lore, data));
				}
			}
			player.openInventory(inventory);
		}else {
			List<String> loreList = new ArrayList<String>();
			loreList.add("");
			loreList.add("&7Jaula default");
			loreList.add("");
			loreList.add("&7Raridade: &aCOMUM");
			loreList.add("");
			loreList.add("&7(Clique para selecionar)");

			config.set("Loja.titulo", 54);
			config.set("Loja.tamanho", 54);
			config.set("Jaulas.Default.nome", "&7Default");
			config.set("Jaulas.Default.id", 20);
			config.set("Jaulas.Default.arquivo", "cage-default");
			config.set("Jaulas.Default.slot", 0);
			config.set("Jaulas.Default.data", 0);
			config.set("Jaulas.Default.permissao", "");
			config.set("Jaulas.Default.preco", 0.0);
			config.set("Jaulas.Default.descricao", loreList);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    // Writes the same Default cage as openCustomGUI does for a missing file, but in slot 10. It
    // overwrites any existing values under those keys and saves the file.
    public static void setdefault() {
			List<String> loreList = new ArrayList<String>();
			loreList.add("");
			loreList.add("&7Jaula default");
			loreList.add("");
			loreList.add("&7Raridade: &aCOMUM");
			loreList.add("");
			loreList.add("&7(Clique para selecionar)");

			config.set("Loja.titulo", 54);
			config.set("Loja.tamanho", 54);
			config.set("Jaulas.Default.nome", "&7Default");
			config.set("Jaulas.Default.id", 20);
			config.set("Jaulas.Default.arquivo", "cage-default");
			config.set("Jaulas.Default.slot", 10);
			config.set("Jaulas.Default.data", 0);
			config.set("Jaulas.Default.permissao", "");
			config.set("Jaulas.Default.preco", 0.0);
			config.set("Jaulas.Default.descricao", loreList);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
    }
	
	
	// Acts only on inventories whose title matches Loja.titulo, ignoring case, so any inventory
	// with that title is treated as the cage menu. Empty slots and items without a display name
	// are ignored.
	@EventHandler
	private void clicarinv(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		if (file.exists()) {
			final String title = config.getString("Loja.titulo").replaceAll("&", "§"); // Titulo do inventário
			if (e.getInventory().getName().equalsIgnoreCase(title)) {

				if (e.getCurrentItem() == null)
					return;
				if (e.getCurrentItem().getType() == Material.AIR)
					return;
				if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
					return;
			    
					List<String> lore = e.getCurrentItem().getItemMeta().getLore();
					if (lore == null) lore = new ArrayList<String>();
			// A player listed as playing in any room selects a cage. Anyone else is treated as
			// shopping.
			if(Main.minigame.getRooms().stream().anyMatch(salas -> salas.getPlayers().contains(p))) {
				if(lore.contains("§cBloqueado")) {
					p.sendMessage("§cVocê não possui essa jaula");
					e.setCancelled(true);
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 0.5f, 0.5f);
					
					return;
					}
					
					// The name is stored without colours so that pegarJaula can compare it with
					// each cage's colourless name.
					setarJaula(p, ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
					e.setCancelled(true);
					
					p.sendMessage("§aJaula escolhida: §r" + jaula.get(p));
					
					p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
				
			} else {
					e.setCancelled(true);
                     
			        
                    if(lore.contains("§cBloqueado")) {
                    // The file is reread here. The matching cage is the first whose translated
                    // name equals the clicked item's name, ignoring case.
                    YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
					for (String jaulas : config.getConfigurationSection("Jaulas").getKeys(false)) {
						final String nome = config.getString("Jaulas." + jaulas + ".nome").replaceAll("&", "§");
                  
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome)) {
								double money = MoneyApi.getCoin(p.getUniqueId());
								String permission = config.getString("Jaulas." + jaulas + ".permissao");

								double preco = config.getDouble("Jaulas." + jaulas + ".preco");

								// A balance of 100 buys a cage priced 100, leaving 0. Granting the
								// permission makes the cage appear unlocked the next time the menu
								// opens.
								if( money >= preco)  {
									MoneyApi.removerCoin(p.getUniqueId(), preco);
									ePermission.set(p, permission);
									p.sendMessage("§aVocê comprou §f: Jaula §f" + e.getCurrentItem().getItemMeta().getDisplayName());
								}else {
									p.sendMessage("§cSaldo insuficiente");
								}
						      break;
						    }
						}
                        return;
                    }
					
                  // A click on an unlocked cage outside a room is only cancelled, so the item
                  // can't be taken.
                  e.setCancelled(true);

				 }
				
			}
		}
	}
	// Pastes the chosen cage's schematic at loc. The stored name is compared with each cage's
	// name without colours, and every match gets pasted.
	public static void pegarJaula(Player p, Location loc) {
		if(jaula.containsKey(p)) {
			if (config.contains("Jaulas")) {
				for (String jaulas : config.getConfigurationSection("Jaulas").getKeys(false)) {
					final String nome = config.getString("Jaulas." + jaulas + ".nome").replaceAll("&", "§");
					if(ChatColor.stripColor(nome).equals(jaula.get(p))) {
					String arquivo = config.getString("Jaulas." + jaulas + ".arquivo");
					Schematic.loadSchem(loc, arquivo);
					}
				}
			}else {
				p.sendMessage("§cNenhuma jaula configurado");
			}

		}else {
			// A player who never chose a cage gets the Default cage's schematic, which the
			// defaults name "cage-default".
			String arquivo = config.getString("Jaulas.Default.arquivo");
			Schematic.loadSchem(loc, arquivo);
		}
	}
	// The map is keyed by the Player object, so a new choice replaces the old one.
	public static void setarJaula(Player p, String nome) {
		if (jaula.get(p) != null)
			jaula.remove(p);
		jaula.put(p, nome);
	}

	public static boolean comJaula(Player p, String nome) {
		if (jaula.get(p) == nome) {
		}
		return false;
	}
}
