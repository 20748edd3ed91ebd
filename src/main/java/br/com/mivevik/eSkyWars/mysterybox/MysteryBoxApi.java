/*
 * Runs a mystery-box feature. An admin registers one block, which gets a floating label, and
 * right-clicking that block opens a menu of the boxes the player owns. Owned boxes live in the
 * player's YAML file as a "Caixas" list of "name:typeKey" strings, while box types with their
 * icons, descriptions and prizes live in caixamisteriosa.yml. Clicking a box removes it, draws a
 * random prize and starts a timer, and the shared static state keeps the menu closed to everyone
 * until the timer ends. A second menu lets a player give any box type to another player.
 */
package br.com.mivevik.eSkyWars.mysterybox;

import br.com.mivevik.eSkyWars.Api.ePermission;
import br.com.mivevik.eSkyWars.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R1.BlockPosition;
import net.minecraft.server.v1_8_R1.TileEntityChest;
import net.minecraft.server.v1_8_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

@SuppressWarnings("deprecation")
public class MysteryBoxApi implements Listener{
	
	/**
	 * Path to the box definitions and the registered location; several methods reassign it to this
	 * same path before reading.
	 */
	public static File arquivo = new File("plugins/eSkyWars/caixamisteriosa.yml");
	/**
	 * Shared by all players: interaction opens the menu only while this is DISPONIVEL, a box click
	 * sets ABRINDO, and the animation timer restores DISPONIVEL.
	 */
	public static MysteryState state;
	private static int idcaixa = 0;
	/**
	 * Every hologram stand spawned by newHologram is appended here.
	 */
	private static ArrayList<ArmorStand> caixas = new ArrayList<ArmorStand>();
		
