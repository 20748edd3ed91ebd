/*
 * Keeps a registry of cages keyed by string and connects it to a YAML file in the plugin data
 * folder and to a chest menu. The constructor takes the language pack from the plugin, then calls
 * loadCages. loadCages copies bundled default resources when the file is missing, then builds one
 * Cage per key of a configuration section, with its icon item, slot, rarity, display name and two
 * lore lists. cageInventory reads that registry and the player's stored data to fill a menu, and
 * save writes name, display and both lores back to a file. Every text key, file name and label
 * comes from the static decodedStrings table, which the static initializer fills once at class
 * load, after the integer table it is indexed by.
 */
package br.com.mivevik.skywars.cages;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.game.enums.Rarity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CageManager {

	/**
	 * Live registry shared by loadCages, addCage, save and cageInventory; getCages hands out this
	 * same map, so a caller's changes show up everywhere.
	 */
	private HashMap<String, Cage> registredcages = new HashMap<>();

	/**
	 * Filled once by initStringConstants; a slot whose decode routine failed holds null.
	 */
	private static String[] decodedStrings;
	/**
	 * Language pack giving menu slots, button labels and the language code used to pick a bundled
	 * resource.
	 */
	private Language lang;

	private static int[] intConstants;

	static {
		// Order matters: initStringConstants indexes decodedStrings through intConstants, and the
		// decode routines read loop starts and cipher modes from it, so the integer table must
		// exist first.
		initIntConstants();
		initStringConstants();
	}

	/**
	 * Builds the fixed integer table that every index, size, mode and count in the class is read
	 * from; each entry is plain compile-time arithmetic.
	 */
	private static void initIntConstants() {
		intConstants = new int[51];
		intConstants[0] = 0xb6 ^ 0x80;
		intConstants[1] = (0xdd ^ 0x8a ^ (0xbe ^ 0xbb)) & (0x5a ^ 0x27 ^ (0x41 ^ 0x6e) ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0xa6 ^ 0xa8;
		intConstants[6] = 0xe ^ 0x3b ^ (0x7d ^ 0x4c);
		intConstants[7] = 0xc6 ^ 0xc3;
		intConstants[8] = 128 + 105 - 67 + 15 ^ 27 + 46 - 53 + 159;
		intConstants[9] = 0xb3 ^ 0xb4;
		intConstants[10] = 113 + 43 - 69 + 52 ^ 27 + 68 - 48 + 84;
		intConstants[11] = 0xb1 ^ 0xb8;
		intConstants[12] = 91 + 19 - 64 + 88 ^ 47 + 121 - 71 + 43;
		intConstants[13] = 0x49 ^ 0x5e ^ (0xa2 ^ 0xbe);
		intConstants[14] = 0x14 ^ 0x41 ^ (0x74 ^ 0x2d);
		intConstants[15] = 0x20 ^ 0x2d;
		intConstants[16] = 0x15 ^ 0x42 ^ (0xf1 ^ 0xa9);
		intConstants[17] = 5 ^ 0x15;
		intConstants[18] = 0xb ^ 0x1a;
		intConstants[19] = 0xe ^ 0x1c;
		intConstants[20] = 37 + 4 - -61 + 54 ^ 121 + 42 - 31 + 11;
		intConstants[21] = 0xc4 ^ 0xb2 ^ (0xec ^ 0x8e);
		intConstants[22] = 0x62 ^ 0x77;
		intConstants[23] = 0x78 ^ 0x6e;
		intConstants[24] = 0x3d ^ 0x2a;
		intConstants[25] = 0x73 ^ 0x6b;
		intConstants[26] = 0x29 ^ 0x30;
		intConstants[27] = 0 ^ 0x1a;
		intConstants[28] = 0x41 ^ 0x5a;
		intConstants[29] = 0x2e ^ 0x32;
		intConstants[30] = 0x52 ^ 0x4f;
		intConstants[31] = 0x8a ^ 0x94;
		intConstants[32] = 0x81 ^ 0x9e;
		intConstants[33] = 141 + 189 - 321 + 220 ^ 130 + 134 - 199 + 132;
		intConstants[34] = 0x93 ^ 0xb2;
		intConstants[35] = 133 + 101 - 89 + 36 ^ 141 + 33 - 170 + 147;
		intConstants[36] = 0x1d ^ 0x77 ^ (0x3 ^ 0x4a);
		intConstants[37] = 0x2e ^ 0xa;
		intConstants[38] = 0x7b ^ 0x5e;
		intConstants[39] = 191 + 199 - 263 + 99 ^ 114 + 179 - 194 + 97;
		intConstants[40] = 87 + 13 - 16 + 103 ^ 52 + 34 - 37 + 107;
		intConstants[41] = 64 + 113 - 20 + 13 ^ 21 + 39 - -28 + 42;
		intConstants[42] = 1 + 133 - 6 + 39 ^ 140 + 44 - 73 + 31;
		intConstants[43] = 0x7c ^ 0x3b ^ (0xd7 ^ 0xba);
		intConstants[44] = 92 + 129 - 134 + 81 ^ 121 + 102 - 142 + 50;
		intConstants[45] = 0xeb ^ 0xc7;
		intConstants[46] = 0x35 ^ 0x18;
		intConstants[47] = 0x2d ^ 0x3;
		intConstants[48] = 0xa2 ^ 0x8d;
		intConstants[49] = 0xb ^ 0x3b;
		intConstants[50] = 0x7c ^ 0x32 ^ 96 + 60 - 113 + 84;
	}

	// Base64-decodes the input and XORs each character with the repeating key.
	private static String decryptXor(String codigo, String key) {
		// The decoded bytes are read back as UTF-8 text before the loop, so the XOR works on
		// chars, not raw bytes.
		codigo = new String(Base64.getDecoder().decode(codigo.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder saida = new StringBuilder();
		char[] chaveArray = key.toCharArray();
		int chavePos = intConstants[1];
		char[] chars = codigo.toCharArray();
		int length = chars.length;
		int index = intConstants[1];
		while (isLessThan(index, length)) {
			char c = chars[index];
			// The key repeats cyclically: with a three-char key, when chavePos is 4 the char is
			// XORed with key[1], because 4 % 3 is 1.
			saida.append((char) (c ^ chaveArray[chavePos % chaveArray.length]));
			++chavePos;
			++index;
		}
		return String.valueOf(saida);
	}

	// Decrypts Base64 input with a key derived from the digest of the given password.
	private static String decryptWithKey(String encryptedText, String chave) {
		// Any failure, from an unknown algorithm name to bad padding, is printed and turned into a
		// null result, so callers get null instead of an exception.
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(chave.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// The cipher mode passed to init comes from the constant table.
			cipher.init(intConstants[3], secretKey);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts Base64 input with DES, using the truncated digest of the given password as key.
	private static String decryptDes(String encryptedText, String chave) {
		try {
			// Arrays.copyOf cuts the digest to the length given by the table, and would pad with
			// zero bytes only if the digest were shorter.
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance(new String(new byte[0], StandardCharsets.UTF_8))
							.digest(chave.getBytes(StandardCharsets.UTF_8)), intConstants[10]),
					(new String(new byte[] { 68, 69, 83 }, StandardCharsets.UTF_8)));
			Cipher cipher = Cipher.getInstance((new String(new byte[] { 68, 69, 83 }, StandardCharsets.UTF_8)));
			cipher.init(intConstants[3], secretKey);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public CageManager() {
		// lang must be set before loadCages runs, because loadCages reads the language code from
		// it.
		this.lang = SkyWars.plugin.dataPack;
		this.loadCages();
	}

	/**
	 * Builds and opens the cage menu for one player: close and back buttons at the language pack's
	 * slots, then one item per registered cage at that cage's own slot. The player must have an
	 * entry in dataManager's map, since its owned cages and saved cage are read without a null
	 * check.
	 */
	public void cageInventory(Player player) {
		Inventory inv = Bukkit.createInventory(player, intConstants[0], decodedStrings[intConstants[1]]);
		inv.setItem(this.lang.getCLOSE_SLOT(),
				SkyAPI.add(Material.BARRIER, intConstants[1], intConstants[2], this.lang.getCLOSE()));
		inv.setItem(this.lang.getBACK_SLOT(),
				SkyAPI.add(Material.ARROW, intConstants[1], intConstants[2], this.lang.getBACK()));
		// HashMap order is unspecified, so if two cages share a slot, which one ends up shown is
		// not fixed.
		Iterator<Cage> iterator = this.registredcages.values().iterator();

		// The outer loops run only once: the inner loop drains the iterator, then the menu opens
		// and the method returns.
		while (true) {
			while (true) {
				while (isNonZero(iterator.hasNext() ? 1 : 0)) {
					Cage cg = iterator.next();
					// A cage is unlocked if the player's owned list names it, the player is op,
					// holds the general permission, or holds the permission formed from a prefix
					// plus the cage name; failing all four gives the locked pane below.
					if (!isZero(SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId())
							.getCages().contains(cg.getName())
							? 1
							: 0)
							|| !isZero(player.isOp() ? 1 : 0)
							|| !isZero(player.hasPermission(decodedStrings[intConstants[2]]) ? 1 : 0)
							|| isNonZero(
									player.hasPermission(decodedStrings[intConstants[3]] + cg.getName()) ? 1 : 0)) {
						PlayerData playerData = SkyWars.plugin.dataManager.getDatas()
								.get(player.getUniqueId());
						// The saved cage gets a fresh item with lore, name and an added
						// enchantment so it stands out; it is built from the icon's material
						// alone, so the icon's damage value is not carried over.
						if (isNonZero(playerData.getSavecage().equals(cg.getName()) ? 1 : 0)) {
							ItemStack equi = new ItemStack(cg.getIcon().getType());
							ItemMeta equimeta = equi.getItemMeta();
							equimeta.setLore(cg.getLore());
							equimeta.addEnchant(
									SkyAPI.getEnchant(decodedStrings[intConstants[4]]),
									intConstants[2], intConstants[2] != 0);
							equimeta.setDisplayName(cg.getDisplay());
							equi.setItemMeta(equimeta);
							inv.setItem(cg.getSlot(), equi);
						} else {
							inv.setItem(cg.getSlot(), cg.getIcon());
						}
					} else {
						// A locked cage shows a glass pane whose data value and label come from
						// the tables.
						inv.setItem(cg.getSlot(), SkyAPI.add(Material.STAINED_GLASS_PANE, intConstants[5],
								intConstants[2], decodedStrings[intConstants[6]]));
					}
				}

				player.openInventory(inv);
				return;
			}
		}
	}

	/**
	 * Writes name, display, lore and shop lore for every registered cage into a YAML file that is
	 * loaded first, so keys this method does not touch, such as icon, slot and rarity, keep what
	 * the file already held. An IOException is printed, not thrown.
	 */
	public void save() {
		File custom = new File(SkyWars.plugin.getDataFolder(), decodedStrings[intConstants[41]]);
		YamlConfiguration custome = YamlConfiguration.loadConfiguration(custom);
		List<Cage> cage = new ArrayList<>();
		Iterator iterator = this.registredcages.keySet().iterator();

		// Two passes share one iterator variable: the first copies the map values into a list,
		// then the iterator is swapped to that list and the second pass writes each cage.
		fill: {
			while (true) {
				if (!isNonZero(iterator.hasNext() ? 1 : 0)) {
					iterator = cage.iterator();
					break;
				}

				String name = (String) iterator.next();
				cage.add(this.registredcages.get(name));
			}

			while (true) {
				if (!isNonZero(iterator.hasNext() ? 1 : 0)) {
					break fill;
				}

				Cage cg = (Cage) iterator.next();
				// Paths are built from the cage's own name rather than its map key, so each cage
				// is written under prefix plus name plus suffix.
				custome.set(decodedStrings[intConstants[42]] + cg.getName()
						+ decodedStrings[intConstants[43]], cg.getName());
				custome.set(decodedStrings[intConstants[44]] + cg.getName()
						+ decodedStrings[intConstants[45]], cg.getDisplay());
				custome.set(
						decodedStrings[intConstants[46]] + cg.getName()
								+ decodedStrings[intConstants[47]], cg.getLore());
				custome.set(
						decodedStrings[intConstants[48]] + cg.getName()
								+ decodedStrings[intConstants[49]], cg.getLoreShop());
			}
		}

		try {
			custome.save(custom);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public HashMap<String, Cage> getCages() {
		// Returns the field itself, not a copy.
		return this.registredcages;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	public void addCage(String name, Cage cage) {
		// Replaces any cage already stored under that name and changes memory only; save must be
		// called to write it.
		this.registredcages.put(name, cage);
	}

	public boolean isRegistred(String name) {
		// Maps a containsKey hit to table entry 2 and a miss to entry 1, each tested for non-zero.
		return isNonZero(this.registredcages.containsKey(name) ? 1 : 0) ? (intConstants[2] != 0)
				: (intConstants[1] != 0);
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static void initStringConstants() {
		// The array length and every slot index come from intConstants; three decode routines fill
		// the slots, and each one that fails leaves null behind.
		decodedStrings = new String[intConstants[50]];
		decodedStrings[intConstants[1]] = decryptXor("", "");
		decodedStrings[intConstants[2]] = decryptDes("", "");
		decodedStrings[intConstants[3]] = decryptXor("", "");
		decodedStrings[intConstants[4]] = decryptDes("", "");
		decodedStrings[intConstants[6]] = decryptXor("", "");
		decodedStrings[intConstants[7]] = decryptDes("", "");
		decodedStrings[intConstants[8]] = decryptDes("", "");
		decodedStrings[intConstants[9]] = decryptWithKey("", "");
		decodedStrings[intConstants[10]] = decryptXor("", "");
		decodedStrings[intConstants[11]] = decryptXor("", "");
		decodedStrings[intConstants[12]] = decryptDes("", "");
		decodedStrings[intConstants[13]] = decryptWithKey("", "");
		decodedStrings[intConstants[14]] = decryptXor("", "");
		decodedStrings[intConstants[15]] = decryptDes("", "");
		decodedStrings[intConstants[5]] = decryptDes("", "");
		decodedStrings[intConstants[16]] = decryptXor("", "");
		decodedStrings[intConstants[17]] = decryptWithKey("", "");
		decodedStrings[intConstants[18]] = decryptWithKey("", "");
		decodedStrings[intConstants[19]] = decryptDes("", "");
		decodedStrings[intConstants[20]] = decryptDes("", "");
		decodedStrings[intConstants[21]] = decryptDes("", "");
		decodedStrings[intConstants[22]] = decryptDes("", "");
		decodedStrings[intConstants[23]] = decryptXor("", "");
		decodedStrings[intConstants[24]] = decryptXor("", "");
		decodedStrings[intConstants[25]] = decryptDes("", "");
		decodedStrings[intConstants[26]] = decryptXor("", "");
		decodedStrings[intConstants[27]] = decryptDes("", "");
		decodedStrings[intConstants[28]] = decryptXor("", "");
		decodedStrings[intConstants[29]] = decryptXor("", "");
		decodedStrings[intConstants[30]] = decryptDes("", "");
		decodedStrings[intConstants[31]] = decryptWithKey("", "");
		decodedStrings[intConstants[32]] = decryptWithKey("", "");
		decodedStrings[intConstants[33]] = decryptDes("", "");
		decodedStrings[intConstants[34]] = decryptDes("", "");
		decodedStrings[intConstants[35]] = decryptXor("", "");
		decodedStrings[intConstants[36]] = decryptDes("", "");
		decodedStrings[intConstants[37]] = decryptWithKey("", "");
		decodedStrings[intConstants[38]] = decryptWithKey("", "");
		decodedStrings[intConstants[39]] = decryptWithKey("", "");
		decodedStrings[intConstants[40]] = decryptXor("", "");
		decodedStrings[intConstants[41]] = decryptWithKey("", "");
		decodedStrings[intConstants[42]] = decryptDes("", "");
		decodedStrings[intConstants[43]] = decryptWithKey("", "");
		decodedStrings[intConstants[44]] = decryptWithKey("", "");
		decodedStrings[intConstants[45]] = decryptWithKey("", "");
		decodedStrings[intConstants[46]] = decryptWithKey("", "");
		decodedStrings[intConstants[47]] = decryptDes("", "");
		decodedStrings[intConstants[48]] = decryptXor("", "");
		decodedStrings[intConstants[49]] = decryptWithKey("", "");
	}

	/**
	 * Reads the cage file and registers one Cage per key of its top-level section, overwriting any
	 * cage already stored under that key and keeping the others. The section must exist, since
	 * getConfigurationSection returns null for a missing path and the next call would then fail.
	 */
	public void loadCages() {
		File custom = new File(SkyWars.plugin.getDataFolder(), decodedStrings[intConstants[7]]);
		// Both sides make the same test, so the copies run only when the file is absent. The third
		// resource name embeds the language code, so each language has its own default file.
		if (isZero(custom.exists() ? 1 : 0) && isZero(custom.exists() ? 1 : 0)) {
			try {
				String custom_main = decodedStrings[intConstants[8]];
				String custom_rarity = decodedStrings[intConstants[9]];
				String lang = decodedStrings[intConstants[10]] + this.lang.getLANG() + decodedStrings[intConstants[11]];
				// This target is the folder path joined to a table string by plain concatenation,
				// while the third copy uses the parent-child File constructor.
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(custom_main), new File(SkyWars.plugin.getDataFolder() + decodedStrings[intConstants[12]]));
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(custom_rarity), new File(SkyWars.plugin.getDataFolder() + decodedStrings[intConstants[13]]));
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(lang), new File(SkyWars.plugin.getDataFolder(), decodedStrings[intConstants[14]]));
			} catch (IOException e) {
				// A failed copy is only printed; loading goes on and may then read an empty or
				// missing file.
				e.printStackTrace();
			}

		}

		YamlConfiguration custome = YamlConfiguration.loadConfiguration(custom);
		// getKeys receives its deep flag from the table, and each returned key becomes the map key
		// of one cage.
		Iterator<String> iterator = custome.getConfigurationSection(decodedStrings[intConstants[15]]).getKeys(intConstants[1] != 0).iterator();

		while (true) {
			while (isNonZero(iterator.hasNext() ? 1 : 0)) {
				String path = iterator.next();
				String name = custome.getString(decodedStrings[intConstants[5]] + path + decodedStrings[intConstants[16]]);
				String display = custome.getString(decodedStrings[intConstants[17]] + path + decodedStrings[intConstants[18]]);
				// The display value must be present in the file, since replace is called on it
				// directly.
				display = display.replace(decodedStrings[intConstants[19]], decodedStrings[intConstants[20]]);
				List<String> lore = new ArrayList<>();
				List<String> loreShop = new ArrayList<>();
				// Rarity.valueOf throws on text that names no constant, which stops the whole load
				// and leaves the cages read so far registered.
				Rarity rarity = Rarity.valueOf(custome.getString(decodedStrings[intConstants[21]] + path + decodedStrings[intConstants[22]]));
				Iterator<String> lines = custome.getStringList(decodedStrings[intConstants[23]] + path + decodedStrings[intConstants[24]]).iterator();

				String l1;
				while (isNonZero(lines.hasNext() ? 1 : 0)) {
					l1 = lines.next();
					l1 = l1.replace(decodedStrings[intConstants[25]], decodedStrings[intConstants[26]]);
					lore.add(l1);
				}

				// Shop lore gets its own token swap, plus a second token replaced by the rarity
				// text from SkyAPI.getRarity.
				lines = custome.getStringList(decodedStrings[intConstants[27]] + path + decodedStrings[intConstants[28]]).iterator();

				while (isNonZero(lines.hasNext() ? 1 : 0)) {
					l1 = lines.next();
					l1 = l1.replace(decodedStrings[intConstants[29]], decodedStrings[intConstants[30]]);
					l1 = l1.replace(decodedStrings[intConstants[31]], SkyAPI.getRarity(rarity));
					loreShop.add(l1);
				}

				// Material id and sub-id come from two config values, each split on a table
				// separator, with one part taken by index. A missing key throws
				// NullPointerException on split, and a non-numeric part throws
				// NumberFormatException.
				int idInt = Integer.parseInt(custome.getString(decodedStrings[intConstants[32]] + path + decodedStrings[intConstants[33]]).split(decodedStrings[intConstants[34]])[intConstants[1]]);
				int subIdInt = Integer.parseInt(custome.getString(decodedStrings[intConstants[35]] + path + decodedStrings[intConstants[36]]).split(decodedStrings[intConstants[37]])[intConstants[2]]);
				// Material.getMaterial(int) finds the icon by numeric id, and the sub-id becomes
				// the stack's damage value.
				ItemStack set = new ItemStack(Material.getMaterial(idInt), intConstants[2], (short) subIdInt);
				ItemMeta setmeta = set.getItemMeta();
				setmeta.setDisplayName(display);
				setmeta.setLore(lore);
				set.setItemMeta(setmeta);
				Cage cg = new Cage(name);
				cg.setIcon(set);
				cg.setSlot(custome.getInt(decodedStrings[intConstants[38]] + path + decodedStrings[intConstants[39]]));
				cg.setRarity(rarity);
				cg.setDisplay(display);
				cg.setLore(lore);
				cg.setLoreShop(loreShop);
				// Stored under the section key path, while the Cage itself carries the name field
				// read above.
				this.registredcages.put(path, cg);
				Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + decodedStrings[intConstants[40]] + name);
			}

			// The outer loop runs only once and returns after every key has been read.
			return;
		}
	}
}
