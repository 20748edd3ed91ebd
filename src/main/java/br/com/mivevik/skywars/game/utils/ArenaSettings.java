/*
 * Collects one player's arena setup data and steps it through a chest-menu wizard, then writes it
 * into that player's cached Arena. The constructor builds the menu and clears five flags. Each
 * open call shows the first stage whose flag is still false: lobby and spectator points, then
 * chests, then spawns and balloons, then pos1 and pos2. Callers set points and flags through the
 * accessors between calls. save refuses until four stage flags and rConfirm are all true, then
 * copies every value into the Arena, persists it, drops the player's entries in the GameCommand
 * maps and registers the arena.
 */
package br.com.mivevik.skywars.game.utils;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.commands.GameCommand;
import br.com.mivevik.skywars.game.Arena;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class ArenaSettings {
    /**
     * Single points; each stays null until its setter runs, and open shows a different item name
     * and lore for a null point than for a set one.
     */
    private Location lobby, specs, pos1, pos2;
    /**
     * Point lists start empty, so open can always read their sizes for the lore counts.
     */
    private List<Location> spawns = new ArrayList<>(), chest1 = new ArrayList<>(), chest2 = new ArrayList<>(), feast = new ArrayList<>(), balloons = new ArrayList<>();
    /**
     * Starts at 0 and is only handed on by save; no stage of open shows it.
     */
    private int radius = 0;

    /**
     * The first four flags each close one stage of open in the order l, c, i, p; rConfirm is read
     * only by save.
     */
    private boolean lConfirm, cConfirm, iConfirm, pConfirm, rConfirm;
    /**
     * One menu reused by every open call; it is cleared and refilled each time rather than
     * rebuilt.
     */
    private Inventory inv;
    /**
     * The static block must run initNumericConstants before initLiterals, because literals is
     * sized and indexed from NC and the decode helpers read NC too.
     */
    private static int[] NC;
    private static String[] literals;
    static { initNumericConstants(); initLiterals(); }

    public ArenaSettings(Player p) {
        // The menu is a chest owned by the player, titled by the literal at NC[0].
        this.inv= Bukkit.createInventory(p, InventoryType.CHEST, literals[NC[0]]);

        // A value compared with itself by != is always false, so all five flags start cleared and
        // the first open shows the lobby stage.
        this.setlConfirm(NC[0]!=NC[0]);
        this.setcConfirm(NC[0]!=NC[0]);
        this.setiConfirm(NC[0]!=NC[0]);
        this.setpConfirm(NC[0]!=NC[0]);
        this.setrConfirm(NC[0]!=NC[0]);
    }

    public void open(Player p) {
        // Returns without showing anything once the checked flags are all true; otherwise the
        // stages below are tried in order and the first with a false flag fills the menu and
        // returns.
        if(isNonZero(iscConfirm()?1:0)&&isNonZero(iscConfirm()?1:0)&&isNonZero(islConfirm()?1:0)&&isNonZero(ispConfirm()?1:0)&&isNonZero(isrConfirm()?1:0)) return;

        // Clearing drops the previous stage's items, which sit in some of the same slots.
        inv.clear();

        // isZero of flag?1:0 is true exactly when the flag is false.
        if(isZero(islConfirm()?1:0)) {
            // A null point and a set point get different name and lore literals in the same slot,
            // so the player can see which point is still missing.
            if(isNull(lobby)) inv.setItem(NC[1], SkyAPI.add(Material.NETHER_STAR, NC[0], NC[2], literals[NC[2]], Arrays.asList(literals[NC[3]])));
            else inv.setItem(NC[1], SkyAPI.add(Material.NETHER_STAR, NC[0], NC[2], literals[NC[4]], Arrays.asList(literals[NC[5]])));

            if(isNull(specs)) inv.setItem(NC[6], SkyAPI.add(Material.NETHER_STAR, NC[0], NC[2], literals[NC[7]], Arrays.asList(literals[NC[8]])));
            else inv.setItem(NC[6], SkyAPI.add(Material.NETHER_STAR, NC[0], NC[2], literals[NC[9]], Arrays.asList(literals[NC[10]])));

            // An emerald sits in this slot at every stage, each time with its own name.
            inv.setItem(NC[11], SkyAPI.add(Material.EMERALD, NC[0], NC[2], literals[NC[12]]));
            p.openInventory(inv);

            return;
        }

        if(isZero(iscConfirm()?1:0)) {
            // Lore is a literal followed by the current list size; with three points in chest1 it
            // reads that literal plus 3.
            inv.setItem(NC[1], SkyAPI.add(Material.CHEST, NC[0], NC[2], literals[NC[13]], Arrays.asList(literals[NC[14]]+getChest1().size())));
            inv.setItem(NC[15], SkyAPI.add(Material.CHEST, NC[0], NC[2], literals[NC[1]], Arrays.asList(literals[NC[15]]+getChest2().size())));
            inv.setItem(NC[6], SkyAPI.add(Material.CHEST, NC[0], NC[2], literals[NC[6]], Arrays.asList(literals[NC[16]]+getFeast().size())));

            inv.setItem(NC[11], SkyAPI.add(Material.EMERALD, NC[0], NC[2], literals[NC[17]]));
            p.openInventory(inv);

            return;
        }

        if(isZero(isiConfirm()?1:0)) {
            inv.setItem(NC[1], SkyAPI.add(Material.NETHER_STAR, NC[0], NC[2], literals[NC[18]], Arrays.asList(literals[NC[19]]+getSpawns().size())));
            // Spawn and balloon counts are read from the live lists, so reopening after adding
            // points shows the new sizes.
            inv.setItem(NC[6], SkyAPI.add(Material.WOOL, NC[12], NC[2], literals[NC[20]], Arrays.asList(literals[NC[21]]+getBalloons().size())));

            inv.setItem(NC[11], SkyAPI.add(Material.EMERALD, NC[0], NC[2], literals[NC[22]]));
            p.openInventory(inv);

            return;
        }

        if(isZero(ispConfirm()?1:0)) {
            // Same null-or-set choice as the lobby stage, here for the two positions.
            if(isNull(pos1)) inv.setItem(NC[1], SkyAPI.add(Material.BLAZE_POWDER, NC[0], NC[2], literals[NC[23]], Arrays.asList(literals[NC[24]])));
            else inv.setItem(NC[1], SkyAPI.add(Material.BLAZE_POWDER, NC[0], NC[2], literals[NC[25]], Arrays.asList(literals[NC[26]])));

            if(isNull(pos2)) inv.setItem(NC[6], SkyAPI.add(Material.BLAZE_POWDER, NC[0], NC[2], literals[NC[11]], Arrays.asList(literals[NC[27]])));
            else inv.setItem(NC[6], SkyAPI.add(Material.BLAZE_POWDER, NC[0], NC[2], literals[NC[28]], Arrays.asList(literals[NC[29]])));

            inv.setItem(NC[11], SkyAPI.add(Material.EMERALD, NC[0], NC[2], literals[NC[30]]));
            p.openInventory(inv);

            return;
        }
    }

    public void save(Player p) {
        // Any of the four stage flags still false sends one message; rConfirm is checked only
        // after them, so its message appears only once every stage is done.
        if(isZero(isiConfirm()?1:0)||isZero(ispConfirm()?1:0)||isZero(islConfirm()?1:0)||isZero(iscConfirm()?1:0)) {
            p.sendMessage(literals[NC[33]]);
            return;
        }
        if(isZero(isrConfirm()?1:0)) {
            p.sendMessage(literals[NC[31]]);
            return;
        }
        // The Arena is looked up by player here, before the cache entry is removed below.
        Arena arena = GameCommand.cache.get(p);
        // Every collected value, radius included, goes into the Arena before it is saved.
        arena.setLobby(this.getLobby());
        arena.setSpecsLobby(this.getSpecs());
        arena.setSpawns(this.getSpawns());
        arena.setChest1(this.getChest1());
        arena.setChest2(this.getChest2());
        arena.setFeast(this.getFeast());
        arena.setPos1(this.getPos1());
        arena.setPos2(this.getPos2());
        arena.setBalloons(this.getBalloons());
        arena.setRadius(this.getRadius());

        // Persisted before the player's entries leave both GameCommand maps, so if save throws,
        // the following steps do not run and the entries stay.
        SkyWars.plugin.arenaUtils.save(arena);
        GameCommand.cache.remove(p);
        GameCommand.arenaSettingsHashMap.remove(p);

        p.sendMessage(literals[NC[32]]);
        p.playSound(p.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1.0f, 1.0f);
        SkyWars.plugin.arenaManager.teleportLobby(p);

        // Registered last, under its name in the rooms map and in the list for its arena type;
        // that list must already be present in getArenas or the add call fails.
        SkyWars.plugin.arenaManager.getRooms().put(arena.getName(), arena);
        SkyWars.plugin.arenaUtils.getArenas().get(arena.getArenaType()).add(arena);
    }

    // Index table used for slots, item data and the literal table
    private static void initNumericConstants() {
        // 35 entries; NC[34] sizes the literal table, and the rest serve as slots, item arguments,
        // cipher arguments and literal indices, several of them in more than one role.
        NC = new int[35];
        NC[0] = (0x1A ^ 0x39) & ~(0x12 ^ 0x31); NC[1] = 0xE2 ^ 0x85 ^ (0xDC ^ 0xB7); NC[2] = " ".length(); NC[3] = "  ".length(); NC[4] = "   ".length(); NC[5] = 0xAB ^ 0xAF; NC[6] = 0x1B ^ 0x15; NC[7] = 0x8E ^ 0x8B; NC[8] = 0xFE ^ 0x86 ^ (0x2C ^ 0x52);
        NC[9] = 0x41 ^ 0x46; NC[10] = 0x6D ^ 0x65; NC[11] = 0x3C ^ 0x15 ^ (0xB0 ^ 0x83); NC[12] = 0xFE ^ 0xB0 ^ (0x26 ^ 0x61); NC[13] = 0x68 ^ 0x45 ^ (0xB3 ^ 0x94); NC[14] = 0x94 ^ 0x9F; NC[15] = 2 ^ 0xF; NC[16] = 145 + 152 - 292 + 199 ^ 77 + 173 - 76 + 21;
        NC[17] = 0xB2 ^ 0x92 ^ (0x23 ^ 0x13); NC[18] = 4 + 15 - -141 + 21 ^ 145 + 20 - 82 + 81; NC[19] = 0xA1 ^ 0xB3; NC[20] = 0x26 ^ 0x35; NC[21] = 0x3A ^ 0x2E; NC[22] = 0x83 ^ 0x96; NC[23] = 0x3C ^ 0x19 ^ (0x78 ^ 0x4B); NC[24] = 78 + 121 - 153 + 107 ^ 82 + 74 - 140 + 126;
        NC[25] = 0x2E ^ 0x38 ^ (0x69 ^ 0x67); NC[26] = 0x5E ^ 0x47; NC[27] = 8 ^ 0x55 ^ (0xD5 ^ 0x93); NC[28] = 0x4A ^ 0x64 ^ (6 ^ 0x34); NC[29] = 0xBF ^ 0xA2; NC[30] = 5 ^ 0x1B; NC[31] = 0x5A ^ 0x45; NC[32] = 5 ^ 0x25; NC[33] = 7 + 80 - 23 + 64 ^ 26 + 14 - 32 + 153;
        NC[34] = 0x42 ^ 0x5F ^ (0x9C ^ 0xA3);
    }

    // Decodes the menu titles, item names, lores and chat messages
    private static void initLiterals() {
        // Each assigned entry is filled by one of three helpers; an entry whose decryption throws
        // is left null.
        literals = new String[NC[34]];
        literals[NC[0]] = decodeXor("", "");
        literals[NC[2]] = decodeXor("", "");
        literals[NC[3]] = decryptDes("", "");
        literals[NC[4]] = decodeXor("", "");
        literals[NC[5]] = decryptDes("", "");
        literals[NC[7]] = decryptDes("", "");
        literals[NC[8]] = decryptDes("", "");
        literals[NC[9]] = decryptDesAlt("", "");
        literals[NC[10]] = decryptDesAlt("", "");
        literals[NC[12]] = decodeXor("", "");
        literals[NC[13]] = decryptDes("", "");
        literals[NC[14]] = decodeXor("", "");
        literals[NC[1]] = decryptDesAlt("", "");
        literals[NC[15]] = decodeXor("", "");
        literals[NC[6]] = decodeXor("", "");
        literals[NC[16]] = decryptDes("", "");
        literals[NC[17]] = decodeXor("", "");
        literals[NC[18]] = decryptDesAlt("", "");
        literals[NC[19]] = decryptDesAlt("", "");
        literals[NC[20]] = decryptDesAlt("", "");
        literals[NC[21]] = decryptDesAlt("", "");
        literals[NC[22]] = decodeXor("", "");
        literals[NC[23]] = decryptDesAlt("", "");
        literals[NC[24]] = decryptDesAlt("", "");
        literals[NC[25]] = decodeXor("", "");
        literals[NC[26]] = decryptDes("", "");
        literals[NC[11]] = decodeXor("", "");
        literals[NC[27]] = decodeXor("", "");
        literals[NC[28]] = decryptDesAlt("", "");
        literals[NC[29]] = decodeXor("", "");
        literals[NC[30]] = decryptDesAlt("", "");
        literals[NC[31]] = decryptDesAlt("", "");
        literals[NC[32]] = decryptDes("", "");
        literals[NC[33]] = decryptDesAlt("", "");
    }

    /**
     * Base64-decodes s as UTF-8, then XORs each character with the key character at a running
     * index that wraps modulo the key length.
     */
    private static String decodeXor(String s, String k) { s=new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8); StringBuilder r=new StringBuilder(); char[] kc=k.toCharArray(); int ki=NC[0]; for(char c:s.toCharArray()) { r.append((char)(c^kc[ki++%kc.length])); } return String.valueOf(r); }
    /**
     * Hashes p with MessageDigest, keeps the first NC[10] bytes of the digest as a DES key, and
     * runs the Base64-decoded text through the cipher; any exception is printed and yields null.
     */
    private static String decryptDes(String e,String p) { try{SecretKeySpec k=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(p.getBytes(StandardCharsets.UTF_8)),NC[10]),"DES");Cipher c=Cipher.getInstance("DES");c.init(NC[3],k);return new String(c.doFinal(Base64.getDecoder().decode(e.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;} }
    /**
     * Like decryptDes but uses the whole digest as the key, without truncation; failures are
     * printed and return null the same way.
     */
    private static String decryptDesAlt(String e,String p) { try{SecretKeySpec k=new SecretKeySpec(MessageDigest.getInstance("").digest(p.getBytes(StandardCharsets.UTF_8)),"");Cipher c=Cipher.getInstance("");c.init(NC[3],k);return new String(c.doFinal(Base64.getDecoder().decode(e.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;} }
    /**
     * Small predicates through which every check in open and save is written.
     */
    private static boolean isNull(Object v){return v==null;}
    private static boolean isNonZero(int v){return v!=0;}
    private static boolean isZero(int v){return v==0;}

    public boolean islConfirm() { return lConfirm; }
    public boolean iscConfirm() { return cConfirm; }
    public boolean isiConfirm() { return iConfirm; }
    public boolean ispConfirm() { return pConfirm; }

    public void setlConfirm(boolean b) { this.lConfirm = b; }
    public void setcConfirm(boolean b) { this.cConfirm = b; }
    public void setiConfirm(boolean b) { this.iConfirm = b; }

    public Location getLobby() { return lobby; }

    public void setLobby(Location lobby) { this.lobby = lobby; }

    public Location getSpecs() { return specs; }

    public void setSpecs(Location specs) { this.specs = specs; }

    /**
     * List getters return the held list itself, so points added through them show up in open's
     * counts and in what save hands to the Arena.
     */
    public List<Location> getSpawns() { return spawns; }

    public void setSpawns(List<Location> spawns) { this.spawns = spawns; }

    public List<Location> getChest1() { return chest1; }

    public void setChest1(List<Location> chest1) { this.chest1 = chest1; }

    public List<Location> getChest2() { return chest2; }

    public void setChest2(List<Location> chest2) { this.chest2 = chest2; }

    public List<Location> getFeast() { return feast; }

    public void setFeast(List<Location> feast) { this.feast = feast; }

    public void setpConfirm(boolean pConfirm) { this.pConfirm = pConfirm; }

    public boolean isrConfirm() { return rConfirm; }

    public void setrConfirm(boolean rConfirm) { this.rConfirm = rConfirm; }

    public Location getPos1() { return pos1; }

    public void setPos1(Location pos1) { this.pos1 = pos1; }

    public Location getPos2() { return pos2; }

    public void setPos2(Location pos2) { this.pos2 = pos2; }

    public int getRadius() { return radius; }

    /**
     * Any int is accepted; save passes it on unchanged.
     */
    public void setRadius(int radius) { this.radius = radius; }

    public List<Location> getBalloons() { return balloons; }

    public void setBalloons(List<Location> balloons) { this.balloons = balloons; }
}
