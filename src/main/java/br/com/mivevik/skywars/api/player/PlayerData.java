/*
 * Holds one player's SkyWars statistics, currency, rank, tag, owned-item lists and selected items,
 * backed either by plain fields or by a MySQL object. Each counter getter and mutator checks
 * whether the MySQL reference is null. If it is, the call reads or writes the field; otherwise the
 * call is forwarded to the database object, keyed by the player's UUID. The lists, rank, tag and
 * selected-item strings are held only in fields. save() writes the field values to a per-player
 * YAML file whose path and entry names come from the static keys table, which the static
 * initializer builds before any instance exists.
 */
package br.com.mivevik.skywars.api.player;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerData {

    /**
     * Lookup table of small integers filled by initIndices; it supplies positions into keys, the
     * length of keys, the digest truncation length and the mode passed to Cipher.init.
     */
    private static int[] indices;
    private Player player;
    private UUID uuid;
    /**
     * When null, every counter lives in this object's fields. When set, counters are read from and
     * written to the database on each call, and the matching fields are left untouched.
     */
    private MySQL mySQL;
    private Plugin plugin;

    /**
     * Identifiers of the currently selected skill, kit, screem and cage; kept only in memory and
     * written out by save().
     */
    private String saveskill, savekit, savescreem, savecage;

    private int soloKill, teamKill, soloWins, teamWins, megaKill, megaWins, rankedPoints, cash;
    private double coin;
    private String rank, tag;
    /**
     * Initialised empty, so save() and callers see an empty list rather than null unless a setter
     * replaces them.
     */
    private List<String> screems = new ArrayList<>(), skills = new ArrayList<>(), kits = new ArrayList<>(), cages = new ArrayList<>();

    /**
     * Path pieces and YAML entry names used by save(), decoded once at class load.
     */
    private static String[] keys;

    static {
        // initIndices must run first: initKeys sizes and indexes keys through indices, and the
        // decoders read indices too.
        initIndices();
        initKeys();
    }

    /**
     * Without a database the new total is the current value plus points, e.g. 10 plus 5 gives 15;
     * with one, the increment is handed to addRanked so the sum happens there.
     */
    public void addRankPoints(int points) {
        if (isNull(mySQL)) {
            rankedPoints = getRankedPoints() + points;
        } else mySQL.addRanked(uuid, points);
    }

    public int getSoloKill() {
        if (isNull(mySQL)) return soloKill;
        return mySQL.getSKills(uuid);
    }

    public void addSoloWins(int wins) {
        if (isNull(mySQL)) {
            soloWins = getSoloWins() + wins;
        } else mySQL.addSWins(uuid, wins);
    }

    private static boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        return false;
    }

    /**
     * With a database attached this queries it on every call; nothing is cached in rankedPoints.
     */
    public int getRankedPoints() {
        if (isNull(mySQL)) return rankedPoints;
        return mySQL.getRanked(uuid);
    }

    public int getSoloWins() {
        if (isNull(mySQL)) return soloWins;
        return mySQL.getSWins(uuid);
    }

    public int getTeamWins() {
        if (isNull(mySQL)) return teamWins;
        return mySQL.getTWins(uuid);
    }

    /**
     * Returns the live list, so changes made by the caller are what save() later writes.
     */
    public List<String> getKits() {
        return kits;
    }

    public int getMegaKill() {
        if (isNull(mySQL)) return megaKill;
        return mySQL.getMKills(uuid);
    }

    public int getCash() {
        if (isNull(mySQL)) return cash;
        return mySQL.getCash(uuid);
    }

    public MySQL getMySQL() {
        return mySQL;
    }

    public List<String> getCages() {
        return cages;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getMegaWins() {
        if (isNull(mySQL)) return megaWins;
        return mySQL.getMWins(uuid);
    }

    public List<String> getSkills() {
        return skills;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSaveskill() {
        return saveskill;
    }

    public String getSavecage() {
        return savecage;
    }

    public void setSavecage(String savecage) {
        this.savecage = savecage;
    }

    public void setSoloKill(int kill) {
        if (isNull(mySQL)) {
            soloKill = kill;
        } else mySQL.addSKills(uuid, kill);
    }

    public void setTeamKill(int kill) {
        if (isNull(mySQL)) {
            teamKill = kill;
        } else mySQL.addTKills(uuid, kill);
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setSoloWins(int win) {
        if (isNull(mySQL)) {
            soloWins = win;
        } else mySQL.addSWins(uuid, win);
    }

    public void setCash(int cash) {
        if (isNull(mySQL)) {
            this.cash = cash;
        } else mySQL.addCash(uuid, cash);
    }

    public void setCoin(double coins) {
        if (isNull(mySQL)) {
            coin = coins;
        } else mySQL.addCoins(uuid, coins);
    }

    /**
     * Stores the given list reference itself, not a copy, so later outside edits show up here.
     */
    public void setCages(List<String> cages) {
        this.cages = cages;
    }

    public void setRankedPoints(int points) {
        if (isNull(mySQL)) {
            rankedPoints = points;
        } else mySQL.addRanked(uuid, points);
    }

    public void setTeamWins(int win) {
        if (isNull(mySQL)) {
            teamWins = win;
        } else mySQL.addTWins(uuid, win);
    }

    public void setMegaKill(int kill) {
        if (isNull(mySQL)) {
            megaKill = kill;
        } else mySQL.addMKills(uuid, kill);
    }

    /**
     * The UUID is taken from the player once here; later setPlayer calls do not change it, only
     * setUuid does. Passing a null mySQL selects in-memory mode.
     */
    public PlayerData(Player player, Plugin plugin, MySQL mySQL) {
        this.player = player;
        uuid = player.getUniqueId();
        this.plugin = plugin;
        this.mySQL = mySQL;
    }

    /**
     * Switching mode does not move counter values between the fields and the database.
     */
    public void setMySQL(MySQL mySQL) {
        this.mySQL = mySQL;
    }

    /**
     * Serialises the fields directly rather than going through the getters.
     */
    public void save() {
        // The directory is the data folder path with a keys entry appended as text, and the file
        // name is the UUID string plus another keys entry.
        File file = new File(plugin.getDataFolder() + keys[indices[0]], uuid + keys[indices[1]]);
        // Loading first keeps any entries of an existing file that are not overwritten below; a
        // missing file yields an empty configuration.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set(keys[indices[2]], soloKill);
        config.set(keys[indices[3]], soloWins);
        config.set(keys[indices[4]], teamKill);
        config.set(keys[indices[5]], teamWins);
        config.set(keys[indices[6]], megaKill);
        config.set(keys[indices[7]], megaWins);
        config.set(keys[indices[8]], rankedPoints);
        config.set(keys[indices[9]], coin);
        config.set(keys[indices[10]], cash);
        config.set(keys[indices[11]], rank);
        config.set(keys[indices[12]], kits);
        config.set(keys[indices[13]], skills);
        config.set(keys[indices[14]], screems);
        config.set(keys[indices[15]], tag);
        config.set(keys[indices[16]], cages);
        config.set(keys[indices[17]], savekit);
        config.set(keys[indices[18]], savescreem);
        config.set(keys[indices[19]], saveskill);
        config.set(keys[indices[20]], savecage);
        // An I/O failure is only printed; the caller gets no signal that nothing was written.
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getTeamKill() {
        if (isNull(mySQL)) return teamKill;
        return mySQL.getTKills(uuid);
    }

    public List<String> getScreems() {
        return screems;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public void setSaveskill(String saveskill) {
        this.saveskill = saveskill;
    }

    public void setKits(List<String> kits) {
        this.kits = kits;
    }

    public String getSavekit() {
        return savekit;
    }

    /**
     * The array length comes from indices[21], and each of the 21 slots used by save() is filled
     * by one of three decoders; decodeDes and decodeCipher leave null in a slot when they fail.
     */
    private static void initKeys() {
        keys = new String[indices[21]];
        keys[indices[0]] = decodeXor("", "");
        keys[indices[1]] = decodeCipher("", "");
        keys[indices[2]] = decodeDes("", "");
        keys[indices[3]] = decodeCipher("", "");
        keys[indices[4]] = decodeXor("", "");
        keys[indices[5]] = decodeDes("", "");
        keys[indices[6]] = decodeCipher("", "");
        keys[indices[7]] = decodeCipher("", "");
        keys[indices[8]] = decodeXor("", "");
        keys[indices[9]] = decodeXor("", "");
        keys[indices[10]] = decodeDes("", "");
        keys[indices[11]] = decodeDes("", "");
        keys[indices[12]] = decodeDes("", "");
        keys[indices[13]] = decodeDes("", "");
        keys[indices[14]] = decodeXor("", "");
        keys[indices[15]] = decodeDes("", "");
        keys[indices[16]] = decodeDes("", "");
        keys[indices[17]] = decodeDes("", "");
        keys[indices[18]] = decodeDes("", "");
        keys[indices[19]] = decodeXor("", "");
        keys[indices[20]] = decodeDes("", "");
    }

    /**
     * In memory mode the current value is read through getMegaWins, which returns the field, e.g.
     * 2 plus 1 gives 3.
     */
    public void addMegaWins(int wins) {
        if (isNull(mySQL)) {
            megaWins = getMegaWins() + wins;
        } else mySQL.addMWins(uuid, wins);
    }

    public void setMegaWins(int win) {
        if (isNull(mySQL)) {
            megaWins = win;
        } else mySQL.addMWins(uuid, win);
    }

    public void setScreems(List<String> screems) {
        this.screems = screems;
    }

    public void setSavekit(String savekit) {
        this.savekit = savekit;
    }

    // Decrypts a Base64 value with DES, the key being the first 8 bytes of the digest of the given key
    private static String decodeDes(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indices[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Coins are doubles, so fractional amounts accumulate, e.g. 1.5 plus 2.25 gives 3.75 in
     * memory.
     */
    public void addCoin(double coins) {
        if (isNull(mySQL)) {
            coin = getCoin() + coins;
        } else mySQL.addCoins(uuid, coins);
    }

    public void addTeamWins(int wins) {
        if (isNull(mySQL)) {
            teamWins = getTeamWins() + wins;
        } else mySQL.addTWins(uuid, wins);
    }

    public void setSavescreem(String savescreem) {
        this.savescreem = savescreem;
    }

    public void addMegaKill(int kill) {
        if (isNull(mySQL)) {
            megaKill = getMegaKill() + kill;
        } else mySQL.addMKills(uuid, kill);
    }

    public void addCash(int cash) {
        if (isNull(mySQL)) {
            this.cash = getCash() + cash;
        } else mySQL.addCash(uuid, cash);
    }

    /**
     * getSoloKill is called only when mySQL is null, so it returns the field and no database read
     * happens on this path.
     */
    public void addSoloKill(int kill) {
        if (isNull(mySQL)) {
            soloKill = getSoloKill() + kill;
        } else mySQL.addSKills(uuid, kill);
    }

    public void addTeamKill(int kill) {
        if (isNull(mySQL)) {
            teamKill = getTeamKill() + kill;
        } else mySQL.addTKills(uuid, kill);
    }

    public String getSavescreem() {
        return savescreem;
    }

    public String getTag() {
        return tag;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Each entry is a constant expression evaluated once at class load; entries 0 to 20 address
     * keys and entry 21 gives its length.
     */
    private static void initIndices() {
        indices = new int[22];
        indices[0] = (0x2e ^ 0x57 ^ (1 ^ 0x3a)) & (0xac ^ 0x8c ^ (0x2f ^ 0x4d) ^ -" ".length());
        indices[1] = " ".length();
        indices[2] = "  ".length();
        indices[3] = "   ".length();
        indices[4] = 49 + 133 - 129 + 90 ^ 20 + 124 - 25 + 20;
        indices[5] = 100 + 144 - 87 + 15 ^ 52 + 11 - 13 + 119;
        indices[6] = 0x35 ^ 0x64 ^ (0x73 ^ 0x24);
        indices[7] = 125 + 138 - 200 + 79 ^ 42 + 36 - 19 + 78;
        indices[8] = 5 ^ 0x48 ^ (0xeb ^ 0xae);
        indices[9] = 0x93 ^ 0x9a;
        indices[10] = 0x97 ^ 0xb1 ^ (0x91 ^ 0xbd);
        indices[11] = 0xd ^ 6;
        indices[12] = 0x3e ^ 0x60 ^ (0xcd ^ 0x9f);
        indices[13] = 0xff ^ 0xb9 ^ (0xc5 ^ 0x8e);
        indices[14] = 0x1e ^ 0x3e ^ (0xbb ^ 0x95);
        indices[15] = 0x80 ^ 0x8f;
        indices[16] = 0xc ^ 0x1c;
        indices[17] = 0x9e ^ 0x8f;
        indices[18] = 29 + 111 - 2 + 41 ^ 87 + 10 - 63 + 127;
        indices[19] = 0xab ^ 0xb8;
        indices[20] = 0x97 ^ 0x83;
        indices[21] = 0x74 ^ 0x61;
    }

    // Decodes a Base64 value and XORs it with the repeated key characters
    private static String decodeXor(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text first, so the XOR below works on
        // characters, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(
                StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder results = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position starts at indices[0] and advances by one per character; the modulo
        // wraps it, so a key shorter than the text repeats.
        int index = indices[0];
        for (char c : encoded.toCharArray()) {
            results.append((char)(c ^ keyChars[index % keyChars.length]));
            index += 1;
        }
        return(results + "");
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    // Decrypts a Base64 value, the key being the digest of the given key
    private static String decodeCipher(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indices[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getCoin() {
        if (isNull(mySQL)) {
            return coin;
        }
        return mySQL.getCoins(uuid);
    }
}
