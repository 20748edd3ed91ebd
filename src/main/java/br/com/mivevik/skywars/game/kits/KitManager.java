/*
 * Keeps the registry of kits and each player's chosen kit, builds kit icons from a YAML file in
 * the plugin data folder, and shows them in a chest menu. The static block fills stringPool once
 * when the class loads, and every config path, permission and menu text below is read from it, so
 * it is ready before any instance method runs. The constructor captures the language pack,
 * loadKits fills registredKits, and kitInventory draws one slot per registered kit, marking locked
 * kits and the player's current kit.
 */
package br.com.mivevik.skywars.game.kits;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.game.enums.Rarity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitManager {
	
	// Encrypted string table, decrypted once when the class is loaded
	private static String[] stringPool;
	/**
	 * Keyed by the Player object rather than its UUID, so a lookup matches only that same Player
	 * instance; kitInventory compares the stored Kit with equals to find the selected one.
	 */
	private HashMap<Player,Kit> playerKit;
	/**
	 * Keyed by the YAML section key, which loadKits also passes as the Kit's first argument; a
	 * repeated key overwrites the earlier kit.
	 */
	private HashMap<String,Kit> registredKits;
	/**
	 * Read once in the constructor, so SkyWars.plugin.dataPack must already be set when a
	 * KitManager is built.
	 */
	private Language lang;
	
	static {
		// Size 39 covers indices 0 to 38 assigned below; a decoder that throws prints the error
		// and leaves null in its slot.
		stringPool = new String[39];
		stringPool[0] = decryptDes("", "");
		stringPool[1] = decryptDes("", "");
		stringPool[2] = decryptDes("", "");
		stringPool[3] = decryptXorBase64("", "");
		stringPool[4] = decryptXorBase64("", "");
		stringPool[5] = decryptDes("", "");
		stringPool[6] = decryptDes("", "");
		stringPool[7] = decryptDesWithMd5Key("", "");
		stringPool[8] = decryptDes("", "");
		stringPool[9] = decryptDesWithMd5Key("", "");
		stringPool[10] = decryptDes("", "");
		stringPool[11] = decryptDes("", "");
		stringPool[12] = decryptXorBase64("", "");
		stringPool[13] = decryptDes("", "");
		stringPool[14] = decryptXorBase64("", "");
		stringPool[15] = decryptDesWithMd5Key("", "");
		stringPool[16] = decryptDes("", "");
		stringPool[17] = decryptXorBase64("", "");
		stringPool[18] = decryptDes("", "");
		stringPool[19] = decryptXorBase64("", "");
		stringPool[20] = decryptDes("", "");
		stringPool[21] = decryptXorBase64("", "");
		stringPool[22] = decryptDes("", "");
		stringPool[23] = decryptDes("", "");
		stringPool[24] = decryptDes("", "");
		stringPool[25] = decryptXorBase64("", "");
		stringPool[26] = decryptDes("", "");
		stringPool[27] = decryptDes("", "");
		stringPool[28] = decryptDes("", "");
		stringPool[29] = decryptXorBase64("", "");
		stringPool[30] = decryptDesWithMd5Key("", "");
		stringPool[31] = decryptXorBase64("", "");
		stringPool[32] = decryptDes("", "");
		stringPool[33] = decryptDesWithMd5Key("", "");
		stringPool[34] = decryptDesWithMd5Key("", "");
		stringPool[35] = decryptDesWithMd5Key("", "");
		stringPool[36] = decryptDesWithMd5Key("", "");
		stringPool[37] = decryptDes("", "");
		stringPool[38] = decryptDesWithMd5Key("", "");
	}
	
	/**
	 * Starts with empty maps; no kit exists until loadKits runs.
	 */
	public KitManager() {
		this.lang = SkyWars.plugin.dataPack;
		this.registredKits = new HashMap<>();
		this.playerKit = new HashMap<>();
		
	}
	/**
	 * The getters return the live maps, so changes made by callers act on this manager directly.
	 */
	public HashMap<String, Kit> getRegistredKits() {
		return registredKits;
	}
	
	public void setRegistredKits(HashMap<String, Kit> registredKits) {
		this.registredKits = registredKits;
	}
	
	public HashMap<Player, Kit> getPlayerKit() {
		return playerKit;
	}
	
	public void setPlayerKit(HashMap<Player, Kit> playerKit) {
		this.playerKit = playerKit;
	}
	
	/**
	 * If the kits file is absent, copies a bundled resource whose name embeds lang.getLANG(), then
	 * parses the file and builds one Kit per key of the kits section.
	 */
	public void loadKits() {
		File kitFolder = new File(SkyWars.plugin.getDataFolder(),stringPool[5]);
		if(!kitFolder.exists() && !kitFolder.exists())
			try {
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringPool[6]
						+lang.getLANG()+ stringPool[7]),
						new File(SkyWars.plugin.getDataFolder(),stringPool[8]));
			} catch (IOException e) {
				// A failed copy is only printed; loading continues with whatever file
				// loadConfiguration finds.
				e.printStackTrace();
			}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(kitFolder);
		// getKeys(false) gives only direct children, one per kit; if the section is missing,
		// getConfigurationSection returns null and the loop throws.
		for(String kitName : config.getConfigurationSection(stringPool[9]).getKeys(false)) {
			String name = config.getString(stringPool[10]+kitName+stringPool[11]).replace(stringPool[12], stringPool[13]); 
			// The value is split and its first piece parsed as a numeric material id; a
			// non-numeric piece throws NumberFormatException.
			int materialId = Integer.parseInt(config.getString((stringPool[14])+kitName+stringPool[15]).split(stringPool[16])[0]);
			// Takes the second split piece as the data value; a value with only one piece throws
			// ArrayIndexOutOfBoundsException.
			int materialData = Integer.parseInt(config.getString(stringPool[17]+kitName+stringPool[18]).split(stringPool[19])[1]);
			ItemStack icon = new ItemStack(Material.getMaterial(materialId), 1, (short)materialData);
			ItemMeta meta = icon.getItemMeta();
			meta.setDisplayName(name);
			List<String> viewLore = new ArrayList<>();
			List<String> descriptionLore = new ArrayList<>();
			// valueOf needs the exact enum constant name, otherwise it throws
			// IllegalArgumentException.
			Rarity rarity = Rarity.valueOf(config.getString(stringPool[20]+kitName+stringPool[21]));
			double cost = config.getDouble(stringPool[22]+kitName+stringPool[23]);
			// Each line gets two replacements, the second inserting the rarity text from
			// SkyAPI.getRarity.
			for(String line : config.getStringList(stringPool[24]+kitName+stringPool[25]))
				viewLore.add(line.replace(stringPool[26], stringPool[27]).replace(stringPool[28], SkyAPI.getRarity(rarity)));
			for(String line3 : config.getStringList(stringPool[29]+kitName+stringPool[30]))
				descriptionLore.add(line3.replace(stringPool[31], stringPool[32]).replace(stringPool[33], SkyAPI.getRarity(rarity)));		
			// Only viewLore goes on the icon; descriptionLore is kept on the Kit alone.
			meta.setLore(viewLore);
			icon.setItemMeta(meta);
			Kit kit = new Kit(kitName,name,icon,null,rarity,cost,viewLore,descriptionLore);
			kit.setSlot(config.getInt(stringPool[34]+kitName+stringPool[35]));
			kit.setItems(SkyAPI.loadItemEnchanted(config, stringPool[36]+kitName+stringPool[37]));
			this.registredKits.put(kitName, kit);
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix+stringPool[38]+kitName);
		}
	}
	
	/**
	 * Opens a 54-slot (six-row) menu; close and back buttons appear only when the player stands in
	 * a lobby world.
	 */
	public void kitInventory(Player p) {
		Inventory inventory = Bukkit.createInventory(p, 54, stringPool[0]);
		if(isLobby(p)) {
			inventory.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
			inventory.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
		}
		for(Kit kit : this.getRegistredKits().values()) {
			// A kit is locked when the player's saved kit list lacks its name, the player is not
			// op, and neither permission is held; the player's data entry must exist or get
			// returns null and this throws.
			if(!SkyWars.plugin.dataManager.getDatas().get(p.getUniqueId()).getKits().contains(kit.getName()) && !p.isOp() && !p.hasPermission(stringPool[1]) && !p.hasPermission(stringPool[2]+kit.getName())) {
				// A locked kit shows a stained glass pane with data value 14 in place of its icon.
				inventory.setItem(kit.getSlot(), SkyAPI.add(Material.STAINED_GLASS_PANE, 14, 1, stringPool[4]));
				continue;
			}
			// The selected kit is drawn as a new item of the icon's type with copied name and lore
			// plus a level-1 enchantment, the true flag allowing levels past the normal limit.
			if(this.getPlayerKit().containsKey(p) && this.getPlayerKit().get(p).equals(kit)) {
				ItemStack i = new ItemStack(kit.getIcon().getType());
				ItemMeta m = i.getItemMeta();
				m.setLore(kit.getIcon().getItemMeta().getLore());
				m.addEnchant(SkyAPI.getEnchant(stringPool[3]), 1, true);
				m.setDisplayName(kit.getIcon().getItemMeta().getDisplayName());
				i.setItemMeta(m);
				inventory.setItem(kit.getSlot(), i);
				continue;
			}
			// Kits sharing a slot overwrite each other, and HashMap iteration order decides which
			// one stays.
			inventory.setItem(kit.getSlot(), kit.getIcon());
		}
		p.openInventory(inventory);
	}
	/**
	 * Compares worlds only, so any position in a lobby's world counts as being in the lobby.
	 */
	private boolean isLobby(Player p) {
		for(Location l : SkyWars.plugin.arenaManager.getLobbies()) 
			if(l.getWorld().equals(p.getWorld()))
				return true;
		return false;
	}

	/**
	 * Base64-decodes, then XORs each char with the key char at index mod key length; with a
	 * three-char key, the fourth char uses key[0].
	 */
	private static String decryptXorBase64(String dadosCifrados, String chaveSecreta) {
		dadosCifrados = new String(Base64.getDecoder().decode(dadosCifrados.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder textoDescifrado = new StringBuilder();
		char[] chave = chaveSecreta.toCharArray();
		int indiceChave = 0;
		for (char c : dadosCifrados.toCharArray()) {
			char decifrado = (char) (c ^ chave[indiceChave % chave.length]);
			textoDescifrado.append(decifrado);
			indiceChave++;
		}
		return textoDescifrado.toString();
	}

	/**
	 * The key is the MessageDigest hash of the key text; any exception is printed and null
	 * returned.
	 */
	private static String decryptDes(String dadosCifrados, String chaveSecreta) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(chaveSecreta.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(dadosCifrados.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception erro) {
			erro.printStackTrace();
			return null;
		}
	}

	private static String decryptDesWithMd5Key(String textoCifrado, String chaveSecreta) {
		try {
			// Keeps the first 8 digest bytes, the key length DES takes; Cipher.getInstance("DES")
			// uses the provider's default mode and padding.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(chaveSecreta.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(textoCifrado.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception erro) {
			erro.printStackTrace();
			return null;		
		}
	}
}
