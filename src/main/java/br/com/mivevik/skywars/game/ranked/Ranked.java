/*
 * Loads ranks from a YAML file into a map keyed by consecutive integer ids, in the order the
 * config section gives its keys, and promotes players one rank at a time. evolve finds the
 * player's rank by its stored name. Once the player's ranked points reach that rank's threshold,
 * evolve moves them to the rank at the next id. File names, config paths and message tokens come
 * from a string table decoded at class load from a static integer table.
 */
package br.com.mivevik.skywars.game.ranked;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.api.player.PlayerData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Ranked {
	
	public Ranked(){
		loadRanks();
	}
	
	/**
	 * Matches the player's stored rank name against each loaded rank and returns null when none
	 * matches. The player must already have an entry in the data manager.
	 */
	public Rank getRank(Player target){
		PlayerData data = SkyWars.plugin.dataManager.getDatas().get(target.getUniqueId());
		for(Rank rank : getRanks().values()){
			if(rank.getRank().equals(data.getRank())){
				return rank;
			}
		}
		return null;
	}
	
	/**
	 * Rank does not override equals, so only the instance stored in the map matches; otherwise
	 * null is returned.
	 */
	public Integer getRankId(Rank rank){
		 for(int id : getRanks().keySet()){
			 if(getRanks().get(id).equals(rank)){
				 return id;
			 }
		 }
		 return null;
	}
	
	private HashMap<Integer, Rank> ranks = new HashMap<Integer, Rank>();
	
	public HashMap<Integer, Rank> getRanks(){
		return this.ranks;
	}
	
	public void setRanks(HashMap<Integer, Rank> ranks){
		this.ranks = ranks;
	}
	
	@SuppressWarnings("deprecation")
	public void loadRanks(){
		
		//Arquivo Config!
		File arquivo = new File(SkyWars.plugin.getDataFolder(), stringTable[intTable[0]]);
		// True only when the file is missing; the bundled resource is then copied out.
		if(isZero((arquivo.exists() ? 1 : 0))){
			 SkyWars.plugin.saveResource(stringTable[intTable[1]], toBoolean(intTable[1]));
		}
		
		YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		// Ids rise by one per key, which lets evolve reach the next rank by adding one.
		int ID = intTable[0];
		
		
		for(String str : config.getConfigurationSection(stringTable[intTable[2]]).getKeys(toBoolean(intTable[0]))){
			String display = config.getString(stringTable[intTable[3]] + str + stringTable[intTable[4]]).replace(stringTable[intTable[5]], stringTable[intTable[6]]);
			// getInt yields 0 for a missing entry, so such a rank is passed by any non-negative
			// point total.
			int evl = config.getInt(stringTable[intTable[7]] + str + stringTable[intTable[8]]);
			Rank rk = new Rank(str, evl);
			rk.setDisplay(display);
			
			ranks.put(ID, rk);
			ID++;
		}
		
	}
	
	/**
	 * With a threshold of 100 and 120 points, the player moves up one id. Points are not reset, so
	 * each call promotes at most one step.
	 */
	public void evolve(Player target){
		PlayerData data = SkyWars.plugin.dataManager.getDatas().get(target.getUniqueId());
		Rank rank = getRank(target);
		if(rank == null) return;
		if(isAtLeast(data.getRankedPoints(), rank.getEvolves())){
			// intTable[1] is one, so this is the rank loaded right after the current one.
			Rank newRank = getRanks().get(getRankId(rank) + intTable[1]);
			// Already at the highest rank
			if(newRank == null){
				return;
			}
			data.setRank(newRank.getRank());
			target.sendMessage(SkyWars.plugin.dataPack.getRANK_EVOLVE().replace(stringTable[intTable[9]], newRank.getDisplay()));
			target.playSound(target.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1f, 1f);
			return;
		}
		return;
	}
	
	public Rank getRankById(int id){
		return getRanks().get(id);
	}

	private static int[] intTable;

	private static String[] stringTable;
	
	// Decodes the constant tables when the class is loaded
	static  {
		// initIntTable must run first because initStringTable and the decoders index into
		// intTable.
		initIntTable();
		initStringTable();
	}

	/**
	 * Hashes the key, trims the hash to intTable[8] bytes and decrypts the Base64 input in decrypt
	 * mode (intTable[2] is 2). On any failure it prints the trace and returns null.
	 */
	private static String decryptDes(String value, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes, then XORs each character with the key character at keyIndex modulo the key
	 * length, so a three-character key repeats every three characters.
	 */
	private static String decodeXor(String value, String key) {
		value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intTable[0];
		char[] chars = value.toCharArray();
		int length = chars.length;
		int i;
		for(i = intTable[0]; isLessThan(i, length); ++i) {
			char c = chars[i];
			char keyChar = keyChars[keyIndex % keyChars.length];
			builder.append((char) (c ^ keyChar));
			++keyIndex;
		}
		return String.valueOf(builder);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean isLessThan(int a, int b) {
		return a < b;
	}
	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean toBoolean(int value) {
		return value != 0;
	}

	/**
	 * Like decryptDes, but keys the cipher with the whole digest.
	 */
	private static String decryptWithDigestKey(String value, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A failed decrypt leaves its entry null, which surfaces later where loadRanks or evolve use
	 * that string.
	 */
	private static void initStringTable() {
		stringTable = new String[intTable[10]];
		stringTable[intTable[0]] = decodeXor("", "");
		stringTable[intTable[1]] = decryptDes("", "");
		stringTable[intTable[2]] = decryptDes("", "");
		stringTable[intTable[3]] = decryptWithDigestKey("", "");
		stringTable[intTable[4]] = decryptWithDigestKey("", "");
		stringTable[intTable[5]] = decryptDes("", "");
		stringTable[intTable[6]] = decodeXor("", "");
		stringTable[intTable[7]] = decodeXor("", "");
		stringTable[intTable[8]] = decryptWithDigestKey("", "");
		stringTable[intTable[9]] = decryptWithDigestKey("", "");
	}

	/**
	 * Indices 1 to 3 are string lengths and hold 1, 2 and 3.
	 */
	private static void initIntTable() {
		intTable = new int[11];
		intTable[0] = (0x6F ^ 0x78 ^ (0x4D ^ 0x38)) & (0xD5 ^ 0x85 ^ (0x63 ^ 0x51) ^ -" ".length());
		intTable[1] = " ".length();
		intTable[2] = "  ".length();
		intTable[3] = "   ".length();
		intTable[4] = 0x60 ^ 0x64;
		intTable[5] = 68 + 62 - -24 + 40 ^ 12 + 46 - -44 + 97;
		intTable[6] = 0x79 ^ 0x7F;
		intTable[7] = 0xB ^ 0x65 ^ (0x3E ^ 0x57);
		intTable[8] = 0x24 ^ 0x2C;
		intTable[9] = 0x44 ^ 0x10 ^ (0x33 ^ 0x6E);
		intTable[10] = 0x9C ^ 0x8B ^ (0x9E ^ 0x83);
	}

}
