/*
 * Builds and opens a six-row chest menu that lets a player see and pick death screams.
 * `deathInventory` reads the registered screams and the per-player selection from the shared
 * `DeathScreams` holder, and reads ownership from the player's stored data. It draws each scream
 * in one of three ways: locked as a glass pane, selected as an enchanted head, or available as a
 * plain head. `getHead` builds those heads. At class load the static block fills an int table and
 * then a string table of labels and permission texts, which the menu code indexes.
 */
package br.com.mivevik.skywars.game.deathscreams;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.SkyAPI;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class DeathScreemsManager {
	
	/**
	 * Holds both the scream registry and each player's current choice; `deathInventory` reads it
	 * through the getter on every call, so a holder swapped in with `setDeathScreams` is used from
	 * the next opening on.
	 */
	private DeathScreams deathScreams = new DeathScreams();
	

	public DeathScreams getDeathScreams() {
		return deathScreams;
	}

	public void setDeathScreams(DeathScreams deathScreams) {
		this.deathScreams = deathScreams;
	}

	/**
	 * Fixed buttons go in first, then one item per registered scream at that scream's own slot; if
	 * two screams share a slot, the one placed later in the loop wins.
	 */
	public void deathInventory(Player p) {
		// Size comes from `intTable[0]`, which is 54 (six rows of nine), and the title comes from
		// string entry 0.
		Inventory inv = Bukkit.createInventory(p, intTable[0], stringTable[intTable[1]]);
		// The barrier sits at slot 49 and the arrow at slot 48, the middle of the bottom row.
		inv.setItem(intTable[2], SkyAPI.add(Material.BARRIER, intTable[1], intTable[3], stringTable[intTable[3]]));
		inv.setItem(intTable[4], SkyAPI.add(Material.ARROW, intTable[1], intTable[3], stringTable[intTable[5]]));
		for (Screems d : this.getDeathScreams().getRegistredscrems().values()) {
			// locked only when the player owns it in no way: not bought, not op, no general and no specific permission
			if (!SkyWars.plugin.dataManager.getDatas().get(p.getUniqueId()).getScreems().contains(d.getName()) && !p.isOp() && !p.hasPermission(stringTable[intTable[6]]) && !p.hasPermission(stringTable[intTable[7]] + d.getName()))
				inv.setItem(d.getSlot(), SkyAPI.add(Material.STAINED_GLASS_PANE, intTable[11], intTable[3], stringTable[intTable[12]]));
			else {
				ItemStack item;
				// The selection map is keyed by the `Player` object, not the UUID used for stored
				// data.
				HashMap<Player, Screems> tempscreems = this.getDeathScreams().getPlayerScreems();
				// `Screems` does not override `equals`, so this holds only when the stored
				// selection is this very registered instance.
				if (tempscreems.containsKey(p) && tempscreems.get(p).equals(d)) {
					item = getHead(p, d.getDisplay(), stringTable[intTable[8]], d.getLore());
					SkullMeta meta = (SkullMeta) item.getItemMeta();
					// Adds a level-1 enchantment with the level limit ignored, so the chosen
					// scream glows.
					meta.addEnchant(SkyAPI.getEnchant(stringTable[intTable[9]]), intTable[3], true);
					item.setItemMeta(meta);
					inv.setItem(d.getSlot(), item);
				} else {
					item = getHead(p, d.getDisplay(), stringTable[intTable[10]], d.getLore());
					ItemMeta itemm = item.getItemMeta();
					itemm.setDisplayName(d.getDisplay());
					item.setItemMeta(itemm);
					inv.setItem(d.getSlot(), item);
					inv.setItem(d.getSlot(), item);
				}

			}
		}
		// Opens only after every slot is filled, so the player never sees a half-built menu.
		p.openInventory(inv);
	}

	/**
	 * Builds one player skull. The damage value `SkullType.PLAYER.ordinal()` selects the
	 * player-head variant, and `donode` is set as the skull owner, which decides the skin shown.
	 * `nome` and `lore` become the visible text.
	 */
	public ItemStack getHead(Player jogador, String nome, String donode, List<String> lore) {
		ItemStack cabeca = new ItemStack(Material.SKULL_ITEM, intTable[3], (short) SkullType.PLAYER.ordinal());
		SkullMeta skullmeta = (SkullMeta) cabeca.getItemMeta();
		skullmeta.setLore(lore);
		skullmeta.setOwner(donode);
		skullmeta.setDisplayName(nome);
		cabeca.setItemMeta(skullmeta);
		return cabeca;
	}
	
	private static String[] stringTable;
	private static int[] intTable;
	
	static {
		// The int table must come first, because `initStringTable` sizes its array from
		// `intTable[13]` and indexes through the table; the other order would fail with a
		// `NullPointerException`.
		initIntTable();
		initStringTable();
	}
	
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	
	private static boolean isNonZero(int value) {
		return value != 0;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
	
	
	
	
	/****: INIT STRING TABLE :****/
	private static void initStringTable() {
		// Nine entries. The indices used are 0 through 8, each filled once: entries 3 and 7 by
		// `decryptDes`, entries 2, 4 and 5 by `decryptCipher`, and the rest by `decodeXorString`.
		stringTable = new java.lang.String[intTable[13]];
		stringTable[intTable[1]] = decodeXorString("", "");
		stringTable[intTable[3]] = decodeXorString("", "");
		stringTable[intTable[5]] = decryptCipher("", "");
		stringTable[intTable[6]] = decryptDes("", "");
		stringTable[intTable[7]] = decryptCipher("", "");
		stringTable[intTable[8]] = decryptCipher("", "");
		stringTable[intTable[9]] = decodeXorString("", "");
		stringTable[intTable[10]] = decryptDes("", "");
		stringTable[intTable[12]] = decodeXorString("", "");
	}
	/**** :INIT STRING TABLE: ****/
			
			
	/****: INIT INT TABLE :****/
	private static void initIntTable() {
		// The values serve both as menu sizes and slots and as indices into `stringTable`, so
		// changing one moves whatever reads it.
		intTable = new int[14];
		intTable[0] = 54;
		intTable[1] = 0;
		intTable[2] = 49;
		intTable[3] = 1;
		intTable[4] = 48;
		intTable[5] = 2;
		intTable[6] = 3;
		intTable[7] = 4;
		intTable[8] = 5;
		intTable[9] = 6;
		intTable[10] = 7;
		intTable[11] = 14;
		intTable[12] = 8;
		intTable[13] = 9;
	}
	/**** :INIT INT TABLE: ****/

	
	
	
			
	/****: DECODE FUNCTIONS :****/
	
	// DECODE XOR BASE64
	private static java.lang.String decodeXorString(java.lang.String string, java.lang.String key) {
		// The input is Base64-decoded to text. Each char is then XORed with the key char at
		// position `j` modulo the key length, so a 3-char key applies `keys[1]` to char 4. `j`
		// rises once per char, so the guard always passes.
		string = new java.lang.String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		java.lang.StringBuilder result = new java.lang.StringBuilder();
		char[] keys = key.toCharArray();
		int j = intTable[1];
		for (char b : string.toCharArray()) {
			if (isLessThan(j, string.length())) {
				result.append((char)(b ^ keys[j % keys.length]));
				j++;
			}
		}
		return result.toString();
	}
		
	// DECRYPT WITH DIGEST-DERIVED KEY
	private static java.lang.String decryptCipher(java.lang.String input, java.lang.String key) {
	    try {
	        final MessageDigest sha = MessageDigest.getInstance("");
	        // The whole digest of the key text becomes the secret key bytes.
	        final SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), (""));
	        final Cipher cipher = Cipher.getInstance("");
	        // `intTable[5]` is 2, the value of `Cipher.DECRYPT_MODE`.
	        cipher.init(intTable[5], secretKey);
	        return new java.lang.String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } 
	    catch (java.lang.Exception ex) {
	        // Any failure prints the trace and yields `null`, which ends up in the string table.
	        ex.printStackTrace();
	    }
	    return null;
	}
	
	// DECODE DES
	private static java.lang.String decryptDes(java.lang.String input, java.lang.String key) {
		try {
			final MessageDigest sha = MessageDigest.getInstance("");
			// The digest is cut to 8 bytes (`intTable[12]`), the key length `DES` takes.
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), intTable[12]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[5], secretKey);
			return new java.lang.String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
			// On failure the table entry becomes `null`.
			return null;
		}
	}
	/**** :DECODE FUNCTIONS: ****/
}
