/*
 * Saves and loads the lobby location under the "Lobby" key of the plugin's mensagens.yml.
 */
package br.com.mivevik.eSkyWars.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configs {

	public static File arquivo = new File("plugins/eSkyWars/mensagens.yml");
	
	public static Location getLobby() {
		
		arquivo = new File("plugins/eSkyWars/mensagens.yml");
		if(arquivo.exists()) {
			YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
			if(config.contains("Lobby")) {
				return (Location) config.get("Lobby");
			}
		}
		// Null means the file or the Lobby key is absent, and callers must handle it.
		return null;
	}
	
	public static void setLobby(Location loc) {
		
		// Loading first keeps any other keys in the file when the whole config is written back.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		
		config.set("Lobby", loc);
		
		try {
			config.save(arquivo);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
