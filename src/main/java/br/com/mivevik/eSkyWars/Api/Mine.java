package br.com.mivevik.eSkyWars.Api;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.enchantments.Enchantment;

/**
 * World and enchantment helpers. They run while maps and rooms load in onEnable, before
 * Main.plugin is set, so they do not use it.
 */
public class Mine {

	/**
	 * The enchantment by its Bukkit name, e.g. "DAMAGE_ALL"; null when the name is unknown.
	 */
	public static Enchantment getEnchant(String nome) {
		return Enchantment.getByName(nome.toUpperCase());
	}

	/**
	 * Copies the world folder, saving the source first, and loads the copy as a void world.
	 * uid.dat and session.lock stay behind, so the copy loads as a world of its own.
	 */
	public static void copyWorld(String origem, String destino) {
		World mundo = Bukkit.getWorld(origem);
		if (mundo != null) {
			mundo.save();
		}
		try {
			FileUtils.copyDirectory(new File(origem), new File(destino),
					arquivo -> !arquivo.getName().equals("uid.dat") && !arquivo.getName().equals("session.lock"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		WorldCreator criandomundo = new WorldCreator(destino);
		criandomundo.generator(new EmptyWorldGenerator());
		criandomundo.createWorld();
	}

	/**
	 * Unloads the world without saving, if it is loaded, and deletes its folder.
	 */
	public static void deleteWorld(String nome) {
		World mundo = Bukkit.getWorld(nome);
		if (mundo != null) {
			Bukkit.unloadWorld(mundo, false);
		}
		FileUtils.deleteQuietly(new File(nome));
	}
}
