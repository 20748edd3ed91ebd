/*
 * Bukkit plugin entry point for a SkyWars game. onEnable builds the managers, loads data for
 * players already online, registers commands and listeners, then logs to the console. onDisable
 * moves every online player to a lobby, saves their data and stores the mystery boxes. A static
 * initializer fills an integer index array and then a string table that supplies the chat prefix,
 * command names, console messages and the separators that serialize and deserialize use to turn a
 * Location into text and back.
 */
package br.com.mivevik.skywars;

import br.com.mivevik.skywars.api.ArenaUtils;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.player.DataManager;
import br.com.mivevik.skywars.api.player.MySQL;
import br.com.mivevik.skywars.cages.CageManager;
import br.com.mivevik.skywars.commands.GameCommand;
import br.com.mivevik.skywars.commands.Lobby;
import br.com.mivevik.skywars.game.ArenaManager;
import br.com.mivevik.skywars.game.deathscreams.DeathScreemsManager;
import br.com.mivevik.skywars.game.events.ChatEvent;
import br.com.mivevik.skywars.game.events.DamageEvents;
import br.com.mivevik.skywars.game.events.GameEvents;
import br.com.mivevik.skywars.game.events.JoinEvents;
import br.com.mivevik.skywars.game.events.Selector;
import br.com.mivevik.skywars.game.kits.KitManager;
import br.com.mivevik.skywars.game.lobbyinfo.LobbyEvent;
import br.com.mivevik.skywars.game.skills.SkillManager;
import br.com.mivevik.skywars.game.skills.SkillsEvents;
import br.com.mivevik.skywars.game.store.StoreEvent;
import br.com.mivevik.skywars.mysterybox.BoxEvents;
import br.com.mivevik.skywars.mysterybox.BoxManager;
import br.com.mivevik.skywars.mysterybox.command.BoxCommand;
import br.com.mivevik.skywars.party.PartyCommand;
import br.com.mivevik.skywars.party.PartyManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SkyWars extends JavaPlugin {
    /**
     * Index table filled once by initIntConstants; nearly every array index and string-table slot
     * in the class is read through it, so it must be ready before stringTable or any instance
     * exists.
     */
    private static int[] intConstants;

    public static SkyWars plugin;
    /**
     * Decoded strings, sized and indexed through intConstants; a slot holds null if its decoder
     * failed.
     */
    private static String[] stringTable;

    /**
     * Read when the instance is built, which is after the static block has filled stringTable.
     */
    public String prefix = stringTable[intConstants[0]];
    public MySQL mySQL;
    public ArenaManager arenaManager;
    public Language dataPack;
    public DataManager dataManager;
    public BoxManager boxManager;
    public KitManager kitManager;
    public SkillManager skillManager;
    public DeathScreemsManager deathScreemsManager;
    public PartyManager partyManager;
    public ArenaUtils arenaUtils;
    public CageManager cageManager;

    /**
     * Teleports and saves in two separate passes over the online players, then destroys and saves
     * the mystery boxes through boxManager.
     */
    public void onDisable() {
        for (Player players : getServer().getOnlinePlayers()) {
            // The lobby is picked from getLobbies() by a table index, so the same lobby is used
            // for every player.
            players.teleport(arenaManager.getLobbies().get(intConstants[0]));
        }

        for (Player players : Bukkit.getServer().getOnlinePlayers()) {
            dataManager.save(players);
        }

        boxManager.destroyAll();
        boxManager.saveMysteryVault();
    }

    /**
     * Must split with the same separators, in the same slot order, that serialize writes, or
     * coordinates land in the wrong fields. The whole string is split again for each field, once
     * per separator slot.
     */
    public static Location deserialize(String serialized) {
        // Bukkit.getWorld returns null for a world that is not loaded, and the Location is then
        // built with a null world.
        World world = Bukkit.getWorld(serialized.split(stringTable[intConstants[14]])[intConstants[0]]);
        // A part that is not a number makes parseDouble throw NumberFormatException out of this
        // method.
        double x = Double.parseDouble(serialized.split(stringTable[intConstants[15]])[intConstants[1]]);
        double y = Double.parseDouble(serialized.split(stringTable[intConstants[16]])[intConstants[2]]);
        double z = Double.parseDouble(serialized.split(stringTable[intConstants[17]])[intConstants[3]]);
        float yaw = Float.parseFloat(serialized.split(stringTable[intConstants[18]])[intConstants[4]]);
        float pitch = Float.parseFloat(serialized.split(stringTable[intConstants[19]])[intConstants[5]]);
        return new Location(world, x, y, z, yaw, pitch);
    }

    /**
     * Each getCommand name must be declared in the plugin descriptor, because Bukkit returns null
     * for an unknown command. It goes through the static plugin field, so onEnable must set that
     * field first.
     */
    public void Register() {
        SkyWars.plugin.getCommand(stringTable[intConstants[5]]).setExecutor(new GameCommand());
        SkyWars.plugin.getCommand(stringTable[intConstants[6]]).setExecutor(new BoxCommand());
        SkyWars.plugin.getCommand(stringTable[intConstants[7]]).setExecutor(new Lobby());
        SkyWars.plugin.getCommand(stringTable[intConstants[8]]).setExecutor(new PartyCommand());

        getServer().getPluginManager().registerEvents(new JoinEvents(), this);
        getServer().getPluginManager().registerEvents(new ChatEvent(), this);
        getServer().getPluginManager().registerEvents(new BoxEvents(), this);
        getServer().getPluginManager().registerEvents(new Selector(), this);
        getServer().getPluginManager().registerEvents(new GameEvents(), this);
        getServer().getPluginManager().registerEvents(new LobbyEvent(), this);
        getServer().getPluginManager().registerEvents(new SkillsEvents(), this);
        getServer().getPluginManager().registerEvents(new DamageEvents(), this);
        getServer().getPluginManager().registerEvents(new StoreEvent(), this);
    }

    public void onEnable() {
        // Set first, because Register reaches the server through this static reference.
        plugin = this;
        dataPack = new Language();
        dataManager = new DataManager();
        kitManager = new KitManager();
        kitManager.loadKits();
        skillManager = new SkillManager();
        deathScreemsManager = new DeathScreemsManager();
        partyManager = new PartyManager();
        boxManager = new BoxManager();
        arenaUtils = new ArenaUtils();
        // Loads data for players who are already online at enable time, such as after a reload,
        // since no join event fires for them; dataManager must exist before this loop.
        for (Player player : Bukkit.getOnlinePlayers()) {
            dataManager.load(player);
        }
        // Arena and cage managers are created only after every player's data is loaded.
        this.arenaManager = new ArenaManager();
        cageManager = new CageManager();
        Register();
        // Mensagens
        Bukkit.getConsoleSender().sendMessage(prefix + stringTable[intConstants[1]]);
        Bukkit.getConsoleSender().sendMessage(prefix + stringTable[intConstants[2]]);
        Bukkit.getConsoleSender().sendMessage(prefix + stringTable[intConstants[3]]);
        Bukkit.getConsoleSender().sendMessage(prefix + stringTable[intConstants[4]]);

        // Only asks the JVM to collect garbage; it may ignore the request.
        System.gc();
    }

    /**
     * Writes the world name, then x, y, z, yaw and pitch, joined by five separator strings from
     * the table. The location must have a world, or getWorld().getName() fails. Numbers use Java's
     * default text form, so x = 10.5 is written as "10.5" and yaw = 90 as "90.0".
     */
    public static String serialize(Location location) {
        String world = location.getWorld().getName();
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        float yaw = location.getYaw();
        float pitch = location.getPitch();
        return world + stringTable[intConstants[9]]
                + x + stringTable[intConstants[10]]
                + y + stringTable[intConstants[11]]
                + z + stringTable[intConstants[12]]
                + yaw + stringTable[intConstants[13]]
                + pitch;
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each char with the key char at
     * keyIndex modulo the key length. With a 3-char key, chars i and i + 3 share a key char.
     */
    private static String decodeXorBase64(String ciphertext, String key) {
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        for (char c : ciphertext.toCharArray()) {
            decrypted.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return decrypted.toString();
    }

    /**
     * Hashes the key string with MessageDigest and uses the whole digest as the secret key, then
     * decrypts the Base64-decoded input. Any exception is printed and turns into a null result.
     */
    private static String decryptDesPlain(String encrypted, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as decryptDesPlain, but the digest is resized to intConstants[8] bytes for a DES
     * key. Arrays.copyOf cuts a longer digest and pads a shorter one with zero bytes.
     */
    private static String decryptDesWithKey(String encrypted, String keyStr) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            key = Arrays.copyOf(key, intConstants[8]);
            SecretKeySpec spec = new SecretKeySpec(key, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], spec);

            // Any failure in hashing, init or doFinal is printed and falls through to return null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Entries 1 to 3 are 1, 2 and 3, the lengths of one, two and three spaces; the others come
     * from the XOR expressions. Entry 20 sets the string table's size, so every index used there
     * must stay below it.
     */
    private static void initIntConstants() {
        intConstants = new int[21];
        intConstants[0] = ("  ".length() ^ (0xb1 ^ 0xa3)) & (75 + 0 - -11 + 80 ^ 144 + 113 - 193 + 118 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0xf7 ^ 0xa2 ^ (0x5b ^ 0xa));
        intConstants[5] = (0x14 ^ 0x5f ^ (0xf9 ^ 0xb7));
        intConstants[6] = (0x2b ^ 0x36 ^ (0xb4 ^ 0xaf));
        intConstants[7] = (" ".length() ^ (0x2c ^ 0x2a));
        intConstants[8] = (0x8a ^ 0x82);
        intConstants[9] = (12 + 133 - 134 + 126 ^ 104 + 68 - 132 + 88);
        intConstants[10] = (0x2f ^ 4 ^ (0x21 ^ 0));
        intConstants[11] = (37 + 30 - -63 + 1 ^ 21 + 44 - -55 + 16);
        intConstants[12] = (0 ^ 0x46 ^ (3 ^ 0x49));
        intConstants[13] = (0x3d ^ 0x20 ^ (0x50 ^ 0x40));
        intConstants[14] = (0xae ^ 0xa0);
        intConstants[15] = (0xb7 ^ 0xb8);
        intConstants[16] = (97 + 84 - 96 + 69 ^ 66 + 132 - 122 + 62);
        intConstants[17] = (0x1f ^ 0x13 ^ (0x95 ^ 0x88));
        intConstants[18] = (140 + 13 - 62 + 85 ^ 107 + 4 - -49 + 2);
        intConstants[19] = (0x5d ^ 0x4e);
        intConstants[20] = (0xc2 ^ 0x9d ^ (9 ^ 0x42));

    }

    static {
        // Must run first: initStringTable sizes and indexes its array through intConstants.
        initIntConstants();
        initStringTable();

    }

    /**
     * Each slot is filled by one of the three decoders. By use: slots 0 to 4 give the prefix and
     * console messages, 5 to 8 the command names, 9 to 13 the serialize separators and 14 to 19
     * the deserialize separators.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[20]];

        stringTable[intConstants[0]] = decryptDesPlain("", "");
        stringTable[intConstants[1]] = decryptDesPlain("", "");
        stringTable[intConstants[2]] = decryptDesPlain("", "");
        stringTable[intConstants[3]] = decryptDesWithKey("", "");
        stringTable[intConstants[4]] = decryptDesWithKey("", "");

        stringTable[intConstants[5]] = decodeXorBase64("", "");
        stringTable[intConstants[6]] = decryptDesPlain("", "");
        stringTable[intConstants[7]] = decryptDesWithKey("", "");

        stringTable[intConstants[8]] = decryptDesWithKey("", "");
        stringTable[intConstants[9]] = decryptDesWithKey("", "");
        stringTable[intConstants[10]] = decodeXorBase64("", "");
        stringTable[intConstants[11]] = decodeXorBase64("", "");

        stringTable[intConstants[12]] = decodeXorBase64("", "");
        stringTable[intConstants[13]] = decodeXorBase64("", "");

        // The separators read by deserialize sit in different slots from those serialize writes
        // with, so both groups must keep decoding to matching strings.
        stringTable[intConstants[14]] = decryptDesPlain("", "");
        stringTable[intConstants[15]] = decryptDesWithKey("", "");
        stringTable[intConstants[16]] = decryptDesWithKey("", "");
        stringTable[intConstants[17]] = decodeXorBase64("", "");
        stringTable[intConstants[18]] = decryptDesWithKey("", "");
        stringTable[intConstants[19]] = decryptDesWithKey("", "");

    }
}
