/*
 * Builds a chest-menu kit shop from kits.yml, handles clicks in that menu, and gives each player
 * the items of their chosen kit. The YAML config, the file handle and the per-player kit map are
 * static, so every caller works on the same loaded data. openCustomGUI renders each kit as an
 * icon, marking kits whose permission the player lacks with a "§cBloqueado" lore line. The click
 * handler reads that marker: inside a room it records the clicked kit's stripped name, outside a
 * room it runs a purchase. pegarKit later resolves the recorded name back to a kit section and
 * decodes that kit's item strings into ItemStacks.
 */
package br.com.mivevik.eSkyWars.kits;

import br.com.mivevik.eSkyWars.Api.Mine;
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

public class KitsGui implements Listener {
	
	/**
	 * The path is relative to the server's working directory, and the config is loaded once when
	 * the class is initialised, so edits to the file on disk are not seen here until something
	 * reloads it.
	 */
	public static File file = new File("plugins/eSkyWars/kits.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	/**
	 * Maps each player to the colour-stripped display name of the kit they chose, for example
	 * "Default" for a kit named "&7Default"; pegarKit matches against this text rather than the
	 * YAML key.
	 */
	public static HashMap<Player, String> kit = new HashMap<>();
	public static ArrayList<Player> usando = new ArrayList<>();
	
	/**
	 * Builds a menu icon from a numeric item id and damage value. Lore lines get '&' codes
	 * translated here, but the display name is used as given, so callers convert '&' to '§' before
	 * passing it.
	 */
	public static ItemStack createConfigItem(int id, int amount, String name, List<String> lore, int data) {
		ItemStack itemStack = new ItemStack(id, amount, (short)data);
		ItemMeta itemMeta = itemStack.getItemMeta();
		if(lore != null) {
			List<String> loreList = new ArrayList<>();
			for(String s : lore) {
				loreList.add(ChatColor.translateAlternateColorCodes('&', s));
			}
			itemMeta.setLore(loreList);
		}
		itemMeta.setDisplayName(name);
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	}
	
	public static void openCustomGUI(Player player) {
		// The static field is assigned at class load from loadConfiguration, so this branch only
		// matters if something later sets it to null.
		if(config == null) {
			Bukkit.getServer().getLogger().info("Config vazia!");
			return;
		} else if(file.exists()) {
			int size = config.getInt("Loja.tamanho");
			// The title gets the same '&' to '§' conversion as in clicarinv, because the click
			// handler recognises this menu only by comparing inventory names.
			String title = config.getString("Loja.titulo").replaceAll("&", "§");
			Inventory inventory = Bukkit.createInventory(null, size, title);		
				if(config.contains("Kits")) {
					for(String kits : config.getConfigurationSection("Kits").getKeys(false)) {
						String perm = config.getString("Kits." + kits + ".permissao");
						// A kit counts as locked when the player lacks its permission string and
						// that string is non-empty. Locked kits get a price footer and a stack
						// size of 1, and unlocked kits use the configured quantidade.
						if(!player.hasPermission(perm) && !perm.isEmpty()) {
							int slot = config.getInt("Kits." + kits + ".slot");
							int id = config.getInt("Kits." + kits + ".id");
							int data = config.getInt("Kits." + kits + ".data");
							double preco = config.getInt("Kits." + kits + ".preco");
							String nome = config.getString("Kits." + kits + ".nome").replaceAll("&", "§");
							List<String> lore = config.getStringList("Kits." + kits + ".descricao");
							// clicarinv compares lore against this exact string to tell locked
							// icons from selectable ones, so both places must keep the same colour
							// code and text.
							lore.add("§cBloqueado");
							lore.add("");
							lore.add("§7Preço:§a "+preco);
							inventory.setItem(slot,  createConfigItem(id, 1, nome, lore, data)); 
						} else {
						int slot = config.getInt("Kits." + kits + ".slot");
						int id = config.getInt("Kits." + kits + ".id");
						int data = config.getInt("Kits." + kits + ".data");
						int amount = config.getInt("Kits." + kits + ".quantidade");
						String nome = config.getString("Kits." + kits + ".nome").replaceAll("&", "§");
						List<String> lore = config.getStringList("Kits." + kits + ".descricao");
						inventory.setItem(slot,  createConfigItem(id, amount, nome, lore, data));
						}
					}
				}		
				player.openInventory(inventory);
		} else {
			// With no kits.yml present, this branch writes a starter layout and saves it, which
			// creates the file. No inventory is opened on this call, so the menu appears only on a
			// later call.
			List<String> items = new ArrayList<>();
			List<String> loreList = new ArrayList<>();
			loreList.add("");
			loreList.add("&7Kit com ferramentas default");
			loreList.add("");
			loreList.add("&7Raridade: &aCOMUM");
			loreList.add("");
			loreList.add("&7(Clique para selecionar)");
			config.set("Loja.titulo", 54);
			config.set("Loja.tamanho", 54);
			config.set("Kits.Default.nome", "&7Default");
			config.set("Kits.Default.id", 270);
			config.set("Kits.Default.quantidade", 1);
			config.set("Kits.Default.slot", 10);
			config.set("Kits.Default.data", 0);
			config.set("Kits.Default.permissao", 1);
			config.set("Kits.Default.preco", 0.0);
			config.set("Kits.Default.descricao", loreList);
			config.set("Kits.Default.items.nome", items);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Writes a single Default kit, the shop title and a 54-slot size into the shared config and
	 * saves it to kits.yml, overwriting those keys if they already exist.
	 */
	public static void setdefault() {
		List<String> loreList = new ArrayList<>();
		List<String> items = new ArrayList<>();
		loreList.add("");
		loreList.add("&7Kit com ferramentas default");
		loreList.add("");
		loreList.add("&7Raridade: &aCOMUM");
		loreList.add("");
		loreList.add("&7(Clique para selecionar)");
		config.set("Loja.titulo", "&aKits");
		config.set("Loja.tamanho", 54);
		config.set("Kits.Default.nome", "&7Default");
		config.set("Kits.Default.id", 270);
		config.set("Kits.Default.slot", 10);
		config.set("Kits.Default.data", 0);
		config.set("Kits.Default.quantidade", 1);
		config.set("Kits.Default.permissao", 1);
		config.set("Kits.Default.preco", 0.0);
		config.set("Kits.Default.descricao", loreList);
		config.set("Kits.Default.items", items);
		try {
			 KitsGui.config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@EventHandler
	private void clicarinv(InventoryClickEvent e) {
		// Only clicks in an inventory whose name matches the configured title are handled. Clicks
		// on empty slots and on items without a display name return before any cancel.
		final Player p = (Player)e.getWhoClicked();
		if(file.exists()) {
			String title = KitsGui.config.getString("Loja.titulo").replaceAll("&", "§");
			if(e.getInventory().getName().equalsIgnoreCase(title)) { 
				if(e.getCurrentItem() == null) return;

				if(e.getCurrentItem().getType() == Material.AIR) return;

				if(e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

				List<String> lore = e.getCurrentItem().getItemMeta().getLore();
				if(lore == null) lore = new ArrayList<String>();
					// A player counts as in a match when any room of the minigame lists them.
					// There a click selects a kit, and anywhere else it is treated as a shop
					// purchase.
					if(Main.minigame.getRooms().stream().anyMatch(salas -> salas.getPlayers().contains(p))) {						
						if(lore.contains("§cBloqueado")) {
							p.sendMessage("§cVocê não possui essa jaula");
							p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 0.5f, 0.5f);
							e.setCancelled(true);
							return;
						}

						// The stored name is the icon's display name with colours stripped, for
						// example "§7Default" becomes "Default", which is the form pegarKit
						// compares with.
						setarKit(p, ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
						e.setCancelled(true);
						p.sendMessage("§aKit escolhido: §r" + kit.get(p));
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
					} else {
						e.setCancelled(true);
						if(!lore.contains("§cBloqueado")) {
							e.setCancelled(true);
						} else {
							// The purchase path reads kits.yml from disk again into a local
							// config, so it uses the file's current prices and permissions and not
							// the static copy.
							YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
							for(String kits : config.getConfigurationSection("Kits").getKeys(false)) {
								final String nome = config.getString("Kits." + kits + ".nome").replaceAll("&", "§");
								// Kits are matched by coloured display name. The first kit whose
								// nome equals the icon name is used, and the loop stops at the
								// break even if the purchase failed.
								if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome)) {
									double money = MoneyApi.getCoin(p.getUniqueId());
									String permission  = config.getString("Kits." + kits + ".permissao");
									// The check is inclusive, so a balance of 100 buys a kit
									// priced 100 and leaves 0. On success the coins are removed
									// and the kit's permission string is passed to
									// ePermission.set.
									if(money >= config.getDouble("Kits." + kits + ".preco")) {
											MoneyApi.removerCoin(p.getUniqueId(), config.getDouble("Kits." + kits + ".preco"));
											ePermission.set(p, permission);
											p.sendMessage("§aVocê comprou §f: Kit §f" + e.getCurrentItem().getItemMeta().getDisplayName());
									} else {
										p.sendMessage("§cSaldo insuficiente");
									}
									break;
								}
							}
							return;
						}
						e.setCancelled(true);
					}
			}
		}
	}
	
	/**
	 * A player with a recorded kit gets the items of every kit section whose stripped name equals
	 * that record. A player with none gets the items under Kits.Default.items.
	 */
	public static void pegarKit(Player p) {
		if(kit.containsKey(p)) {
			if(config.contains("Kits")) {
				for(String kits : config.getConfigurationSection("Kits").getKeys(false)) {
					final String nome = config.getString("Kits." + kits + ".nome").replaceAll("&", "§");
					if (ChatColor.stripColor(nome).equals(kit.get(p))) {	
						// Each entry is colon-separated as
						// name:materialId:amount:data:enchantCount, followed by enchantName:level
						// pairs. For example "&fItem:1:3:0:1:X:2" gives a stack of 3 of id 1 with
						// data 0 and one enchant X at level 2.
						for(String items : config.getStringList("Kits."+kits+".items")) {							
							String name = items.split(":")[0];
							String material = items.split(":")[1];
							// The parses on the first five fields have no try block, so an entry
							// with fewer than five parts or a non-numeric id, amount, data or
							// count throws out of the whole method.
							Integer matid = Integer.parseInt(material);
							String quantidade = items.split(":")[2];
							String data = items.split(":")[3];
							String encid = items.split(":")[4];
							int idenc = Integer.parseInt(encid);
							
							ItemStack itm = new ItemStack(Material.getMaterial(matid),Integer.parseInt(quantidade),(short) Integer.parseInt(data));
							ItemMeta mitm = itm.getItemMeta();
							
							mitm.setDisplayName(name.replace("&", "§"));
							// enchantCount picks how many pairs are read: 1 reads fields 5 and 6,
							// and each step up adds the next two fields, up to 4 pairs at fields
							// 11 and 12. Any other count adds no enchants.
							if(idenc == 1) {
								// Each pair has its own try, so a missing field, a bad level or a
								// failed addEnchant prints a stack trace and skips only that
								// enchant while the item is still given.
								try {
									String enchantname1 = items.split(":")[5];
									Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
									// The true flag lets levels above the enchantment's normal
									// maximum be applied.
									mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
							}
							if(idenc == 2) {
								try {
									String enchantname1 = items.split(":")[5];
									Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
									mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname2 = items.split(":")[7];
									Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
									mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
							}
							if(idenc == 3) {
								try {
									String enchantname1 = items.split(":")[5];
									Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
									mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname2 = items.split(":")[7];
									Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
									mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname3 = items.split(":")[9];
									Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
									mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
							}
							if(idenc == 4) {
								try {
									String enchantname1 = items.split(":")[5];
									Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
									mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname2 = items.split(":")[7];
									Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
									mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname3 = items.split(":")[9];
									Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
									mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
								try {
									String enchantname4 = items.split(":")[11];
									Integer enchantlvl4 = Integer.valueOf(items.split(":")[12]);
									mitm.addEnchant(Mine.getEnchant(enchantname4), enchantlvl4, true);
								}catch(Exception e) {
									e.printStackTrace();
								}
							}
							
							itm.setItemMeta(mitm);
							// addItem places the stack into free inventory space, and anything
							// that does not fit is not added by this call.
							p.getInventory().addItem(itm);
						}
					}	
				}
			} else {
				p.sendMessage("§cNenhum kit configurado");
			}
		} else {
			// This fallback decodes entries with the same field layout and enchant-count rules as
			// the selected-kit path above.
			for(String items : config.getStringList("Kits.Default.items")) {
				String nome = items.split(":")[0];
				String material = items.split(":")[1];
				Integer matid = Integer.parseInt(material);
				String quantidade = items.split(":")[2];
				String data = items.split(":")[3];
				String encid = items.split(":")[4];
				int idenc = Integer.parseInt(encid);
								
				ItemStack itm = new ItemStack(Material.getMaterial(matid),Integer.parseInt(quantidade),(short) Integer.parseInt(data));
				ItemMeta mitm = itm.getItemMeta();
				
				mitm.setDisplayName(nome.replace("&", "§"));
				if(idenc == 1) {
					try {
						String enchantname1 = items.split(":")[5];
						Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
						mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				if(idenc == 2) {
					try {
						String enchantname1 = items.split(":")[5];
						Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
						mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname2 = items.split(":")[7];
						Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
						mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				if(idenc == 3) {
					try {
						String enchantname1 = items.split(":")[5];
						Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
						mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname2 = items.split(":")[7];
						Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
						mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname3 = items.split(":")[9];
						Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
						mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				if(idenc == 4) {
					try {
						String enchantname1 = items.split(":")[5];
						Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
						mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname2 = items.split(":")[7];
						Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
						mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname3 = items.split(":")[9];
						Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
						mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
					try {
						String enchantname4 = items.split(":")[11];
						Integer enchantlvl4 = Integer.valueOf(items.split(":")[12]);
						mitm.addEnchant(Mine.getEnchant(enchantname4), enchantlvl4, true);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				
				itm.setItemMeta(mitm);
				p.getInventory().addItem(itm);
			}
		}
	}
	
	/**
	 * Each player has at most one entry, and a new choice replaces the previous kit name.
	 */
	public static void setarKit(Player p, String nome) {
		if(kit.get(p) != null) {
			kit.remove(p);
		}
		kit.put(p, nome);
	}
	
	/**
	 * The result is false for any arguments, because the return below does not depend on the
	 * comparison.
	 */
	public static boolean comKit(Player p, String nome) {
		if(kit.get(p) == nome);
		return false;
	}
}
