/*
 * Loads the item lists for normal chests, feast chests and their refills from a YAML file in the
 * plugin data folder, choosing the config sections by arena mode. If the file is missing, the
 * bundled resource is written there first. The constructor stores the mode and then calls
 * setItems, so the getters return loaded lists as soon as construction ends. Section and file
 * names are rebuilt at run time by three private helpers: two decrypt Base64 text with
 * javax.crypto, and one reverses a repeating-key XOR.
 */
package br.com.mivevik.skywars.game.chest;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.game.enums.ArenaMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class ChestType {

    private List<ItemStack> chest1, chest2, feast;
    private List<ItemStack> chest1_refill, chest2_refill, setFeast_refill;
    /**
     * Picks the branch in setItems. Changing it through setMode does not reload the lists until
     * setItems is called again.
     */
    private ArenaMode mode;

    public List<ItemStack> getFeast() {
        return feast;
    }

    public void setChest2_refill(List<ItemStack> chest2_refill) {
        this.chest2_refill = chest2_refill;
    }

    public List<ItemStack> getChest2() {
        return chest2;
    }

    public List<ItemStack> getChest1() {
        return chest1;
    }

    public List<ItemStack> getChest1_refill() {
        return chest1_refill;
    }

    public List<ItemStack> getChest2_refill() {
        return chest2_refill;
    }

    public ChestType(ArenaMode mode) {
        this.mode = mode;
        // Must run after the mode is assigned, because setItems branches on getMode.
        setItems();
    }

    public void setItems() {

        final File file = new File(SkyWars.plugin.getDataFolder(), decodeXor("", ""));

        // The existence check and the saveResource call must name the same resource, or the
        // written file would not be the one loaded below.
        if (!file.exists()) {
            // The replace flag is true, but this line only runs when the file is absent, so an
            // existing file is never overwritten.
            SkyWars.plugin.saveResource(decodeXor("",""), true);
        }

        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);

        // These are separate if statements, but each compares against a different enum constant,
        // so at most one branch runs. A mode matching none of them leaves every list as it was,
        // which is null right after construction.
        if (getMode() == ArenaMode.Normal) {
            setChest1(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
            setChest2(SkyAPI.loadItemEnchanted(yaml, decodeXor("","")));
            setChest1_refill(SkyAPI.loadItemEnchanted(yaml, decodeXor("","")));
            setChest2_refill(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
            setFeast(SkyAPI.loadItemEnchanted(yaml, decodeXor("","")));
            setSetFeast_refill(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
        }

        if (getMode() == ArenaMode.Insane) {
            setChest1(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
            setChest2(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
            setChest1_refill(SkyAPI.loadItemEnchanted(yaml, decodeXor("","")));
            setChest2_refill(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
            setFeast(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
            setSetFeast_refill(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
        }

        if (getMode() == ArenaMode.Ranked) {
            setChest1(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
            setChest2(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
            // Setting chest2_refill before chest1_refill has no effect on the result, because each
            // setter writes its own field.
            setChest2_refill(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
            setChest1_refill(SkyAPI.loadItemEnchanted(yaml, decryptCipher("","")));
            setFeast(SkyAPI.loadItemEnchanted(yaml, decodeXor("","")));
            setSetFeast_refill(SkyAPI.loadItemEnchanted(yaml, decryptDes("","")));
        }
    }

    public List<ItemStack> getSetFeast_refill() {
        return setFeast_refill;
    }
    public void setSetFeast_refill(List<ItemStack> setFeast_refill) {
        this.setFeast_refill = setFeast_refill;
    }
    public void setChest1_refill(List<ItemStack> chest1_refill) {
        this.chest1_refill = chest1_refill;
    }
    public ArenaMode getMode() {
        return mode;
    }
    public void setMode(ArenaMode mode) {
        this.mode = mode;
    }
    public void setChest2(List<ItemStack> chest2) {
        this.chest2 = chest2;
    }
    public void setFeast(List<ItemStack> feast) {
        this.feast = feast;
    }
    public void setChest1(List<ItemStack> chest1) {
        this.chest1 = chest1;
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key.
    private static String decryptCipher(String encryptedData, String key) {
        try {
            // The digest of the UTF-8 key bytes is used directly as the raw key material.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, and that null is then passed to
            // loadItemEnchanted as the section name.
            e.printStackTrace();
            return null;
        }
    } private static String decryptDes(String encryptedData, String key) {
        try {
            // DES needs an 8-byte key, so Arrays.copyOf keeps only the first 8 bytes of the
            // digest.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    } private static String decodeXor(String encodedData, String key) {
        // The input is Base64-decoded first, and the XOR step then works on the characters of that
        // decoded text.
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedData = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char encodedChar : encodedData.toCharArray()) {
            // The key repeats by modulo. With a key of length 2, characters 0, 1, 2 and 3 use key
            // positions 0, 1, 0 and 1.
            char keyChar = keyChars[keyIndex % keyChars.length];
            // XOR with the same key character undoes itself, so applying the same key again
            // returns the original character.
            decryptedData.append((char) (encodedChar ^ keyChar));
            keyIndex++;
        }
        // Unlike the cipher helpers, this one catches nothing, so invalid Base64 throws
        // IllegalArgumentException to the caller.
        return String.valueOf(decryptedData);
    }
}
