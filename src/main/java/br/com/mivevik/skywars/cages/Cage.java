/*
 * Holds one cage cosmetic's shop data (price, rarity, display name, lore lists, icon, slot and
 * location) together with a solo and a team MiniSchematic. Constructing a cage fills both lore
 * lists from a static string table and then calls load(), which reloads both schematics from files
 * under the plugin data folder. save() writes the schematics back to paths built the same way. The
 * static tables ints and str are built once by the static initializer. Every path and lore lookup
 * reads an index from ints and then the text from str.
 */
package br.com.mivevik.skywars.cages;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.MiniSchematic;
import br.com.mivevik.skywars.game.enums.Rarity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Cage
{
    private double price;
    private Rarity rarity;
    private String name;
    /**
     * Index and size table built by initInts; most array sizes and indexes in this class are read
     * from it rather than written as literals.
     */
    private static int[] ints;

    private List<String> lore;

    private String display;
    private MiniSchematic soloSchematic;
    private MiniSchematic teamSchematic;

    private Location loc;
    /**
     * Strings decoded once by initStrings and looked up through ints; they supply the lore text
     * and the folder and file-suffix pieces of the schematic paths.
     */
    private static String[] str;

    private ItemStack icon;
    private List<String> loreShop;
    private int slot;

    public void setSlot(int i)
    {
        this.slot = i;
    }

    public void setIcon(ItemStack icon)
    {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public MiniSchematic getSoloSchematic() {
        return soloSchematic;
    }

    public int getSlot() {
        return this.slot;
    }

    public void setSoloSchematic(MiniSchematic soloSchematic) {
        this.soloSchematic = soloSchematic;
    }

    public Cage(String name)
    {
        this.name = name;
        this.soloSchematic = new MiniSchematic();
        this.teamSchematic = new MiniSchematic();
        this.display = name;

        // Both lore lists are fixed-size lists of ints[0] (two) entries backed by arrays, so
        // elements can be replaced but add or remove throw; use setLore or setLoreShop to change
        // their size.
        String[] lore = new String[ints[0]];
        lore[ints[1]] = str[ints[1]];
        lore[ints[2]] = str[ints[2]];
        this.lore = Arrays.asList(lore);

        String[] loreShop = new String[ints[0]];
        loreShop[ints[1]] = str[ints[0]];
        loreShop[ints[2]] = str[ints[3]];
        this.loreShop = Arrays.asList(loreShop);
        // Runs last so both schematics created above exist before reload is called on them; each
        // new Cage therefore reads its files from disk at construction.
        load();
    }

    public Location getLoc() {
        return this.loc;
    }

    public ItemStack getIcon() {
        return this.icon;
    }

    public String getDisplay() {
        return display;
    }

    public void setRarity(Rarity rarity) {
        this.rarity = rarity;
    }

    public void save()
    {
        // The folder string is appended directly to the data folder path, so it must carry its own
        // separator. The file name is the cage name plus a suffix from str, so calling setName
        // changes which files save and load touch.
        this.soloSchematic.save(new File(SkyWars.plugin.getDataFolder() + str[ints[4]], this.name + str[ints[5]]));
        this.teamSchematic.save(new File(SkyWars.plugin.getDataFolder() + str[ints[6]], this.name + str[ints[7]]));
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public MiniSchematic getTeamSchematic() {
        return teamSchematic;
    }

    public void setTeamSchematic(MiniSchematic teamSchematic) {
        this.teamSchematic = teamSchematic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public void load()
    {
        // Mirrors save(), but reads the folder and suffix from a separate set of str slots.
        this.soloSchematic.reload(new File(SkyWars.plugin.getDataFolder() + str[ints[8]], this.name + str[ints[9]]));
        this.teamSchematic.reload(new File(SkyWars.plugin.getDataFolder() + str[ints[10]], this.name + str[ints[11]]));
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public List<String> getLoreShop() {
        return loreShop;
    }

    public void setLoreShop(List<String> loreShop) {
        this.loreShop = loreShop;
    }

    public List<String> getLore() {
        return lore;
    }

    // Base64-decodes the source, then XORs each char with the repeating key
    private static String decodeXor(String src, String key) {
        final String result = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyArray = key.toCharArray();
        int i = ints[1];
        final char[] array = result.toCharArray();
        final int length = array.length;
        int i2 = ints[1];
        while (lessThan(i2, length)) {
            // The key index i advances with every output char and wraps with modulo, so a key
            // shorter than the text repeats.
            sb.append((char)(array[i2] ^ keyArray[i++ % keyArray.length]));
            i2++;
        }
        return String.valueOf(sb);
    }

    private static String decrypt(String key, String initVector) {
        try {
            // Despite its name, key holds the Base64 ciphertext, and initVector is hashed so that
            // its digest becomes the key bytes.
            final SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(initVector.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // ints[0] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[0], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure in the digest lookup, key setup or decryption is printed and turned into
            // a null result, so the matching str slot is then null.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String key, String initVector) {
        try {
            // Same steps as decrypt, but the digest is cut to its first ints[8] bytes before it
            // becomes a DES key.
            final SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(initVector.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[0], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Must run before initStrings, because the size of str, every index it writes, and the start
     * index in decodeXor all come from this table.
     */
    private static void initInts() {
        (ints = new int[13])[0] = "  ".length();
        Cage.ints[1] = (0x36 ^ 0x2c ^ (0x44 ^ 0xd)) & (0xcf ^ 0x9c ^ (0xe6 ^ 0xb4) & ~(0x2b ^ 0x79) ^ -" ".length());
        Cage.ints[2] = " ".length();
        Cage.ints[3] = "   ".length();
        Cage.ints[4] = 138 + 81 - 212 + 178 ^ 26 + 91 - 72 + 144;
        Cage.ints[5] = 0x79 ^ 0x2e ^ (0x48 ^ 0x1a);
        Cage.ints[6] = 30 + 105 - 0 + 30 ^ 54 + 95 - 107 + 121;
        Cage.ints[7] = 0x2b ^ 0x2c;
        Cage.ints[8] = 0x40 ^ 0x48;
        Cage.ints[9] = 0x21 ^ 0x28;
        Cage.ints[10] = 0x9b ^ 0x91;
        Cage.ints[11] = 0xae ^ 0x91 ^ (0x5e ^ 0x6a);
        Cage.ints[12] = 0x39 ^ 0x35;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initStrings() {
        (str = new String[Cage.ints[12]])[Cage.ints[1]] = decrypt("", "");
        Cage.str[Cage.ints[2]] = decryptDes("", "");
        Cage.str[Cage.ints[0]] = decrypt("", "");
        Cage.str[Cage.ints[3]] = decodeXor("", "");
        Cage.str[Cage.ints[4]] = decrypt("", "");
        Cage.str[Cage.ints[5]] = decodeXor("", "");
        Cage.str[Cage.ints[6]] = decryptDes("", "");
        Cage.str[Cage.ints[7]] = decrypt("", "");
        Cage.str[Cage.ints[8]] = decrypt("", "");
        Cage.str[Cage.ints[9]] = decryptDes("", "");
        Cage.str[Cage.ints[10]] = decodeXor("", "");
        Cage.str[Cage.ints[11]] = decodeXor("", "");
    }

    static {
        // The order matters: initStrings and the decoders read ints, so ints has to be filled
        // first.
        initInts();
        initStrings();
    }
}
