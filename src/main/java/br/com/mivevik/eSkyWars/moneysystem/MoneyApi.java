/*
 * Keeps each player's coin balance in a static in-memory map keyed by UUID, and stores it in a
 * per-player YAML file under plugins/eSkyWars/jogadores. getMoney loads a balance into the map, or
 * zero if there is no file. The coin methods then read and change that balance in memory, and save
 * writes it back under the UUID as key.
 */
package br.com.mivevik.eSkyWars.moneysystem;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class MoneyApi {

	public static HashMap<UUID, Double> money = new HashMap<>();
	
	public static void setCoin(UUID uuid, double valor) {
		money.put(uuid, valor);
	}
	
	/**
	 * getMoney must have loaded this UUID first: a missing key yields null, and unboxing it to
	 * double throws NullPointerException. addCoin, removerCoin and containsCoin all inherit this.
	 */
	public static double getCoin(UUID uuid) {
		return money.get(uuid);
	}
	
	public static void addCoin(UUID uuid, double valor) {
		setCoin(uuid, getCoin(uuid) + valor);
	}
	
	public static void removerCoin(UUID uuid, double valor) {
		setCoin(uuid, getCoin(uuid) - valor);
	}
	
	public static boolean containsCoin(UUID uuid, double valor) {
		if(getCoin(uuid) >= valor) {
			return true;
		}
		return false;
	}

	public static void save(UUID uuid) {
		File file = new File("plugins/eSkyWars/jogadores/" + uuid + ".yml");
		File pasta = new File("plugins/eSkyWars/jogadores/");
		pasta.mkdirs();
		try {
			pasta.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(uuid + "", money.get(uuid));
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void getMoney(UUID uuid) {
		File file = new File("plugins/eSkyWars/jogadores/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// A balance already in the map is kept, so reading the file never overwrites unsaved
		// changes.
		if(money.containsKey(uuid)) return;
		if(file.exists()) {
			money.put(uuid, config.getDouble(uuid + ""));
		}else
		money.put(uuid, 0.0);
	}
}
