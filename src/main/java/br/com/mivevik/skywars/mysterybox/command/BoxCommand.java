/*
 * Runs the box command for the console and for players, and gives mystery boxes to online players.
 * From the console, one fixed four-argument form adds a number of copies of a named box to a
 * player's list. From a player, the first argument is matched, ignoring case, against subcommand
 * words chosen by the current language, and each subcommand checks op status or a permission
 * first. All names, permissions and messages come from the static texts array, which is filled
 * once when the class loads by the three decoding helpers.
 */
package br.com.mivevik.skywars.mysterybox.command;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.mysterybox.Box;
import br.com.mivevik.skywars.mysterybox.MysteryBoxes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BoxCommand implements CommandExecutor {
	/**
	 * Filled once by the static initializer, indexed 0 to 38, and shared by every instance.
	 */
	private static String[] texts;
	/**
	 * Captured once at construction and read again on each translate call, so the language check
	 * follows whatever this object reports at that moment.
	 */
	private Language lang;

	public BoxCommand() {
		this.lang = SkyWars.plugin.dataPack;
	}

	/**
	 * Returns the second word when getLANG equals texts[38], otherwise the first; the subcommand
	 * checks use it so one command accepts words in one language at a time.
	 */
	public String translate(final String ingles, final String portugues) {
		if (this.lang.getLANG().equals(texts[38])) {
			return portugues;
		}
		return ingles;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		if (!(sender instanceof Player)) {
			// The console gets no usage reply and always returns true, so any other console form
			// is silently ignored.
			if (command.getName().equals(texts[0]) && args.length == 4) {
				final String nome = args[1];
				final String box = args[2];
				final String dp = SkyWars.plugin.boxManager.getBoxes().get(box).getDisplay();
				final ItemStack it = SkyWars.plugin.boxManager.getBoxes().get(box).getItem();
				final List<String> b = SkyWars.plugin.boxManager.getBoxes().get(box).getLore();
				final MysteryBoxes c = new MysteryBoxes(it, box, dp, b, SkyWars.plugin.boxManager.getBoxes().get(box).getDrop());
				// The amount is parsed once in the loop header, and this path has no 45-box limit;
				// a non-numeric amount throws NumberFormatException out of the method.
				for (int k = 0, amount = Integer.parseInt(args[3]); k < amount; k++)
					SkyWars.plugin.boxManager.getPlayerboxes().get(Bukkit.getPlayer(nome).getUniqueId()).add(c);
			}
			return true;
		}
		final Player p = (Player) sender;
		// Help lines go only to ops or holders of texts[34]; returning false lets Bukkit also show
		// the command's usage.
		if (args.length <= 0) {
			if (p.isOp() || p.hasPermission(texts[34])) {
				p.sendMessage(texts[35]);
				p.sendMessage(texts[36]);
				p.sendMessage(texts[37]);
			}
			return false;
		}
		final String primary = args[0];
		// The three subcommand blocks are separate ifs, not else-ifs, so each word is tested in
		// turn, and only early returns end the method before the final false.
		if (primary.equalsIgnoreCase(this.translate(texts[1], texts[2]))) {
			if (!p.isOp() && !p.hasPermission(texts[3])) {
				p.sendMessage(texts[23]);
			} else if (args.length == 1) {
				p.sendMessage(texts[4]);
				return true;
			} else if (args.length == 2) {
				final String jogador = args[1];
				if (Bukkit.getPlayer(jogador) == null) {
					p.sendMessage(texts[5]);
					return true;
				}
				p.sendMessage(texts[6] + jogador + texts[7]);
			} else if (args.length == 3) {
				final String jogador = args[1];
				final String box = args[2];
				if (Bukkit.getPlayer(jogador) == null) {
					p.sendMessage(texts[8]);
					return true;
				}
				if (!SkyWars.plugin.boxManager.getBoxes().containsKey(box)) {
					p.sendMessage(texts[9]);
					return true;
				}
				p.sendMessage(texts[10] + jogador + texts[11] + box + texts[12]);
			} else if (args.length == 4) {
				final String jogador = args[1];
				final String box = args[2];
				final String amount = args[3];
				if (Bukkit.getPlayer(jogador) == null) {
					p.sendMessage(texts[13]);
					return true;
				}
				final Player alvo = Bukkit.getPlayer(jogador);
				if (!SkyWars.plugin.boxManager.getBoxes().containsKey(box)) {
					p.sendMessage(texts[14]);
					return true;
				}
				// A player can hold at most 45 boxes
				if (SkyWars.plugin.boxManager.getPlayerboxes().get(alvo.getUniqueId()).size() >= 45) {
					p.sendMessage(texts[15]);
					return true;
				}
				try {
					final int number = Integer.parseInt(amount);
					// The limit counts the new boxes plus those already held: with 40 held, 5
					// brings the total to exactly 45 and is allowed, while 6 brings it to 46 and
					// is refused.
					if ((number + SkyWars.plugin.boxManager.getPlayerboxes().get(alvo.getUniqueId()).size()) > 45) {
						p.sendMessage(texts[16]);
						return true;
					}
					// Zero or a negative number passes the limit check, for example -3 with 40
					// held gives 37, and is rejected here with texts[21].
					if (number > 0) {
						// Each pass builds a new MysteryBoxes from the box template, so every
						// added entry is its own object.
						for (int k = 1; k <= number; k++) {
							final String dp = SkyWars.plugin.boxManager.getBoxes().get(box).getDisplay();
							final ItemStack it = SkyWars.plugin.boxManager.getBoxes().get(box).getItem();
							final List<String> b = SkyWars.plugin.boxManager.getBoxes().get(box).getLore();
							final MysteryBoxes c = new MysteryBoxes(it, box, dp, b, SkyWars.plugin.boxManager.getBoxes().get(box).getDrop());
							SkyWars.plugin.boxManager.getPlayerboxes().get(alvo.getUniqueId()).add(c);
						}
						// Both messages echo the raw amount string rather than the parsed number.
						p.sendMessage(texts[17] + amount + texts[18] + jogador);
						alvo.sendMessage(texts[19] + amount + texts[20] + p.getName());
					}
					else {
						p.sendMessage(texts[21]);
					}
				} catch (NumberFormatException e) {
					p.sendMessage(texts[22]);
				}
			}
		}
		if (primary.equalsIgnoreCase(this.translate(texts[24], texts[25]))) {
			if (!p.isOp() && !p.hasPermission(texts[26])) {
				p.sendMessage(texts[29]);
			} else if (p.getLocation().getBlock().getType().equals(Material.ENDER_CHEST)) {
				int id = SkyWars.plugin.boxManager.getMysterysbox().size();
				++id;
				p.getLocation().getBlock().getLocation();
				SkyWars.plugin.boxManager.saveMysteryVault();
				p.sendMessage(texts[27]);
			} else {
				p.sendMessage(texts[28]);
			}
		}

		if (primary.equalsIgnoreCase(this.translate(texts[30], texts[31]))) {
			if (!p.isOp() && !p.hasPermission(texts[32])) {
				p.sendMessage(texts[33]);
			} else {
				// Walks the vaults without acting on them
				for (final Box box : SkyWars.plugin.boxManager.getMysterysbox()) {
				}
			}
		}
		return false;
	}

	/**
	 * The array size of 39 must match the highest index used, texts[38], or an index exception
	 * would fail class loading.
	 */
	private static void loadTexts() {
		texts = new String[39];
		texts[0] = decryptDes("", "");
		texts[1] = xorDecode("", "");
		texts[2] = xorDecode("", "");
		texts[3] = decrypt("", "");
		texts[4] = decrypt("", "");
		texts[5] = xorDecode("", "");
		texts[6] = decryptDes("", "");
		texts[7] = xorDecode("", "");
		texts[8] = decrypt("", "");
		texts[9] = xorDecode("", "");
		texts[10] = decrypt("", "");
		texts[11] = decryptDes("", "");
		texts[12] = xorDecode("", "");
		texts[13] = xorDecode("", "");
		texts[14] = decrypt("", "");
		texts[15] = xorDecode("", "");
		texts[16] = decrypt("", "");
		texts[17] = xorDecode("", "");
		texts[18] = xorDecode("", "");
		texts[19] = decryptDes("", "");
		texts[20] = decryptDes("", "");
		texts[21] = xorDecode("", "");
		texts[22] = decryptDes("", "");
		texts[23] = decryptDes("", "");
		texts[24] = decryptDes("", "");
		texts[25] = decryptDes("", "");
		texts[26] = decryptDes("", "");
		texts[27] = xorDecode("", "");
		texts[28] = xorDecode("", "");
		texts[29] = decrypt("", "");
		texts[30] = decryptDes("", "");
		texts[31] = decryptDes("", "");
		texts[32] = decrypt("", "");
		texts[33] = decryptDes("", "");
		texts[34] = decrypt("", "");
		texts[35] = decrypt("", "");
		texts[36] = xorDecode("", "");
		texts[37] = decrypt("", "");
		texts[38] = decryptDes("", "");
	}

	static {
		// Runs once when the class is initialized, before any constructor or onCommand call can
		// read texts.
		loadTexts();
	}

	// Base64-decodes the text and XORs it with the repeating key
	private static String xorDecode(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] chars = encoded.toCharArray();
		// The key index wraps with the modulo, so with a three-character key the fourth character
		// reuses key character 0.
		for (int length = chars.length, i = 0; i < length; ++i) {
			final char c = chars[i];
			sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return String.valueOf(sb);
	}

	// Decrypts with a key derived from the digest of the given key
	private static String decrypt(final String encoded, final String key) {
		try {
			// The cipher key is the raw digest of the key string, so every call with the same key
			// string derives the same key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			// Any failure is printed and turned into null, and that null is stored in texts rather
			// than stopping class loading.
			ex.printStackTrace();
			return null;
		}
	}

	// Decrypts with DES, using the first 8 bytes of the key's digest
	private static String decryptDes(final String encoded, final String key) {
		try {
			// DES needs an 8-byte key, so Arrays.copyOf truncates the digest to its first 8 bytes.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
