/*
 * Loads mystery-box definitions from a YAML file in the plugin's data folder and keeps each
 * player's owned boxes in memory, reading and writing them through one YAML file per player UUID.
 * The constructor fills `boxes` first; loadPlayerBox then builds a player's list by looking up
 * stored names in `boxes`. savePlayerBox and saveBoxes write those lists back as plain name lists.
 * Every file name, config path and message fragment is read from `decodedStrings`, which the
 * static initializer fills before any instance exists. update schedules a repeating task over
 * online players and the tracked `Box` list.
 */
package br.com.mivevik.skywars.mysterybox;

import br.com.mivevik.skywars.SkyWars;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class BoxManager {
    /**
     * Box definitions keyed by the section key they were read under; loadPlayerBox drops any
     * stored name that has no entry here.
     */
    private HashMap<String, MysteryBoxes> boxes;
    /**
     * Per-player box lists keyed by UUID. loadPlayerBox puts an entry even for players with no
     * file or an empty list, so later saves find one.
     */
    private HashMap<UUID, List<MysteryBoxes>> playerboxes;
    /**
     * Keyed by the Player object rather than its UUID, and only reached here through its getter
     * and setter.
     */
    private HashMap<Player, Box> playerboxUsed;
    /**
     * Starts as an empty list and is walked by update, destroy and destroyAll; setMysterysbox can
     * replace it, including with null.
     */
    private List<Box> mysterysbox = new ArrayList<>();

    /**
     * loadBoxes must run before any player list is built, because loadPlayerBox resolves names
     * against `boxes`; each new instance also starts its own timer through update.
     */
    public BoxManager() {
        playerboxes = new HashMap<>();
        boxes = new HashMap<>();
        playerboxUsed = new HashMap<>();
        loadBoxes();
        loadVault();
        update();
    }
    
    /**
     * Builds one display ItemStack and one MysteryBoxes per key under a config section, and logs
     * each loaded key to the console.
     */
    public void loadBoxes() {
        // The file is opened under one stored name, while saveResource copies a bundled resource
        // under another stored name, with overwrite on, only when the file is absent.
        File file = new File(SkyWars.plugin.getDataFolder(), decodedStrings[0]);
        if (!file.exists())
            SkyWars.plugin.saveResource(decodedStrings[1], true);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // getKeys(false) yields only direct children of the section. If the section is missing,
        // getConfigurationSection returns null and the loop throws.
        for (String bau : config.getConfigurationSection(decodedStrings[2]).getKeys(false)) {
            // The id is the first piece of the split value and the data value (next statement) is
            // the second. A value with no separator gives one piece, so index 1 throws; a
            // non-numeric piece throws NumberFormatException.
            int id = Integer.parseInt(config.getString(decodedStrings[3] + bau + decodedStrings[4])
                    .split(decodedStrings[5])[0]);
            int data = Integer.parseInt(config.getString(decodedStrings[6] + bau + decodedStrings[7])
                    .split(decodedStrings[8])[1]);
            String display = config.getString(decodedStrings[9] + bau + decodedStrings[10])
                    .replace(decodedStrings[11], decodedStrings[12]);
            List<String> lores = new ArrayList<>();
            for (String string : config.getStringList(decodedStrings[13] + bau + decodedStrings[14])) {
                lores.add(string.replace(decodedStrings[15], decodedStrings[16]));
            }
            // The amount is fixed at 1, and the int data value is cast to short, so values beyond
            // the short range wrap.
            ItemStack item = new ItemStack(Material.getMaterial(id), 1, (short) data);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(display);
            meta.setLore(lores);
            item.setItemMeta(meta);
            MysteryBoxes mysteryBoxes = new MysteryBoxes(item, bau, display, lores
                    , config.getStringList(decodedStrings[17] + bau + decodedStrings[18]));
            // Keys within one section are distinct, so one call never overwrites itself; a second
            // call replaces entries that have the same key.
            boxes.put(bau, mysteryBoxes);
            Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + decodedStrings[19] + bau);
        }
    }

    public void loadVault() {
        File file = new File(SkyWars.plugin.getDataFolder(), decodedStrings[20]);
        if(!file.exists()) return;
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // A missing file has already returned; this check also stops when the key is present but
        // holds an empty list.
        if(config.contains(decodedStrings[21]) && config.getStringList(decodedStrings[22]).isEmpty()) return;
        for(String string : config.getStringList(decodedStrings[23])) {
        }
    }

    /**
     * Writes every in-memory player list to that player's file, keeping the entries in the map. An
     * IOException for one player is printed and the loop goes on to the next.
     */
    public void saveBoxes() {
        if(playerboxes.isEmpty()) return;
        for(UUID id : playerboxes.keySet()) {
            // The path is built by string concatenation rather than File(parent, child), so the
            // piece after the data folder must start with a separator for the file to sit inside
            // it.
            File file = new File(SkyWars.plugin.getDataFolder() + decodedStrings[26] + id + decodedStrings[27]);
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            List<String> boxes = new ArrayList<>();
            for(MysteryBoxes box : playerboxes.get(id)) {
                boxes.add(box.getName());
            }
            // Only names are stored; loadPlayerBox rebuilds the objects from `boxes`, so
            // definition changes apply when a player's list is next loaded.
            config.set(decodedStrings[28], boxes);
            try {
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while no Box is tracked; otherwise it reloads the file and saves it with the
     * list set under one key, so other keys already in the file are kept.
     */
    public void saveMysteryVault() {
        if(getMysterysbox().isEmpty()) return;
        File file = new File(SkyWars.plugin.getDataFolder(), decodedStrings[24]);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        List<String> blocks = new ArrayList<>();
        config.set(decodedStrings[25], blocks);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects loadPlayerBox to have run for this player: with no entry, get returns null and the
     * for-each throws NullPointerException.
     */
    public void savePlayerBox(Player player) {
        File file = new File(SkyWars.plugin.getDataFolder() + decodedStrings[29] + player.getUniqueId() + decodedStrings[30]);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        List<String> boxes = new ArrayList<>();
        for(MysteryBoxes box : playerboxes.get(player.getUniqueId())) {
            boxes.add(box.getName());
        }
        config.set(decodedStrings[31], boxes);
        // The entry is removed before the save, so after an IOException the in-memory list is gone
        // as well.
        playerboxes.remove(player.getUniqueId());
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles three cases: no file, a file with an empty list, or a list of names resolved against
     * `boxes`. Each case stores an entry, even an empty one.
     */
    public void loadPlayerBox(Player player) {
        File file = new File(SkyWars.plugin.getDataFolder() + decodedStrings[32] + player.getUniqueId() + decodedStrings[33]);
        if (!file.exists()){
            playerboxes.put(player.getUniqueId(), new ArrayList<>());
            return;
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        if(config.getStringList(decodedStrings[34]).isEmpty()) {
            playerboxes.put(player.getUniqueId(), new ArrayList<>());
            return;
        }
        // This local list shadows the field, so the final put has to go through this.
        List<MysteryBoxes> playerboxes = new ArrayList<>();
        for(String box : config.getStringList(decodedStrings[35])) {
            if(!getBoxes().containsKey(box)) continue;
            String name = getBoxes().get(box).getDisplay();
            ItemStack item = getBoxes().get(box).getItem();
            List<String> lore = getBoxes().get(box).getLore();
            // A fresh MysteryBoxes is built for each name using the definition's item, display,
            // lore and drop, so a name repeated in the file gives repeated entries.
            MysteryBoxes playerbox = new MysteryBoxes(item, box,
                    name, lore, getBoxes().get(box).getDrop());
            playerboxes.add(playerbox);
        }
        this.playerboxes.put(player.getUniqueId(), playerboxes);
    }

    public void destroyAll() {
        // The null check is needed because setMysterysbox accepts any list, null included.
        if(mysterysbox == null || mysterysbox.isEmpty()) return;
        for(Box box : mysterysbox) {
        }
    }

    public void setMysterysbox(List<Box> mysterysbox) {
        this.mysterysbox = mysterysbox;
    }

    /**
     * Replaces the whole definition map; player lists already built keep the objects they were
     * built with.
     */
    public void setBoxes(HashMap<String, MysteryBoxes> boxes) {
        this.boxes = boxes;
    }

    public void setPlayerboxes(HashMap<UUID, List<MysteryBoxes>> playerboxes) {
        this.playerboxes = playerboxes;
    }

    /**
     * Returns the live map, so changes made by callers are what saveBoxes writes.
     */
    public HashMap<UUID, List<MysteryBoxes>> getPlayerboxes() {
        return playerboxes;
    }

    public HashMap<String, MysteryBoxes> getBoxes() {
        return boxes;
    }

    public List<Box> getMysterysbox() {
        return mysterysbox;
    }

    public HashMap<Player, Box> getPlayerboxUsed() {
        return playerboxUsed;
    }

    public void setPlayerboxUsed(HashMap<Player, Box> playerboxUsed) {
        this.playerboxUsed = playerboxUsed;
    }

    public void destroy() {
        for(Player player : Bukkit.getOnlinePlayers()) {
            for(Box box : getMysterysbox()) {
            }
        }
    }

    /**
     * Neither declaration has an initializer, so the values assigned by the static block below
     * stay in place for every instance.
     */
    private static String[] decodedStrings;
    private static int[] settingConstants;

    static {
        // The order matters: initDecodedStrings takes its array length and every index from
        // settingConstants, and the decrypt helpers read settingConstants too.
        initSettingConstants();
        initDecodedStrings();
    }

    private static void initSettingConstants() {
        // The last element sets the length of decodedStrings, and the others are its slot indices.
        // decryptWithKeyDigest and decryptDes also use element 2 as the Cipher mode, and
        // decryptDes uses element 8 as the key length.
        settingConstants = new int[37];
        settingConstants[0] = (0xB0 ^ 0xA4) & ~(0xB3 ^ 0xA7);
        settingConstants[1] = " ".length();
        settingConstants[2] = "  ".length();
        settingConstants[3] = "   ".length();
        settingConstants[4] = 7 ^ 3;
        settingConstants[5] = 0xBC ^ 0xB9;
        settingConstants[6] = 0x21 ^ 0x27;
        settingConstants[7] = 0xAA ^ 0xAD;
        settingConstants[8] = 14 + 23 - -79 + 40 ^ 23 + 60 - -12 + 53;
        settingConstants[9] = 0x43 ^ 0x6F ^ (0x8A ^ 0xAF);
        settingConstants[10] = 0x2E ^ 0x24;
        settingConstants[11] = 0x52 ^ 0x59;
        settingConstants[12] = 28 + 64 - 90 + 150 ^ 126 + 1 - 46 + 67;
        settingConstants[13] = 113 + 108 - 113 + 62 ^ 127 + 51 - 36 + 25;
        settingConstants[14] = 0x53 ^ 0x5B ^ (0x69 ^ 0x6F);
        settingConstants[15] = 0xE ^ 1;
        settingConstants[16] = 142 + 64 - 166 + 131 ^ 121 + 26 - 86 + 126;
        settingConstants[17] = 0xCC ^ 0xC2 ^ (0x7C ^ 0x63);
        settingConstants[18] = 0x60 ^ 0x72;
        settingConstants[19] = 8 ^ 0x1B;
        settingConstants[20] = 0x9E ^ 0x86 ^ (0x87 ^ 0x8B);
        settingConstants[21] = 0x74 ^ 0x61;
        settingConstants[22] = 120 + 123 - 61 + 1 ^ 150 + 52 - 157 + 116;
        settingConstants[23] = 0xD1 ^ 0xC6;
        settingConstants[24] = 24 + 163 - 21 + 22 ^ 127 + 79 - 108 + 66;
        settingConstants[25] = 0x49 ^ 0x34 ^ (0x5C ^ 0x38);
        settingConstants[26] = 0x27 ^ 0x3D;
        settingConstants[27] = 0x2D ^ 0x36;
        settingConstants[28] = 0xAD ^ 0xB1;
        settingConstants[29] = 0x91 ^ 0x8C;
        settingConstants[30] = 0x97 ^ 0x89;
        settingConstants[31] = 0x72 ^ 0x6D;
        settingConstants[32] = 0x67 ^ 0x20 ^ (0xE1 ^ 0x86);
        settingConstants[33] = 122 + 148 - 196 + 88 ^ 119 + 97 - 144 + 59;
        settingConstants[34] = 0x14 ^ 0x36;
        settingConstants[35] = 0xA8 ^ 0x8B;
        settingConstants[36] = 0xC7 ^ 0x96 ^ (0x34 ^ 0x41);
    }

    private static void initDecodedStrings() {
        // A slot whose helper fails holds null, which then flows into file paths and config keys.
        decodedStrings = new String[settingConstants[36]];
        decodedStrings[settingConstants[0]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[1]] = decryptDes("", "");
        decodedStrings[settingConstants[2]] = decryptDes("", "");
        decodedStrings[settingConstants[3]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[4]] = decryptDes("", "");
        decodedStrings[settingConstants[5]] = decryptDes("", "");
        decodedStrings[settingConstants[6]] = xorDecode("", "");
        decodedStrings[settingConstants[7]] = xorDecode("", "");
        decodedStrings[settingConstants[8]] = xorDecode("", "");
        decodedStrings[settingConstants[9]] = decryptDes("", "");
        decodedStrings[settingConstants[10]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[11]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[12]] = decryptDes("", "");
        decodedStrings[settingConstants[13]] = decryptDes("", "");
        decodedStrings[settingConstants[14]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[15]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[16]] = decryptDes("", "");
        decodedStrings[settingConstants[17]] = decryptDes("", "");
        decodedStrings[settingConstants[18]] = decryptDes("", "");
        decodedStrings[settingConstants[19]] = xorDecode("", "");
        decodedStrings[settingConstants[20]] = decryptDes("", "");
        decodedStrings[settingConstants[21]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[22]] = xorDecode("", "");
        decodedStrings[settingConstants[23]] = xorDecode("", "");
        decodedStrings[settingConstants[24]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[25]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[26]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[27]] = decryptDes("", "");
        decodedStrings[settingConstants[28]] = xorDecode("", "");
        decodedStrings[settingConstants[29]] = xorDecode("", "");
        decodedStrings[settingConstants[30]] = decryptDes("", "");
        decodedStrings[settingConstants[31]] = xorDecode("", "");
        decodedStrings[settingConstants[32]] = xorDecode("", "");
        decodedStrings[settingConstants[33]] = decryptDes("", "");
        decodedStrings[settingConstants[34]] = decryptWithKeyDigest("", "");
        decodedStrings[settingConstants[35]] = decryptWithKeyDigest("", "");
    }

    /**
     * Serves only as the loop bound test in xorDecode.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String xorDecode(String decrypt, final String s) {
        decrypt = new String(Base64.getDecoder().decode(decrypt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        // The key position n starts at the same value as i and rises with it, so n modulo the key
        // length cycles through the key. For a three-char key, the fifth input char uses key
        // position (start + 4) % 3.
        int n = settingConstants[0];
        final char[] charArray2 = decrypt.toCharArray();
        for (int length = charArray2.length, i = settingConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * The key bytes are a digest of s2, used whole. s is Base64-decoded, then run through the
     * cipher in the mode set by settingConstants[2] and read back as UTF-8.
     */
    private static String decryptWithKeyDigest(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(settingConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, whether an unknown algorithm, a bad key, bad padding or invalid Base64,
            // is printed and turns into null for the caller.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to the DES key length, because the full
            // digest is longer than a DES key needs.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), settingConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(settingConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public void update() {
        // runTaskTimer runs the task on the main server thread after a 40-tick delay and then
        // every 40 ticks, which is two seconds at the usual 20 ticks per second. The returned task
        // is not stored, so this class never cancels it.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Each run goes through every tracked Box once per online player, so the work
                // grows with players × boxes.
                for(Player player : Bukkit.getServer().getOnlinePlayers()) {
                    for (Box box : BoxManager.this.getMysterysbox()) {

                    }
                }
            }
        }.runTaskTimer(SkyWars.plugin, 40, 40);
    }
}
