/*
 * Builds the catalogue of death-scream cosmetics from a YAML file in the plugin's data folder. If
 * that file is missing, a bundled copy chosen by language is written there first. The constructor
 * runs loadScreems, which turns each entry under one configuration section into a Screems and
 * stores it by its key in registredscrems. Every file name, path piece and message comes from the
 * variavel table, which the static initializer fills by decoding constants. The int table
 * numerovariavel supplies the indices into variavel, so it must be built first.
 */
package br.com.mivevik.skywars.game.deathscreams;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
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

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathScreams {

    /**
     * Per-player choice map; the constructor creates it empty, and no code here reads or writes it
     * afterwards.
     */
    @Getter
    @Setter
    private HashMap<Player, Screems> playerScreems;
    /**
     * Every loaded Screems keyed by its configuration key; a later load with the same key replaces
     * the earlier entry.
     */
    @Getter
    @Setter
    private HashMap<String, Screems> registredscrems = new HashMap<>();
    /**
     * Decoded text constants, reached only through numerovariavel indices; it has 23 slots, filled
     * once by initStrings.
     */
    private static String[] variavel;
    private static int[] numerovariavel;

    public DeathScreams() {
        playerScreems = new HashMap<>();
        // Loading runs inside the constructor, so both static tables must already be filled; the
        // static initializer guarantees this before any instance exists.
        loadScreems();
    }

    public void loadScreems() {
        File file = new File(SkyWars.plugin.getDataFolder(), variavel[numerovariavel[0]]);
        // When the file is absent, the bundled resource is written out before reading; an
        // IOException is only printed, and loading then continues.
        if (isZero(file.exists() ? 1 : 0) && isZero(file.exists() ? 1 : 0)) {
            try {
                // The resource path is entry 1, then the language code from dataPack, then entry
                // 2.
                String var = variavel[numerovariavel[1]] + SkyWars.plugin.dataPack.getLANG() + variavel[numerovariavel[2]];
                FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(var), new File(SkyWars.plugin.getDataFolder(), variavel[numerovariavel[3]]));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        YamlConfiguration v = YamlConfiguration.loadConfiguration(file);
        // numerovariavel[0] is 0, so getKeys receives false and only the section's direct child
        // keys are visited. The section named by entry 4 must exist, because its result is used
        // without a check.
        for (Iterator<String> iterator = v.getConfigurationSection(variavel[numerovariavel[4]]).getKeys(numerovariavel[0] != 0).iterator(); isNonZero(iterator.hasNext() ? 1 : 0); ) {
            String g;
            g = iterator.next();
            // Each field is read from a path built as a prefix entry, the key g, then a suffix
            // entry. Under Bukkit's defaults a missing int reads as 0 and a missing double as 0.0.
            int coins = v.getInt(variavel[numerovariavel[5]] + g + variavel[numerovariavel[6]]);
            String sound = v.getString(variavel[numerovariavel[7]] + g + variavel[numerovariavel[8]]);
            // The name must be present, because replace is called on the returned string directly.
            String name = v.getString(variavel[numerovariavel[9]] + g + variavel[numerovariavel[10]]).replace(variavel[numerovariavel[11]], variavel[numerovariavel[12]]);
            Rarity r = Rarity.valueOf(v.getString(variavel[numerovariavel[13]] + g + variavel[numerovariavel[14]]));
            double p = v.getDouble(variavel[numerovariavel[15]] + g + variavel[numerovariavel[16]]);
            List<String> lore = new ArrayList<>();
            for (Iterator<String> iterator1 = v.getStringList(variavel[numerovariavel[17]] + g + variavel[numerovariavel[18]]).iterator(); isNonZero(iterator1.hasNext() ? 1 : 0); ) {
                String s;
                s = iterator1.next();
                // Each lore line first has entry 19 replaced by entry 20, then has entry 21
                // replaced by the rarity text from SkyAPI.
                lore.add(s.replace(variavel[numerovariavel[19]], variavel[numerovariavel[20]]).replace(variavel[numerovariavel[21]], SkyAPI.getRarity(r)));
            }
            Screems screems = new Screems(SoundsAPI.valueOf(sound).bukkitSound(), coins, g, name, p, r, lore);
            // The icon's display name is set after construction; Bukkit hands out ItemMeta as a
            // copy, so it has to be set back on the item.
            ItemMeta meta = screems.getIcon().getItemMeta();
            meta.setDisplayName(name);
            screems.getIcon().setItemMeta(meta);
            registredscrems.put(g, screems);
            // Logs each loaded key to the console after the plugin prefix.
            Bukkit.getConsoleSender().sendMessage((SkyWars.plugin.prefix + variavel[numerovariavel[22]]) + g);
        }
    }

    static {
        // initNumbers must run first: initStrings sizes and indexes variavel through
        // numerovariavel, and the decoders read slots 2 and 8.
        initNumbers();
        initStrings();
    }

    // Index table used to address the string table
    private static void initNumbers() {
        // Each slot i ends up holding i. For example, slot 15 is 31 ^ 18 ^ 2 = 13 ^ 2 = 15, and
        // slot 19 is 171 ^ 184 = 19. Slot 23 sizes variavel, and slot 2 is the mode passed to
        // Cipher.init.
        numerovariavel = new int[24];
        numerovariavel[0] = 0;
        numerovariavel[1] = " ".length();
        numerovariavel[2] = "  ".length();
        numerovariavel[3] = "   ".length();
        numerovariavel[4] = 4;
        numerovariavel[5] = 5;
        numerovariavel[6] = 6;
        numerovariavel[7] = 7;
        numerovariavel[8] = 8;
        numerovariavel[9] = 9;
        numerovariavel[10] = 10;
        numerovariavel[11] = 11;
        numerovariavel[12] = 12;
        numerovariavel[13] = 13;
        numerovariavel[14] = 14;
        numerovariavel[15] = 31 ^ 18 ^ "  ".length();
        numerovariavel[16] = 16;
        numerovariavel[17] = 17;
        numerovariavel[18] = 18;
        numerovariavel[19] = 171 ^ 184;
        numerovariavel[20] = 20;
        numerovariavel[21] = 21;
        numerovariavel[22] = 22;
        numerovariavel[23] = 23;
    }

    /**
     * Small predicates used in the loop and branch conditions above.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    // Decodes the encoded string constants
    private static void initStrings() {
        // Size 23 gives indices 0 through 22, matching the assignments below.
        variavel = new String[numerovariavel[23]];
        variavel[numerovariavel[0]] = xorDecode("", "");
        variavel[numerovariavel[1]] = xorDecode("", "");
        variavel[numerovariavel[2]] = decryptDes("", "");
        variavel[numerovariavel[3]] = xorDecode("", "");
        variavel[numerovariavel[4]] = decryptDes("", "");
        variavel[numerovariavel[5]] = decryptDes("", "");
        variavel[numerovariavel[6]] = xorDecode("", "");
        variavel[numerovariavel[7]] = xorDecode("", "");
        variavel[numerovariavel[8]] = decryptString("", "");
        variavel[numerovariavel[9]] = decryptDes("", "");
        variavel[numerovariavel[10]] = xorDecode("", "");
        variavel[numerovariavel[11]] = decryptString("", "");
        variavel[numerovariavel[12]] = xorDecode("", "");
        variavel[numerovariavel[13]] = decryptString("", "");
        variavel[numerovariavel[14]] = decryptString("", "");
        variavel[numerovariavel[15]] = decryptDes("", "");
        variavel[numerovariavel[16]] = decryptString("", "");
        variavel[numerovariavel[17]] = decryptString("", "");
        variavel[numerovariavel[18]] = decryptString("", "");
        variavel[numerovariavel[19]] = decryptString("", "");
        variavel[numerovariavel[20]] = decryptDes("", "");
        variavel[numerovariavel[21]] = decryptDes("", "");
        variavel[numerovariavel[22]] = decryptDes("", "");
    }

    /**
     * Hashes secret and uses the full digest as the key. It then calls Cipher.init with mode 2,
     * which is Cipher.DECRYPT_MODE, over the Base64-decoded text and returns the result as UTF-8.
     * Any exception prints its trace and yields null for that table slot.
     */
    private static String decryptString(String text, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] byteKey = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(byteKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numerovariavel[2], secretKey);
            byte[] dectyptedValue = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(dectyptedValue, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptString, except the digest is cut to numerovariavel[8], which is 8
     * bytes, because a DES key takes exactly 8 bytes.
     */
    private static String decryptDes(String text, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] byteKey = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            byteKey = Arrays.copyOf(byteKey, numerovariavel[8]);
            SecretKeySpec secretKey = new SecretKeySpec(byteKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numerovariavel[2], secretKey);
            byte[] dectyptedValue = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(dectyptedValue, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes text into a UTF-8 string, then XORs each character with the secret's
     * characters in turn. The key index i and the position n2 start at 0 and advance together.
     * With a 3-character key, position 4 uses key[1].
     */
    private static String xorDecode(String text, String secret) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder xor = new StringBuilder();
        char[] key = secret.toCharArray();
        int i = numerovariavel[0];
        char[] cArray = text.toCharArray();
        int n = cArray.length;
        int n2 = numerovariavel[0];
        while (isLessThan(n2, n)) {
            char c = cArray[n2];
            xor.append((char) (c ^ key[i % key.length]));
            ++i;
            ++n2;
        }
        return String.valueOf(xor);
    }
}
