/*
 * Bootstraps the SkyWars plugin: on enable it builds one shared SkyWarsMiniGame, fills it with
 * maps and then rooms read from YAML files, starts it as a repeating task, wires commands and
 * listeners, gives online players a sidebar scoreboard and copies default resource files to disk.
 * The static minigame and plugin fields are the shared state other classes reach through Main. On
 * disable it saves the rooms, sends room members to the lobby, resets every online player and
 * saves each balance.
 */
package br.com.mivevik.eSkyWars;

import br.com.mivevik.eSkyWars.Api.FakePlayer;
import br.com.mivevik.eSkyWars.Api.LobbyApi;
import br.com.mivevik.eSkyWars.Api.Scoreboards;
import br.com.mivevik.eSkyWars.Loja.Jaulas;
import br.com.mivevik.eSkyWars.Loja.Kits;
import br.com.mivevik.eSkyWars.Loja.LojaGui;
import br.com.mivevik.eSkyWars.Storage.Chests;
import br.com.mivevik.eSkyWars.Storage.Items;
import br.com.mivevik.eSkyWars.comandos.ComandoPlayerEntrar;
import br.com.mivevik.eSkyWars.comandos.ComandoPlayerMoney;
import br.com.mivevik.eSkyWars.comandos.ComandoPlayerSair;
import br.com.mivevik.eSkyWars.comandos.Comandos;
import br.com.mivevik.eSkyWars.comandos.ComandosGui;
import br.com.mivevik.eSkyWars.eventos.Eventos;
import br.com.mivevik.eSkyWars.jaulas.JaulasApi;
import br.com.mivevik.eSkyWars.kits.KitsGui;
import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;
import br.com.mivevik.eSkyWars.moneysystem.TopKill;
import br.com.mivevik.eSkyWars.mysterybox.MysteryBoxApi;
import br.com.mivevik.eSkyWars.mysterybox.MysteryState;
import br.com.mivevik.eSkyWars.npc.NpcGui;
import br.com.mivevik.eSkyWars.objects.SkyWarsMap;
import br.com.mivevik.eSkyWars.objects.SkyWarsMiniGame;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;
import br.com.mivevik.eSkyWars.utils.Configs;
import br.com.mivevik.eSkyWars.utils.Flecha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Main extends JavaPlugin {

	/**
	 * Single game instance created in onEnable; it holds the maps, rooms and per-player
	 * scoreboards used by the static helpers below.
	 */
	public static SkyWarsMiniGame minigame;
	public static FakePlayer fakeplayer;
	/**
	 * Set partway through onEnable, so loadFile and anything else reading it must run after that
	 * assignment.
	 */
	public static Main plugin;
	@Override
	public void onEnable() {
		/*
		 * Verificando o citizens
		 */
		if(getServer().getPluginManager().getPlugin("Citizens") == null){
			// Asks the server to shut down when Citizens is absent; onDisable then prints the
			// matching warning.
			getServer().shutdown();
		}
		/*
		 * Verificando o worldedit
		 */
		if(getServer().getPluginManager().getPlugin("WorldEdit") == null){
			getServer().shutdown();
		}
		
		/*
		 * Definiu o estado da caixa misteriosa
		 */
		MysteryBoxApi.state = MysteryState.DISPONIVEL;
		
		
		/*
		 * Criou o minigame
		 */
		
		minigame = new SkyWarsMiniGame();
		getServer().getConsoleSender().sendMessage("§aeSkyWars carregando mapas");
		// Maps are loaded into minigame before rooms, and each room is then built with the
		// map-name read from its own file.
		this.carregarMapas();
		this.carregarSalas();
		getServer().getConsoleSender().sendMessage("§aeSkyWars carregando salas");
		this.carregarJaulas();
		plugin = this;
		// Starts the game loop after a 20-tick delay and repeats it every 20 ticks, which is once
		// per second at the standard 20 ticks per second.
		minigame.runTaskTimer(this, 20, 20);
		getCommand("skywars").setExecutor(new Comandos());
		getCommand("entrar").setExecutor(new ComandoPlayerEntrar());
		getCommand("sair").setExecutor(new ComandoPlayerSair());
		getCommand("money").setExecutor(new ComandoPlayerMoney());
		/*
		 * Registrou outros eventos
		 */
		this.registerEventos();
		// Builds boards for players already online when the plugin enables, such as after a
		// reload.
		criarScore();
		
		/*
		 * Verificando arquivos e criando caso não exista
		 */
		if(!Items.arquivo.exists()){
			// saveResource with false keeps any existing copy; the static file reference is then
			// pointed at the extracted path.
			this.saveResource("baus.yml", false);
			Items.arquivo = new File("plugins/eSkyWars/baus.yml");
		}

		if(!MysteryBoxApi.arquivo.exists()){
			this.saveResource("caixamisteriosa.yml", false);
		}
		
		if(!KitsGui.file.exists()){
			this.saveResource("kits.yml", false);
			KitsGui.file = new File("plugins/eSkyWars/kits.yml");
			KitsGui.config = YamlConfiguration.loadConfiguration(KitsGui.file);
		}
		if(!JaulasApi.file.exists()){
			this.saveResource("jaulas.yml", false);
			JaulasApi.file = new File("plugins/eSkyWars/jaulas.yml");
			JaulasApi.config = YamlConfiguration.loadConfiguration(JaulasApi.file);
		}
		
		if(!Configs.arquivo.exists()){
			this.saveResource("mensagens.yml", false);
			Configs.arquivo = new File("plugins/eSkyWars/mensagens.yml");
		}
		
		File fr = new File("plugins/eSkyWars/Jaulas/");
		fr.mkdirs();
		
		// Unlike saveResource, this copy rewrites the default cage schematic on every enable.
		try {
			loadFile("cage-default.schematic", "plugins/eSkyWars/Jaulas/");
		} catch (IOException e) {
			e.printStackTrace();
		}
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§a===========================");
		getServer().getConsoleSender().sendMessage("§aeSkyWars v1.0.1b ativado");
		getServer().getConsoleSender().sendMessage("§a===========================");
		getServer().getConsoleSender().sendMessage("");
	}

	/**
	 * Streams a bundled resource into target + source in 1024-byte chunks until read returns no
	 * more bytes; target must end with a slash, e.g. "plugins/eSkyWars/Jaulas/" +
	 * "cage-default.schematic".
	 */
	private void loadFile(String source, String target) throws IOException {
		try (InputStream in = plugin.getResource(source);
				OutputStream out = new FileOutputStream(target + source)){
			byte[] buf = new byte[1024];
			int length;
			while ((length = in.read(buf)) > 0) {
				out.write(buf, 0, length);
			}
		}
	}

	@Override
	public void onDisable() {
		/*
		 * Salvando as salas
		 */
		this.salvarSala();
		// sendLobby is a room-level call made once for each online player found among that room's
		// players or spectators.
		for(SkyWarsRoom salas : minigame.getRooms()){
			for(Player p : Bukkit.getOnlinePlayers()){
				if(salas.getSpectators().contains(p) || salas.getPlayers().contains(p)){
					salas.sendLobby();
				}else{
					continue;
				}
			}
		}
		/*
		 * Limpar o player
		 */
		for(Player p : Bukkit.getOnlinePlayers()){
			p.getInventory().clear();
			for(PotionEffect effect : p.getActivePotionEffects()){
				p.removePotionEffect(effect.getType());
			}
			p.setExp(0);
			p.getActivePotionEffects().clear();
			p.getInventory().setArmorContents(null);
			p.setLevel(0);
			p.setGameMode(GameMode.SURVIVAL);
			ItemStack loja = new ItemStack(Material.EMERALD);
			ItemMeta mloja = loja.getItemMeta();
			mloja.setDisplayName("§aLoja §7(Clique direito)");
			loja.setItemMeta(mloja);
			p.getInventory().setItem(4, loja);
			p.setHealth(20.0);
			p.teleport(Configs.getLobby());
			MoneyApi.save(p.getUniqueId());
		}
		
		if(getServer().getPluginManager().getPlugin("Citizens") == null){
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("§cVoce precisa usar Citizens para o plugin funcionar");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
		}
		
		if(getServer().getPluginManager().getPlugin("WorldEdit") == null){
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("§cVoce precisa usar WorldEdit para o plugin funcionar");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
		}
	}
	
	
	/**
	 * Appends one line to convertida per input line, after replacing the placeholder and turning &
	 * codes into colour codes; e.g. "&aSaldo: {m}" with "{m}" to "10" becomes "§aSaldo: 10".
	 * convertida is not cleared first.
	 */
	public static void corrigir(List<String> linhas, List<String> convertida, String variavel, String variavelconvertida){
		for(String string : linhas){
			convertida.add(ChatColor.translateAlternateColorCodes('&', string.replace(variavel, variavelconvertida)));
		}
	}

	/**
	 * Gives each online player a new board with lines scored 4 down to 1: a blank, the coin
	 * balance at 3, a blank and the online count at 1, and stores it in minigame's score map,
	 * replacing any earlier board for that player.
	 */
	public static void criarScore() {
		for(Player p : Bukkit.getOnlinePlayers()){
			if(Bukkit.getOnlinePlayers() != null){
				// Cada jogador recebe sua propria scoreboard
				Scoreboards score = new Scoreboards("§a§lSKYWARS");
			
				MoneyApi.getMoney(p.getUniqueId());

                p.setScoreboard(score.getScoreboard());
				score.setLine("", "§f", "", 4);
				score.setLine("", "§fSaldo: §a", ""+MoneyApi.getCoin(p.getUniqueId()), 3);
                score.setLine("", "§3", "", 2);
                score.setLine("", "§fOnline: §a", ""+Bukkit.getOnlinePlayers().size(), 1);
                
				minigame.getScores().put(p, score);
			}
		}
	}
	/**
	 * Same layout as the loop above, for a single player.
	 */
	public static void criarScore(Player p) {
		Scoreboards score = new Scoreboards("§a§lSKYWARS");
			if(Bukkit.getOnlinePlayers() != null){
				MoneyApi.getMoney(p.getUniqueId());

                p.setScoreboard(score.getScoreboard());
				score.setLine("", "§f", "", 4);
				score.setLine("", "§fSaldo: §a", ""+MoneyApi.getCoin(p.getUniqueId()), 3);
                score.setLine("", "§3", "", 2);
                score.setLine("", "§fOnline: §a", ""+Bukkit.getOnlinePlayers().size(), 1);
                
				minigame.getScores().put(p, score);
			}
		}
	
	/**
	 * Rewrites only the balance line; the player must already have a board from criarScore,
	 * otherwise get returns null.
	 */
	public static void updateScore(Player p) {
			Scoreboards score = minigame.getScores().get(p);
			score.setLine("", "§fSaldo: §a", ""+MoneyApi.getCoin(p.getUniqueId()), 3);

	}
	
	/*
	 * Carregar Salas
	 */
	public void carregarSalas(){
		File pasta = new File("plugins/eSkyWars/Arenas/");
		// mkdirs ensures the folder exists so listFiles returns an array rather than null.
		pasta.mkdirs();
		File[] arquivos = pasta.listFiles();
		
		for(File arquivoloop : arquivos){
			if(arquivoloop.isDirectory()){
				continue;
			}else if(arquivoloop.getName().endsWith(".yml")){
				String nomearquivo = arquivoloop.getName().replace(".yml", "");
				String numero = nomearquivo.split("-")[1];
				YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivoloop);
				String mapanome = config.getString("map-name");
				SkyWarsRoom room = new SkyWarsRoom(minigame, Integer.parseInt(numero), mapanome);
				minigame.getRooms().add(room);
				// The room is added to minigame before reload and loadWorldCopy run on it.
				room.reload();
				room.loadWorldCopy();
			}else{
				continue;
			}
		}	
	}
	
	/**
	 * Creates the Jaulas folder; createNewFile on a path that already exists returns false and
	 * changes nothing.
	 */
	public void carregarJaulas() {
		File pasta = new File("plugins/eSkyWars/Jaulas");
		pasta.mkdirs();
		try {
			pasta.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each .yml file in Mapas becomes a map named after the file without its extension, which is
	 * then reloaded and its world loaded; folders and other files are skipped.
	 */
	public void carregarMapas(){
		File pasta = new File("plugins/eSkyWars/Mapas/");
		pasta.mkdirs();
		File[] arquivos = pasta.listFiles();
		
		for(File arquivoloop : arquivos){
			if(arquivoloop.isDirectory()){
				continue;
			}else if(arquivoloop.getName().endsWith(".yml")){
				String nomearquivo = arquivoloop.getName().replace(".yml", "");
				SkyWarsMap mapa = new SkyWarsMap(nomearquivo);
				minigame.getMaps().add(mapa);
				mapa.reload();
				mapa.loadWorld();
			}else{
				continue;
			}
		}
	}

	/**
	 * Persists every room; onDisable calls this before any player is moved out.
	 */
	public void salvarSala() {
		for(SkyWarsRoom sala : minigame.getRooms()){
			sala.save();
		}
	}
	public void salvarMapas(){
		for(SkyWarsMap mapas : minigame.getMaps()){
			mapas.save();
		}
	}
	
	/**
	 * Registers thirteen listener instances, each newly created here, against this plugin.
	 */
	public void registerEventos(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Eventos(), this);
		pm.registerEvents(new Chests(), this);
		pm.registerEvents(new KitsGui(), this);
		pm.registerEvents(new Flecha(), this);
		pm.registerEvents(new LojaGui(), this);
		pm.registerEvents(new Jaulas(), this);
		pm.registerEvents(new Kits(), this);
		pm.registerEvents(new JaulasApi(), this);
		pm.registerEvents(new LobbyApi(), this);
		pm.registerEvents(new NpcGui(), this);
		pm.registerEvents(new ComandosGui(), this);
		pm.registerEvents(new TopKill(), this);
		pm.registerEvents(new MysteryBoxApi(), this);
	}
	
}
