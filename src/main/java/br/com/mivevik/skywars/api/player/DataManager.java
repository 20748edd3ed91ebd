/*
 * Keeps one PlayerData record per online player, keyed by UUID. load fills it from a per-player
 * YAML file under the plugin's data folder, or with starting values when no file exists. It also
 * registers the chosen kit, skill and death scream with the plugin's managers. save hands the
 * record to PlayerData.save and drops it from the map. Config keys, path pieces and default names
 * come from a static string table built at class initialization by three decoders, which
 * themselves read the int table, so the int table must be filled first.
 */
package br.com.mivevik.skywars.api.player;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.nms.TagAPI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DataManager {
    /**
     * Entries are added only by load and removed only by save; setDatas swaps the whole map out.
     */
    private HashMap<UUID, PlayerData> datas;

    public DataManager() {
        this.datas = new HashMap<UUID, PlayerData>();

    }
    /**
     * Holds index and size values for the string table and numeric arguments for the decoders and
     * load; filled once by initIntConstants.
     */
    private static int[]  intConstants;
    /**
     * Decoded text used as YAML keys, file path pieces and registry names; a slot is null if its
     * decoder failed.
     */
    private static String[] stringConstants;
    static {
        // Must run before initStringConstants, which sizes and indexes its array from intConstants
        // and calls decoders that also read it.
        initIntConstants();
        initStringConstants();
    }
    /**
     * Picks one of two paths by whether the player's file exists; either way a record ends up in
     * datas, replacing any earlier record for the same UUID.
     */
    public void load(Player p) {
        // The path is the data folder, a table prefix, the player's UUID and a table suffix joined
        // as plain strings.
        File dir = new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[0]] + p.getUniqueId() + stringConstants[intConstants[1]]);
        // The isNonZero(cond ? 1 : 0) form used throughout is just a test of cond itself.
        if (isNonZero(dir.exists() ? 1 : 0)) {
            // Bukkit's getters fall back when a key is absent: getInt gives 0, getString gives
            // null and getStringList gives an empty list, so a partial file still loads.
            YamlConfiguration config = YamlConfiguration.loadConfiguration(dir);
            PlayerData data = new PlayerData(p, SkyWars.plugin, SkyWars.plugin.mySQL);
            data.setCash(config.getInt(stringConstants[intConstants[2]]));
            data.setCoin(config.getInt(stringConstants[intConstants[3]]));
            data.setRankedPoints(config.getInt(stringConstants[intConstants[4]]));
            data.setSoloKill(config.getInt(stringConstants[intConstants[5]]));
            data.setSoloWins(config.getInt(stringConstants[intConstants[6]]));
            data.setTeamKill(config.getInt(stringConstants[intConstants[7]]));
            data.setTeamWins(config.getInt(stringConstants[intConstants[8]]));
            data.setMegaKill(config.getInt(stringConstants[intConstants[9]]));
            data.setMegaWins(config.getInt(stringConstants[intConstants[10]]));
            data.setKits(config.getStringList(stringConstants[intConstants[11]]));
            data.setSkills(config.getStringList(stringConstants[intConstants[12]]));
            data.setScreems(config.getStringList(stringConstants[intConstants[13]]));
            data.setTag(config.getString(stringConstants[intConstants[14]]));
            data.setRank(config.getString(stringConstants[intConstants[15]]));
            data.setCages(config.getStringList(stringConstants[intConstants[16]]));
            data.setSavekit(config.getString(stringConstants[intConstants[17]]));
            data.setSaveskill(config.getString(stringConstants[intConstants[18]]));
            data.setSavescreem(config.getString(stringConstants[intConstants[19]]));
            data.setSavecage(config.getString(stringConstants[intConstants[20]]));
            // A stored record with no selected cage gets a table cage appended to its owned list
            // and set as the selection, so every loaded player has one.
            if (isNull(data.getSavecage()) || isNonZero(data.getSavecage().isEmpty() ? 1 : 0)) {
                data.getCages().add(stringConstants[intConstants[21]]);
                data.setSavecage(stringConstants[intConstants[22]]);
            }
            // Skill and kit are registered only when a non-empty name was saved; otherwise the
            // player has no entry in those managers.
            if (isNotNull(data.getSaveskill()) && isZero(data.getSaveskill().isEmpty() ? 1 : 0)) {
                SkyWars.plugin.skillManager.getPlayerSkill().put(p, SkyWars.plugin.skillManager.getRegistredSkills().get(data.getSaveskill()));
            }
            if (isNotNull(data.getSavekit()) && isZero(data.getSavekit().isEmpty() ? 1 : 0)) {

                SkyWars.plugin.kitManager.getPlayerKit().put(p, SkyWars.plugin.kitManager.getRegistredKits().get(data.getSavekit()));
            }
            // Unlike kit and skill, a death scream is always registered: the saved one, or a table
            // fallback that is also written back as the selection.
            if (isNotNull(data.getSavescreem()) && isZero(data.getSavescreem().isEmpty() ? 1 : 0)) {
                SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().put(p, SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().get(data.getSavescreem()));
            } else {
                SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().put(p, SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().get(stringConstants[intConstants[23]]));
                data.setSavescreem(stringConstants[intConstants[24]]);

            }
            // The record is stored only after the manager entries above are in place.
            datas.put(p.getUniqueId(), data);

            // Returning here skips the new-player defaults below, including the name tag sent at
            // the end.
            return;
        }
        // The tag is fetched from the data pack's tag map before the record is built and is used
        // only by the name tag call at the end.
        Tag tag = SkyWars.plugin.dataPack.getTAGS().get(stringConstants[intConstants[25]]);
        PlayerData data = new PlayerData(p, SkyWars.plugin, SkyWars.plugin.mySQL);
        // Counters start from the same int table entry that indexes the path prefix, while coin is
        // given a double literal.
        data.setCash(intConstants[0]);
        data.setCoin(0.0);
        data.setRankedPoints(intConstants[0]);
        data.setSoloKill(intConstants[0]);
        data.setSkills(new ArrayList<String>());
        data.setSoloWins(intConstants[0]);
        data.setTeamKill(intConstants[0]);
        data.setTeamWins(intConstants[0]);
        data.setMegaKill(intConstants[0]);
        data.setMegaWins(intConstants[0]);
        // The starting rank is read from the ranked arena's rank list at index intConstants[0].
        data.setRank(SkyWars.plugin.arenaManager.getRanked().getRanks().get(intConstants[0]).getRank());
        data.setTag(stringConstants[intConstants[26]]);
        data.setKits(new ArrayList<String>());
        data.setScreems(new ArrayList<String>());
        data.setCages(new ArrayList<String>());
        // A new player owns exactly one cage and has it selected.
        data.getCages().add(stringConstants[intConstants[27]]);
        data.setSavecage(stringConstants[intConstants[28]]);
        // Here the record is stored before the manager entries, the reverse of the file path; new
        // players get a default kit and scream but no skill.
        this.datas.put(p.getUniqueId(), data);
        SkyWars.plugin.kitManager.getPlayerKit().put(p, SkyWars.plugin.kitManager.getRegistredKits().get(stringConstants[intConstants[29]]));
        SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().put(p, SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().get(stringConstants[intConstants[30]]));
        TagAPI.sendNameTag(p, tag.getTag(), stringConstants[intConstants[31]], tag.getOrder());
    }

    /**
     * Returns the live map, so callers' changes affect this manager directly.
     */
    public HashMap<UUID, PlayerData> getDatas() {
        return datas;
    }

    /**
     * Hashes secret, keeps the first intConstants[8] digest bytes as the key (Arrays.copyOf pads
     * with zeros if the digest is shorter), Base64-decodes the input and decrypts it as UTF-8. Any
     * exception is printed and null returned.
     */
    private static String decryptDes(String encryptedText, String secret) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(secret.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[8]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Builds a table of intConstants[32] slots; each slot is filled by one of three decoders, so
     * any decoder failure leaves a null there.
     */
    private static void initStringConstants() {
        stringConstants = new String[intConstants[32]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDigestKey("", "");
        stringConstants[intConstants[5]] = xorDecode("", "");
        stringConstants[intConstants[6]] = decryptDigestKey("", "");
        stringConstants[intConstants[7]] = xorDecode("", "");
        stringConstants[intConstants[8]] = decryptDigestKey("", "");
        stringConstants[intConstants[9]] = xorDecode("", "");
        stringConstants[intConstants[10]] = xorDecode("", "");
        stringConstants[intConstants[11]] = decryptDigestKey("", "");
        stringConstants[intConstants[12]] = xorDecode("", "");
        stringConstants[intConstants[13]] = decryptDes("", "");
        stringConstants[intConstants[14]] = decryptDigestKey("", "");
        stringConstants[intConstants[15]] = decryptDigestKey("", "");
        stringConstants[intConstants[16]] = xorDecode("", "");
        stringConstants[intConstants[17]] = decryptDes("", "");
        stringConstants[intConstants[18]] = decryptDes("", "");
        stringConstants[intConstants[19]] = xorDecode("", "");
        stringConstants[intConstants[20]] = decryptDes("", "");
        stringConstants[intConstants[21]] = decryptDigestKey("", "");
        stringConstants[intConstants[22]] = xorDecode("", "");
        stringConstants[intConstants[23]] = decryptDigestKey("", "");
        stringConstants[intConstants[24]] = xorDecode("", "");
        stringConstants[intConstants[25]] = xorDecode("", "");
        stringConstants[intConstants[26]] = decryptDes("", "");
        stringConstants[intConstants[27]] = decryptDigestKey("", "");
        stringConstants[intConstants[28]] = decryptDigestKey("", "");
        stringConstants[intConstants[29]] = decryptDes("", "");
        stringConstants[intConstants[30]] = xorDecode("", "");
        stringConstants[intConstants[31]] = xorDecode("", "");
    }

    /**
     * Same flow as decryptDes, but the full digest becomes the key with no truncation, and the
     * algorithm names come from the getInstance arguments. It returns null on any exception.
     */
    private static String decryptDigestKey(String nome, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(nome.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills 33 slots from constant expressions. In forms like a + b - c ^ d + e, Java evaluates +
     * and - before ^, so each side is summed first and the two sums are then XORed.
     */
    private static void initIntConstants() {
        intConstants = new int[33];
        intConstants[0] = (0xda ^ 0x82) & ~(0x9a ^ 0xc2) & ~((0x70 ^ 0x13) & ~(0x28 ^ 0x4b));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 103 + 134 - 199 + 121 ^ 54 + 148 - 51 + 4;
        intConstants[5] = 0xde ^ 0xba ^ (0xc8 ^ 0xa9);
        intConstants[6] = 0x59 ^ 0x53 ^ (0xcf ^ 0xc3);
        intConstants[7] = 0x24 ^ 0x22 ^ " ".length();
        intConstants[8] = 0x1f ^ 0x17;
        intConstants[9] = 0xce ^ 0xb9 ^ (0x33 ^ 0x4d);
        intConstants[10] = 0x32 ^ 0x2a ^ (0x96 ^ 0x84);
        intConstants[11] = 0x3d ^ 0x36;
        intConstants[12] = 0xca ^ 0xc6;
        intConstants[13] = 119 + 119 - 205 + 116 ^ 147 + 47 - 97 + 55;
        intConstants[14] = 0xfd ^ 0x92 ^ (9 ^ 0x68);
        intConstants[15] = 0x50 ^ 0x14 ^ (0x8e ^ 0xc5);
        intConstants[16] = 0x57 ^ 0x76 ^ (1 ^ 0x30);
        intConstants[17] = 151 + 37 - 72 + 58 ^ 167 + 56 - 141 + 109;
        intConstants[18] = 0x68 ^ 0x37 ^ (0xcd ^ 0x80);
        intConstants[19] = 0x6b ^ 0x7c ^ (0x28 ^ 0x2c);
        intConstants[20] = 0xd3 ^ 0xc5 ^ "  ".length();
        intConstants[21] = 0x6b ^ 0x2a ^ (0x77 ^ 0x23);
        intConstants[22] = 0x4f ^ 0x59;
        intConstants[23] = 0x52 ^ 0x45;
        intConstants[24] = 121 + 152 - 208 + 104 ^ 17 + 39 - 17 + 138;
        intConstants[25] = 0x80 ^ 0x99;
        intConstants[26] = 104 + 11 - -31 + 4 ^ 125 + 131 - 190 + 74;
        intConstants[27] = 0x3a ^ 0x6f ^ (0 ^ 0x4e);
        intConstants[28] = 0x52 ^ 0x4e;
        intConstants[29] = 0x99 ^ 0x84;
        intConstants[30] = 31 + 193 - 61 + 54 ^ 95 + 1 - 38 + 141;
        intConstants[31] = 0x29 ^ 0x6c ^ (0xc1 ^ 0x9b);
        intConstants[32] = 0xe3 ^ 0x99 ^ (0xe4 ^ 0xbe);
    }

    /**
     * Pairs with the cond ? 1 : 0 calls to give back the original boolean.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * True exactly when its argument is 0, which is what the negated isEmpty checks in load rely
     * on.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Serves as the loop bound test in xorDecode.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Base64-decodes nome as UTF-8 text, then XORs each character with the key character at
     * position n mod key length, repeating the key. For example, a 5-character text under a
     * 2-character key uses key positions 0, 1, 0, 1, 0.
     */
    private static String xorDecode(String nome, String secret) {
        nome = new String(Base64.getDecoder().decode(nome.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray  = secret.toCharArray();
        // n starts at the same value as i and rises once per pass, so it tracks i exactly.
        int n = intConstants[0];
        final char[] charArray2 = nome.toCharArray();
        for (int i = intConstants[0];isLessThan(i, charArray2.length);++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
        }
        return String.valueOf(sb);
    }

    /**
     * Replaces the map wholesale; records in the previous map are no longer seen by load or save.
     */
    public void setDatas(HashMap<UUID, PlayerData> datas) {
        this.datas = datas;
    }

    /**
     * Acts only if a record exists, so repeated calls are harmless. If PlayerData.save throws, the
     * remove is skipped and the record stays in the map.
     */
    public void save(Player player) {
        if (isNonZero(datas.containsKey(player.getUniqueId()) ? 1 : 0)) {
            datas.get(player.getUniqueId()).save();
            this.datas.remove(player.getUniqueId());
        }
    }

}