	/**
	 * Only the first location is ever stored: the block is written only when the file exists and
	 * has no Caixas_Location key yet, so later calls do nothing. Coordinates are cast to int and
	 * saved as "x:y:z:world", e.g. 10, 64, -3 in world "lobby" becomes "10:64:-3:lobby".
	 */
	public static void setCaixa(Player p, Location loc) {
		if(arquivo.exists()){
			YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
			List<String> caixas = config.getStringList("Caixas_Location");
			if(!config.contains("Caixas_Location")) {
			
				int x = (int) loc.getX();
				int y = (int) loc.getY();
				int z = (int) loc.getZ();
				String world = loc.getWorld().getName();
				String location = x + ":" + y + ":" + z + ":" + world; 
				caixas.add(location);
				
				config.set("Caixas_Location", caixas);
				List<String> list = new ArrayList<String>();
				list.add("§bCaixa Misteriosa");
				list.add("§7(Clique Aqui)");
				// The two label lines are stacked upward from the block position, 0.3 blocks
				// apart.
				newHologram(loc, list, false);
				try {
					config.save(arquivo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage("§aCaixa Misteriosa setada com sucesso");
			}
			}
		}
	
	/**
	 * Builds the 54-slot "Caixa Misteriosa" menu from the player's own file, with one skull per
	 * stored "name:typeKey" entry filled from slot 0 upward. The typeKey looks up Icone, Nome and
	 * Descricao in caixamisteriosa.yml. Slot 49 holds the close button, and the click handler
	 * recognises this menu by its title.
	 */
	@SuppressWarnings("unused")
	public static void gui(Player p) {
		
		int id = 0;
		
		Inventory inv = Bukkit.createInventory(null, 54, "Caixa Misteriosa");
		
		inv.setItem(49, add(Material.BARRIER, 1, 0, "§CFechar"));
		
		File file = new File("plugins/eSkyWars/jogadores/" + p.getUniqueId() + ".yml");
		YamlConfiguration config;
		if(arquivo.exists())
		{
			config = YamlConfiguration.loadConfiguration(file);
			 if(config.contains("Caixas"))
			 {
				 for(String tipo : config.getStringList("Caixas")) {
					 if(!config.getString("Caixas").isEmpty()) {
						 ItemStack item = inv.getItem(id);
						 if(item == null) {
							 arquivo = new File("plugins/eSkyWars/caixamisteriosa.yml");
							 YamlConfiguration tiposs = YamlConfiguration.loadConfiguration(arquivo);
							 // Index 1 of the stored entry is the type key, e.g. an entry
							 // "Nome:tipo1" gives "tipo1".
							 String caixatipo = tipo.split(":")[1];
							 String icone = tiposs.getString("Caixas." + caixatipo + ".Icone");
								String nome = tiposs.getString("Caixas." + caixatipo + ".Nome");
								List<String> sololore1 = new ArrayList<String>();
								// Data value 3 makes a player-head skull, whose skin comes from
								// the owner name taken from Icone.
								ItemStack caixa = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
								SkullMeta meta = (SkullMeta) caixa.getItemMeta();
								meta.setOwner(icone);
								
								for(String string : tiposs.getStringList("Caixas." + caixatipo + ".Descricao")){
									// %s% in a description line is shown as a star, then & colour
									// codes become section signs.
									sololore1.add(ChatColor.translateAlternateColorCodes('&', string.replace("%s%", "✩")));
								}
								meta.setDisplayName(nome.replace("&", "§"));
								sololore1.replaceAll(string -> ChatColor.translateAlternateColorCodes('&', string));
								meta.setLore(sololore1);
								caixa.setItemMeta(meta);
								inv.setItem(id, caixa);
						 }
						 id++;
					 }else
					 {
						 inv.setItem(id, add(Material.WOOD, 1, 0, "&cNenhuma caixa"));
					 }
				 }
			 }
		}
		p.openInventory(inv);
	}
		
	public static ItemStack add(Material mat, int quant, int data, String nome) {
		ItemStack item = new ItemStack(mat, quant, (short) data);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(nome);
		item.setItemMeta(mitem);
		return item;
	}
	
	/**
	 * Right-clicking a block either registers it as the box (an admin holding a blaze rod) or, for
	 * anyone else, opens the menu if it is the registered block.
	 */
	@EventHandler
	public void event(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(p.getItemInHand().getType() == Material.BLAZE_ROD && p.hasPermission("eskywars.admin")){
				setCaixa(p, e.getClickedBlock().getLocation());
			}else {
				YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
				List<String> caixas = config.getStringList("Caixas_Location");
				if(caixas.isEmpty()) return;
				// Only the first stored location is compared, and only by x, y and z; the stored
				// world name is not checked, so the same coordinates in another world also match.
				int x = Integer.parseInt(caixas.get(0).split(":")[0]);
				int y = Integer.parseInt(caixas.get(0).split(":")[1]);
				int z = Integer.parseInt(caixas.get(0).split(":")[2]);
				
				int x1 = e.getClickedBlock().getX();
				int y1 = e.getClickedBlock().getY();
				int z1 = e.getClickedBlock().getZ();
				if(x == x1 && y == y1 && z == z1){
					// The event is cancelled in both branches so the clicked block's own
					// interaction does not run.
					if(state == MysteryState.DISPONIVEL) {
						e.setCancelled(true);
						gui(p);
					}
					else
					{
						p.sendMessage("§cCaixa misteriosa já está sendo usada");
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	/**
	 * Sends block action 1 to the chest position, with parameter 1 to show the lid open and 0 to
	 * close it. The position must hold a chest tile entity for the cast to succeed.
	 */
	public void playChestAction(Chest chest, boolean open) {
	        Location location = chest.getLocation();
	        WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
	        BlockPosition position = new BlockPosition(location.getX(), location.getY(), location.getZ());
	        TileEntityChest tileChest = (TileEntityChest) world.getTileEntity(position);

	        world.playBlockAction(position, tileChest.w(), 1, open ? 1
	                : 0);
	}
	
	/**
	 * Both menus are identified by title, and every click in them is cancelled so no item can be
	 * taken out.
	 */
	@EventHandler
	public void event(InventoryClickEvent e)
	{
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		
		if(e.getInventory().getTitle().equals("Caixa Misteriosa"))
        {
				e.setCancelled(true);
				if (e.getCurrentItem() == null) return;
				if (e.getCurrentItem().getType() == Material.AIR) return;
				if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
				
				ItemStack item = e.getCurrentItem();
				String nome = item.getItemMeta().getDisplayName();
				
				// The barrier was named "§CFechar"; the case-insensitive comparison is what lets
				// it match "§cFechar".
				if(nome.equalsIgnoreCase("§cFechar"))
				{
					p.closeInventory();
					e.setCancelled(true);
					return;
				}
				// removeCaixa also rolls and grants the prize right away, so the timer started
				// next only keeps the shared state busy.
				removeCaixa(p, nome);
				state = MysteryState.ABRINDO;
				animation(nome, p.getLocation(), p);
				p.sendMessage("§aAbrindo caixa misteriosa: " + nome);
				p.closeInventory();
				e.setCancelled(true);
				return;
        }
		if(e.getInventory().getTitle().equals("Todas as caixas"))
        {
				e.setCancelled(true);
				if (e.getCurrentItem() == null) return;
				if (e.getCurrentItem().getType() == Material.AIR) return;
				if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
				
				ItemStack item = e.getCurrentItem();
				String nome = item.getItemMeta().getDisplayName();
				if(nome.equalsIgnoreCase("§cFechar"))
				{
					p.closeInventory();
					e.setCancelled(true);
					return;
				}
				// Slot 49 carries the recipient's head named "§aJogador:<name>", so splitting at
				// ':' recovers the name, while the clicked item's display name selects the box
				// type.
				ItemStack items = e.getClickedInventory().getItem(49);
				if(items.getItemMeta().getDisplayName().contains("§aJogador")){
					
					String jogador = items.getItemMeta().getDisplayName().split(":")[1];
					Player player = Bukkit.getPlayer(jogador);
					// Giving is skipped without a message if the named player is no longer online.
					if(player != null && player.isOnline()){
						String tipo = item.getItemMeta().getDisplayName();
						addCaixa(p, player, tipo);
					}
				}
        }
        }
		
	/**
	 * Lists every type key under the Caixas section of caixamisteriosa.yml as a skull, puts the
	 * recipient p's head in slot 49, and opens the menu for the giver dar.
	 */
	public static void setCaixa(Player dar, Player p) {
		
			int id = 0;
			
			arquivo = new File("plugins/eSkyWars/caixamisteriosa.yml");
			YamlConfiguration config2 = YamlConfiguration.loadConfiguration(arquivo);
			
			Inventory inv = Bukkit.createInventory(p, 54, "Todas as caixas");
			
			if(arquivo.exists()){
				if(config2.contains("Caixas")) {
					for(String tipo : config2.getConfigurationSection("Caixas").getKeys(false)) {
						if(!config2.getString("Caixas").isEmpty()) {
						ItemStack item = inv.getItem(id);
						if(item == null) {
							String icone = config2.getString("Caixas." + tipo + ".Icone");
							String nome = config2.getString("Caixas." + tipo + ".Nome");
							List<String> sololore1 = new ArrayList<String>();
							ItemStack caixa = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta meta = (SkullMeta) caixa.getItemMeta();
							meta.setOwner(icone);
							ItemStack player = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta pmeta = (SkullMeta) player.getItemMeta();
							pmeta.setOwner(p.getName());
							pmeta.setDisplayName("§aJogador:" + p.getName());
							player.setItemMeta(pmeta);
							
							for(String string : config2.getStringList("Caixas." + tipo + ".Descricao")){
								sololore1.add(ChatColor.translateAlternateColorCodes('&', string.replace("%s%", "✩")));
							}
							meta.setDisplayName(nome.replace("&", "§"));
							sololore1.replaceAll(string -> ChatColor.translateAlternateColorCodes('&', string));
							meta.setLore(sololore1);
							caixa.setItemMeta(meta);
							inv.setItem(id, caixa);
							inv.setItem(49, player);
						}
						id++;
						}else
						{
							inv.setItem(id, add(Material.WOOD, 1, 0, "&cNenhuma caixa"));
						}
					}
				}
			}
			dar.openInventory(inv);
	}

	/**
	 * Capped at 45 stored boxes per player. The clicked display name is matched, ignoring case,
	 * against each type's Nome with & turned into §. Each matching type appends its raw Nome and
	 * key as "Nome:key".
	 */
	public static void addCaixa(Player dar, Player ganhar, String tipocaixa) {
		arquivo = new File("plugins/eSkyWars/caixamisteriosa.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		File file = new File("plugins/eSkyWars/jogadores/" + ganhar.getUniqueId() + ".yml");
		YamlConfiguration configs = YamlConfiguration.loadConfiguration(file);
		
		if(configs.getStringList("Caixas").size() >= 45) {
			dar.sendMessage("§cEsse jogador possui o limite de caixas acumuladas");
		}else
		{
			for(String tipo : config.getConfigurationSection("Caixas").getKeys(false)) {
				String tiponome = config.getString("Caixas." + tipo + ".Nome").replace("&", "§");
				if(tiponome.equalsIgnoreCase(tipocaixa)) {
					String titulo = config.getString("Caixas." + tipo + ".Nome");
					// Both branches add and save the same entry, and saving writes the player's
					// file if it is absent; only the existing-file branch plays the level-up
					// sound.
					if(file.exists()){
						List<String> caixas = configs.getStringList("Caixas");
						caixas.add(titulo + ":" + tipo);
						configs.set("Caixas", caixas);
						try {
							configs.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						ganhar.sendMessage("§aVocê ganhou uma Caixa Misteriosa " + titulo.replace("&", "§"));
						dar.sendMessage("§aVocê deu uma Caixa Misteriosa " + titulo.replace("&", "§") + " §a para o jogador §f" + ganhar.getName());
						ganhar.playSound(dar.getLocation(), Sound.LEVEL_UP, 1, 1);
					}else
					{
						List<String> caixas = configs.getStringList("Caixas");
						caixas.add(titulo + ":" + tipo);
						configs.set("Caixas", caixas);
						try {
							configs.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						ganhar.sendMessage("§aVocê ganhou uma Caixa Misteriosa " + titulo.replace("&", "§"));
						dar.sendMessage("§aVocê deu uma Caixa Misteriosa " + titulo.replace("&", "§") + " §a para o jogador §f" + ganhar.getName());
					}
				}
			}
		}
}
	
	/**
	 * Finds the first stored entry whose name part, with & turned into §, equals the clicked
	 * display name ignoring case. It removes that one entry by its index, saves, and rolls a prize
	 * using the entry's type key.
	 */
	public static void removeCaixa(Player p, String caixatipo) {
		File file = new File("plugins/eSkyWars/jogadores/" + p.getUniqueId() + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		List<String> list = config.getStringList("Caixas");
		int id = 0;
			for(String caixas : list) {
				String desc = caixas.split(":")[0].replace("&", "§");
				String tipo = caixas.split(":")[1];
				if(desc.equalsIgnoreCase(caixatipo)) {
					list.remove(id);
					config.set("Caixas", list);
					try {
						config.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					random(tipo, p);
					// Stopping here is required: the list was just modified, and continuing the
					// for-each over it may throw ConcurrentModificationException.
					break;
				}
				else
				{
					id++;
				}
		}
	}
		 
		/**
		 * Translate & colour codes, for one string or for each line of a list.
		 */
		public String color(String s) {
			return ChatColor.translateAlternateColorCodes('&', s);
		}
		public List<String> color(List<String> lore) {
			return lore.stream().map(this::color).collect(Collectors.toList());
		}
	
	/**
	 * Each Premios entry is "permission:message", and a uniformly random index picks one. The
	 * message has & codes and %player% replaced and is shown, and the permission part goes to
	 * ePermission.setPermission. With three prizes, nextInt(3) returns 0, 1 or 2; an empty list
	 * makes nextInt throw IllegalArgumentException.
	 */
	public static void random(String tipo, Player p){
		
		YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		List<String> list = config.getStringList("Caixas." + tipo + ".Premios");
		Random random = new Random();
		int maximo = list.size();
		int premio = random.nextInt(maximo);
		String premionome = list.get(premio).split(":")[0];
		String premiomensagem = list.get(premio).split(":")[1].replace("&", "§");
		premiomensagem = premiomensagem.replace("%player%", p.getName());
		p.sendMessage("§a========================================");
		p.sendMessage("§a            Caixa Misteriosa");
		p.sendMessage(premiomensagem);
		ePermission.setPermission(p, premionome);
		p.sendMessage("§a========================================");
	}
	
	/**
	 * Keeps the box marked busy for about ten seconds: the task first runs after 20 ticks and then
	 * every 20 ticks, so time falls from 10 to 0 on the tenth run. That run cancels the task and
	 * sets the state back to DISPONIVEL.
	 */
	@SuppressWarnings("unused")
	public void animation(String tipo, Location loc, Player p){
		new BukkitRunnable() {
		    int time = 10;
		    @Override
		    public void run() {
		    	time--;
		    	if(time == 0){
		    		cancel();
		    		state = MysteryState.DISPONIVEL;
		    	}
		    }
		}.runTaskTimer(Main.plugin, 20L, 20L); // (Plugin, InitialDelay, Delay)
	}
		/**
		 * Converts a direction vector to armor-stand angles. Pitch is the angle from vertical
		 * minus 90 degrees, so a horizontal vector gives 0, and yaw is offset by 45 degrees, e.g.
		 * (0, 0, 1) gives pitch 0 and yaw π/4.
		 */
		private EulerAngle directionToEuler(Location dir) {
			  double xzLength = Math.sqrt(dir.getX() * dir.getX() + dir.getZ() * dir.getZ());

			  double pitch = ((Math.atan2(xzLength, dir.getY()) - Math.PI / 2));

			  double yaw = (-Math.atan2(dir.getX(), dir.getZ()) + Math.PI / 4);

			  return new EulerAngle(pitch, yaw, 0);
			}
	
	/**
	 * Spawns an invisible, small, gravity-free armor stand whose custom name, always shown, is the
	 * text line, and records it in caixas.
	 */
	public static ArmorStand newHologram(Location location, String line) {
	    ArmorStand holo = location.getWorld().spawn(location, ArmorStand.class);

	    if(!location.getChunk().isLoaded())
	    location.getChunk().load(true);

	    holo.setGravity(false);
	    holo.setVisible(false);
	    holo.setSmall(true);
	    holo.setCustomNameVisible(true);
	    holo.setCustomName(line);
	    
	    caixas.add(holo);

	    return holo;
	}
	/**
	 * lista is the shared caixas list itself, so it receives each stand a second time, and the
	 * returned list holds every hologram spawned so far. Location.add and subtract change the
	 * given Location in place: starting at y 64 with two lines, the stands sit at 64 and 64.3 and
	 * the caller's location ends at 64.6.
	 */
	public static List<ArmorStand> newHologram(Location location, List<String> lines, boolean toDown) {
	    List<ArmorStand> lista = caixas;
	    for(String line : lines){
	        ArmorStand holo = newHologram(location, line);
	        lista.add(holo);
	        if(toDown)
	            location = location.subtract(0, 0.3, 0);
	        else
	            location = location.add(0, 0.3, 0);
	    }

	    return lista;
	}
	
}
