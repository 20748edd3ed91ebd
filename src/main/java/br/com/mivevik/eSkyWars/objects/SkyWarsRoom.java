/*
 * Runs one numbered SkyWars room as a timed state machine. Each call to onTimer lowers time by one
 * and moves state from WAITING through STARTING and GAME to RESTART; sendLobby then returns it to
 * WAITING. When the waiting countdown ends, save, reload and sendPlayer bind the arena's spawn and
 * chest locations to the room world and put each player in a cage at a spawn. GAME fills the three
 * chest groups, refills them once, and ends when one player or none remains, paying the win prize
 * and updating the kill tops. The room world is a copy of the map world, and restart deletes it
 * and copies it again.
 */
package br.com.mivevik.eSkyWars.objects;

import br.com.mivevik.eSkyWars.Api.Mine;
import br.com.mivevik.eSkyWars.Api.Title;
import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.Storage.Items;
import br.com.mivevik.eSkyWars.jaulas.JaulasApi;
import br.com.mivevik.eSkyWars.kits.KitsGui;
import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;
import br.com.mivevik.eSkyWars.moneysystem.TopKill;
import br.com.mivevik.eSkyWars.utils.Configs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class SkyWarsRoom {

	private int id;
	private File arquivo;
	private String mapanome;
	private SkyWarsMiniGame minigame;
	/**
	 * Starts at WAITING, is advanced only by onTimer and is reset to WAITING by sendLobby.
	 */
	private SkyWarsState state = SkyWarsState.WAITING;
	/**
	 * Countdown in onTimer calls: 20 while waiting, 10 while starting, 120 for each game phase and
	 * 15 after a win.
	 */
	private int time = 20;
	/**
	 * Null until reload or world assigns it. Spawn i goes to the i-th entry of players in
	 * sendPlayer.
	 */
	private List<Location> spawnsPoints;
	/**
	 * Set true when the waiting countdown ends and set false again in sendLobby.
	 */
	private boolean usandoSala = false;
	private List<Player> players = new ArrayList<>();
	private List<Player> spectators = new ArrayList<>();
	private Map<Player, Location> gamePlayerToSpawnPoint = new HashMap<>();
	/**
	 * Chest locations for the groups filled with the "Basico_1", "Basico_2" and "Feast" item sets.
	 */
	private List<Location> basico1 = new ArrayList<>();
	private List<Location> basico2 = new ArrayList<>();
	private List<Location> feast = new ArrayList<>();
	/**
	 * True once the single refill of this game has happened, so later 120-call cycles only restart
	 * the countdown.
	 */
	private boolean refil1 = false;
	/**
	 * Kill count per player, filled with 0 for each player at start and emptied by sendLobby.
	 */
	private HashMap<Player, Integer> kills = new HashMap<Player, Integer>();

	public SkyWarsRoom(SkyWarsMiniGame minigame, int id, String mapanome) {
		this.minigame = minigame;
		this.id = id;
		this.mapanome = mapanome;
		// Relative path, resolved against the server's working directory.
		this.arquivo = new File("plugins/eSkyWars/Arenas/sala-" + id + ".yml");
	}

	public String getSkyWarsWorldName() {
		return "SkyWars/sala-" + id;
	}

	/**
	 * Source world that loadWorldCopy copies into the room world named by getSkyWarsWorldName.
	 */
	public String getSkyWarsMapWorldName() {
		return "SkyWars/mapa-" + getMapanome();
	}

	@SuppressWarnings("deprecation")
	public void onTimer() {		
		for (final Player p : this.players) {
			p.getWorld().setTime(0);			
		}
		
		if (this.state == SkyWarsState.WAITING) {
			for (Player p : this.players) {
				p.setGameMode(GameMode.ADVENTURE);
				p.setFoodLevel(20);
			}
			// The countdown runs only while the minimum player count is met. Falling below it puts
			// time back to 20.
			if (this.players.size() >= this.minigame.getMinPlayers()) {
				this.time--;
				if (this.time == 0) {
					this.state = SkyWarsState.STARTING;
					this.time = 10;
					// Everything in this loop runs once per player, so save, reload and sendPlayer
					// repeat. Each player gets a kill entry of 0 here.
					for (final Player p : this.players) {
						this.save();
						this.reload();
						this.sendPlayer();
						this.kills.put(p, 0);
						this.usandoSala = true;
					}
				}
			} else {
				this.time = 20;
			}
		}

		if (this.state == SkyWarsState.STARTING) {
			this.time--;
			if (this.time == 0) {
				// The GAME block below then runs in this same call and lowers this to 119.
				this.time = 120;
				this.state = SkyWarsState.GAME;
				this.setRefil1(false);
				this.chestItems1();
				this.chestItems2();
				this.chestItemsFeast();
				for (final Player p : this.players) {
					// Remove the cage floor below each player
					p.getLocation().getBlock().getRelative(BlockFace.DOWN).setType(Material.AIR);
					p.setGameMode(GameMode.SURVIVAL);
					pegarKit(p);
					addDescription(p);
				}
			}
			// With time counted down from 9, titles show 9 through 1. The call that reaches 0 has
			// already set time to 120, so it shows none.
			if (this.time <= 10) {
				for (final Player player : this.players) {
					final Title title = new Title();
					title.setTitle("§a" + this.getTime());
					title.setSubTitle("§f");
					title.setStay(20);
					title.create(player);
					player.playSound(player.getLocation(), Sound.CLICK, 1, 1);
					if (this.time == 0) {
						title.setTitle("&a");
					}
				}
			}
		}

		if (this.state == SkyWarsState.GAME) {
			this.time--;
			if (this.time == 0) {
				// At the first 0 every chest is refilled and refil1 is set. Later zeros only
				// restart the 120-call countdown.
				if (!this.refil1) {
					for (final Player p : this.players) {
						final Title title = new Title();
						title.setTitle("§AREFIL");
						title.setSubTitle("§fBAUS REFILADOS");
						title.setStay(50);
						title.create(p);
						// These refill calls sit inside the player loop, so each group is refilled
						// once per player.
						this.chestItemsFeastRefill();
						this.chestItems1Refill();
						this.chestItems2Refill();
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
					}
					this.setRefil1(true);
					this.time = 120;
				} else {
					this.time = 120;
				}
			}
			// Each remaining player, if any, receives the "SkyWars.premio_vitoria" amount. Kill
			// tops then go to everyone online in the room world, including spectators, who read as
			// 0 kills through getKill.
			if (this.players.size() <= 1) {
				this.time = 15;
				this.state = SkyWarsState.RESTART;
				for (final Player player : this.players) {
					YamlConfiguration config = YamlConfiguration.loadConfiguration(Configs.arquivo);
					double vitoria = config.getDouble("SkyWars.premio_vitoria");
					MoneyApi.addCoin(player.getUniqueId(), vitoria);
				}
				for (final Player p : Bukkit.getOnlinePlayers()) {
					if (p.getWorld().getName().equalsIgnoreCase(this.getSkyWarsWorldName())) {
						TopKill.atualizador(p, getKill(p));
					}
				}
				for (final Player p : Bukkit.getOnlinePlayers()) {
					if (p.getWorld().getName().equalsIgnoreCase(this.getSkyWarsWorldName())) {
						TopKill.mostrarTop(p);
					}
				}
			}
		}
		if (this.state == SkyWarsState.RESTART) {
			this.time--;
			if (this.time == 0) {
				// sendLobby empties players and sets WAITING before restart rebuilds the world, so
				// the title loop below finds no one on this call.
				this.sendLobby();
				this.restart();
			}
			if (this.time <= 15) {
				for (final Player player : this.players) {
					final Title title = new Title();
					title.setTitle("§aVITORIA");
					title.setSubTitle("§f");
					title.setStay(100);
					title.create(player);
					player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
					player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
					player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
				}
			}
		}

	}
	
	/**
	 * Delegates kit handling to KitsGui for the given player.
	 */
	public static void pegarKit(Player p) {
		KitsGui.pegarKit(p);
	}

	@SuppressWarnings({ "unused", "deprecation", "static-access" })
	public void sendPlayer() {
		int id = 0;
		for (final Player gamePlayer : this.getPlayers()) {
			try {
				this.gamePlayerToSpawnPoint.put(gamePlayer, this.getSpawnsPoints().get(id));
				final double x = this.getSpawnsPoints().get(id).getX();
				final double y = this.getSpawnsPoints().get(id).getY();
				final double z = this.getSpawnsPoints().get(id).getZ();
				final World world = gamePlayer.getWorld();
				final Location loc = new Location(world, x, y, z);
				++id;
				JaulasApi.pegarJaula(gamePlayer, loc);
				gamePlayer.getInventory().clear();
				gamePlayer.teleport(loc);
			} catch (IndexOutOfBoundsException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void sendLobby() {
		// Acts on everyone online whose world is the room world, not only on players. Each one is
		// reset, given the emerald shop item in slot 4, sent to the lobby, has money saved and
		// gets a fresh score.
		for (final Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld().getName().equalsIgnoreCase(this.getSkyWarsWorldName())) {
				p.getInventory().clear();
				for (final PotionEffect effect : p.getActivePotionEffects()) {
					p.removePotionEffect(effect.getType());
				}
				p.setExp(0);
				p.getActivePotionEffects().clear();
				p.getInventory().setArmorContents(null);
				p.setLevel(0);
				p.setGameMode(GameMode.SURVIVAL);
				final ItemStack loja = new ItemStack(Material.EMERALD);
				final ItemMeta mloja = loja.getItemMeta();
				mloja.setDisplayName("§aLoja §7(Clique direito)");
				loja.setItemMeta(mloja);
				p.getInventory().setItem(4, loja);
				p.setHealth(20);
				p.teleport(Configs.getLobby());
				Main.minigame.getScores().remove(p);
				MoneyApi.save(p.getUniqueId());
				Main.criarScore(p);
			}
		}
		this.state = SkyWarsState.WAITING;
		this.usandoSala = false;
		this.players.clear();
		this.spectators.clear();
		this.kills.clear();
		this.gamePlayerToSpawnPoint.clear();
	}

	public void loadWorldCopy() {
		Mine.copyWorld(this.getSkyWarsMapWorldName(), this.getSkyWarsWorldName());
	}

	@SuppressWarnings("deprecation")
	public void reload() {
		this.arquivo = new File("plugins/eSkyWars/Arenas/sala-" + this.id + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(this.arquivo);
		// Bukkit.getWorld returns null when no world with that name is loaded.
		final World mundo = Bukkit.getWorld(this.getSkyWarsWorldName());
		spawnsPoints = (List<Location>) config.get("Spawns");
		mapanome = config.getString("map-name");
		basico1 = (List<Location>) config.get("Basico1");
		basico2 = (List<Location>) config.get("Basico2");
		feast = (List<Location>) config.get("Feast");
		this.world(mundo);
	}

	// Loads the map's locations and moves them all into the given world
	public void world(final World world) {
		try {
			this.spawnsPoints = this.minigame.getMapByName(this.mapanome).getSpawnsPoints();
			for (final Location loc : this.getSpawnsPoints()) {
				loc.setWorld(world);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.basico1 = this.minigame.getMapByName(this.mapanome).getBasico1();
			for (final Location loc : this.getChests1()) {
				loc.setWorld(world);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.basico2 = this.minigame.getMapByName(this.mapanome).getBasico2();
			for (final Location loc : this.getChests2()) {
				loc.setWorld(world);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.feast = this.minigame.getMapByName(this.mapanome).getFeast();
			for (final Location loc : this.getFeast()) {
				loc.setWorld(world);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void save() {
		// Locations are moved to the world named "world" before writing, and reload moves them
		// back to the room world afterwards.
		final World mundo = Bukkit.getWorld("world");
		this.world(mundo);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(this.arquivo);
		config.set("map-name", this.mapanome);
		config.set("Spawns", this.spawnsPoints);
		config.set("Basico1", this.basico1);
		config.set("Basico2", this.basico2);
		config.set("Feast", this.feast);
		try {
			config.save(this.arquivo);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The old block state is taken before the block becomes a chest, so its data, such as facing,
	 * is copied onto the new chest. update writes it back before the inventory is filled.
	 */
	public void chestItems1() {
		for (final Location loc : this.getChests1()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			Items.Bau("Basico_1", chest.getBlockInventory());
		}
	}

	public void chestItems1Refill() {
		for (final Location loc : this.getChests1()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			// Groups 1 and 2 both refill from the shared "Basico_Refill" set.
			Items.BauRefill("Basico_Refill", chest.getBlockInventory());
		}
	}

	public void chestItems2Refill() {
		for (final Location loc : this.getChests2()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			Items.BauRefill("Basico_Refill", chest.getBlockInventory());
		}
	}

	public void chestItems2() {
		for (final Location loc : this.getChests2()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			Items.Bau("Basico_2", chest.getBlockInventory());
		}
	}

	public void addDescription(final Player p) {
		// Reloads the main config on each call and sends each "mensagem_descricao" line with &
		// colour codes turned into section-sign codes.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(Configs.arquivo);
		final List<String> linhas = config.getStringList("mensagem_descricao");
		for (final String str : linhas) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', str));
		}
	}

	public void chestItemsFeast() {
		for (Location loc : this.getFeast()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			Items.Bau("Feast", chest.getBlockInventory());
		}
	}

	public void chestItemsFeastRefill() {
		for (final Location loc : this.getFeast()) {
			final BlockState state = loc.getBlock().getState();
			loc.getBlock().setType(Material.CHEST);
			final Chest chest = (Chest) loc.getBlock().getState();
			chest.setData(state.getData());
			chest.update();
			Items.BauRefill("Feast_Refill", chest.getBlockInventory());
		}
	}

	public SkyWarsMiniGame getMinigame() {
		return this.minigame;
	}

	public void restart() {
		// The room world is deleted first so the copy from the map world starts from a fresh map.
		Mine.deleteWorld(this.getSkyWarsWorldName());
		this.loadWorldCopy();
	}

	public void setMinigame(final SkyWarsMiniGame minigame) {
		this.minigame = minigame;
	}

	public int getId() {
		return this.id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public SkyWarsMap getMapa() {
		// Looks the map up by the current mapanome, which reload sets from the room's YAML.
		return this.minigame.getMapByName(this.mapanome);
	}

	public String getMapanome() {
		return this.mapanome;
	}

	public void setMapanome(final String mapanome) {
		this.mapanome = mapanome;
	}

	public SkyWarsState getState() {
		return this.state;
	}

	public void setState(final SkyWarsState state) {
		this.state = state;
	}

	public int getTime() {
		return this.time;
	}

	public void setTime(final int time) {
		this.time = time;
	}

	public List<Player> getPlayers() {
		return this.players;
	}

	public void setPlayers(final List<Player> players) {
		this.players = players;
	}

	public List<Location> getSpawnsPoints() {
		return this.spawnsPoints;
	}

	public void setSpawnsPoints(final List<Location> spawnsPoints) {
		this.spawnsPoints = spawnsPoints;
	}

	public List<Player> getSpectators() {
		return this.spectators;
	}

	public void setSpectators(final List<Player> spectators) {
		this.spectators = spectators;
	}

	public List<Location> getChests1() {
		return this.basico1;
	}

	public void setChests1(final List<Location> chests) {
		this.basico1 = chests;
	}

	public List<Location> getChests2() {
		return this.basico2;
	}

	public void setChests2(final List<Location> chests) {
		this.basico2 = chests;
	}

	public List<Location> getFeast() {
		return this.feast;
	}

	public void setFeast(final List<Location> chests) {
		this.feast = chests;
	}

	public int getKill(final Player p) {
		// A player with no kill entry (a visitor in the room world) has 0.
		return this.kills.getOrDefault(p, 0);
	}

	public void addKill(final Player p, final int valor) {
		// A player with no entry starts from 0.
		this.kills.put(p, this.kills.getOrDefault(p, 0) + valor);
	}

	public boolean isRefil1() {
		return this.refil1;
	}

	public void setRefil1(final boolean refil1) {
		this.refil1 = refil1;
	}

	public boolean isUsandoSala() {
		return this.usandoSala;
	}

	public void setUsandoSala(final boolean usandoSala) {
		this.usandoSala = usandoSala;
	}

}
