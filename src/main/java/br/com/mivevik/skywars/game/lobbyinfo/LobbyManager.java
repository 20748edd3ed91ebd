/*
 * Builds the lobby hotbar items and the chest menus for the profile, the game mode picker and the
 * insane and normal mode lists. Names, slots and items come from the shared Language pack of the
 * plugin instance. The constructor creates five reusable hotbar items, getItems places them in a
 * player's inventory, and each open or get method fills a new six-row inventory and opens it for
 * that player. Some fixed text pieces come from a static string table that is decoded once when
 * the class loads.
 */
package br.com.mivevik.skywars.game.lobbyinfo;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.SkullCreator;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.game.ranked.Rank;
import br.com.mivevik.skywars.game.store.Store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class LobbyManager {
    /**
     * Read in a field initializer, which runs before the constructor body, so
     * SkyWars.plugin.dataPack must be set before the first LobbyManager is built.
     */
    private Language lang = SkyWars.plugin.dataPack;
    private ItemStack hidePlayer, showPlayer, shop, games, lobby;

    public ItemStack getLobby() {
        return lobby;
    }

    /**
     * Builds a player skull in the legacy style: a SKULL_ITEM whose damage value is the ordinal of
     * SkullType.PLAYER, with the owner set by player name so the head shows that player's skin.
     */
    public ItemStack getHead(Player player, String displayName, List<String> lore){
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setLore(lore);
        meta.setOwner(player.getName());
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }

    public void openProfile(Player player){
        // 9 * 6 gives 54 slots, a six-row chest. The same size is used by every menu here.
        Inventory inv = Bukkit.createInventory(player, 9 * 6, lang.getPROFILE_TITLE());
        inv.setItem(lang.getPROFILE_SKILL_SLOT(), SkyAPI.add(Material.BREWING_STAND_ITEM, 0, 1, lang.getPROFILE_SKILLS(), lang.getPROFILE_SKILL_LORE()));
        inv.setItem(lang.getPROFILE_KITS_SLOT(), SkyAPI.add(Material.DIAMOND_AXE, 0, 1, lang.getPROFILE_KITS(), lang.getPROFILE_KIT_LORE()));
        // The cosmetics button's name comes from the decoded table rather than from the language
        // pack.
        inv.setItem(lang.getCOSMETICS_SLOT(), SkyAPI.add(Material.BOOK, 0, 1, textTable[1], lang.getSTORE_SCREEM_LORE()));
        // The rank comes from the ranked system of the arena manager, and the points come from the
        // player's data entry, looked up by UUID.
        Rank rank = SkyWars.plugin.arenaManager.getRanked().getRank(player);
        PlayerData pd = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
        String display = rank.getDisplay();
        // The rank evolution value and the ranked points are turned into text by appending a fixed
        // suffix from the table.
        String pos = rank.getEvolves() + textTable[2];
        String mmr = pd.getRankedPoints() + textTable[3];
        List<String> lore = new ArrayList<>();
        // Each configured profile lore line has three placeholders replaced, in this order, with
        // the rank display, the position text and the points text. Lines without a placeholder are
        // copied unchanged.
        for (String loreIn : lang.getPROFILE_LORE()) {
            lore.add(loreIn
                    .replace(textTable[4], display)
                    .replace(textTable[5], pos)
                    .replace(textTable[6], mmr));
        }
        // Uses the overload that takes lore, so the head carries the player's display name and the
        // filled-in lore.
        inv.setItem(lang.getPROFILE_SLOT(), getHead(player, player.getDisplayName(), lore));
        player.openInventory(inv);
    }

    public void setShop(ItemStack shop) {
        this.shop = shop;
    }

    public ItemStack getShop() {
        return shop;
    }

    public void openCosmetic(Player player){
        // Only sends a chat message; no inventory is opened.
        player.sendMessage(textTable[0]);
    }

    public void setGames(ItemStack games) {
        this.games = games;
    }

    public ItemStack getShowPlayer() {
        return showPlayer;
    }

    /**
     * Places the mode category items and ranked item from the language pack as they are, then adds
     * the close and back buttons.
     */
    public void openGames(Player player){
        Inventory inv = Bukkit.createInventory(player, 9 * 6, lang.getGAME_TITLE());
        inv.setItem(lang.getINSANE_MODE_SLOT(), lang.getINSANE_CAT_ITEM());
        inv.setItem(lang.getNORMAL_MODE_SLOT(), lang.getNORMAL_CAT_ITEM());
        inv.setItem(lang.getRANKED_SLOT(), lang.getRANKED_ITEM());
        // The close and back buttons use the same configured slots in the games, insane and normal
        // menus.
        inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
        inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
        player.openInventory(inv);
    }
    /**
     * Despite the get prefix, this opens a menu for the player and returns nothing.
     */
    public void getInsane(Player player){
        Inventory inv = Bukkit.createInventory(player, 9 * 6, lang.getINSANE_TITLE());
        inv.setItem(lang.getINSANE_SOLO_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getINSANE_SOLO()));
        inv.setItem(lang.getINSANE_TEAM_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getINSANE_TEAM()));
        inv.setItem(lang.getINSANE_MEGA_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getINSANE_MEGA()));
        inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
        inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
        player.openInventory(inv);
    }

    public void setShowPlayer(ItemStack showPlayer) {
        this.showPlayer = showPlayer;
    }

    /**
     * Puts the lobby items into the player's inventory at their configured slots. The visibility
     * slot gets showPlayer, not hidePlayer, so swapping between the two is left to callers.
     */
    public void getItems(Player player){
        player.getInventory().setItem(lang.getSHOW_SLOT(), showPlayer);
        player.getInventory().setItem(lang.getGAME_ITEM_SLOT(), games);
        // A fresh head is built for each call because it depends on the player's UUID. The other
        // four items are the shared instances made in the constructor.
        player.getInventory().setItem(lang.getPROFILE_ITEM_SLOT(), getHead(player));
        player.getInventory().setItem(lang.getSTORE_SLOT(), shop);
        player.getInventory().setItem(lang.getLOBBY_ITEM_SLOT(), lobby);
    }

    /**
     * Builds the head from the player's UUID with SkullCreator instead of an owner name, and sets
     * only the profile item name.
     */
    public ItemStack getHead(Player player){
        ItemStack item = SkullCreator.itemFromUuid(player.getUniqueId());
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setDisplayName(lang.getPROFILE_ITEM());
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack getHidePlayer() {
        return hidePlayer;
    }

    public LobbyManager(){
        // The item stored as hidePlayer gets the SHOW label and the one stored as showPlayer gets
        // the HIDE label. The numbers passed here are ink sack data values.
        hidePlayer = SkyAPI.add(Material.INK_SACK, 8, 1, lang.getSHOW());
        showPlayer = SkyAPI.add(Material.INK_SACK, 10, 1, lang.getHIDE());
        shop = SkyAPI.add(Material.EMERALD, 0, 1, lang.getSTORE());
        games = SkyAPI.add(Material.BOOK, 0, 1, lang.getGAME_ITEM());
        lobby = SkyAPI.add(Material.NETHER_STAR, 0, 1, lang.getLOBBY_ITEM());
    }

    public ItemStack getGames() {
        return games;
    }

    public void setHidePlayer(ItemStack hidePlayer) {
        this.hidePlayer = hidePlayer;
    }

    public void openStore(Player player){
        // A new Store is made for every call, so no store state is kept between openings.
        Store store = new Store(player);
        store.openMenu(player);
    }

    public ItemStack getHead(Player player, String displayName){
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(player.getName());
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }

    public void setLobby(ItemStack lobby) {
        this.lobby = lobby;
    }

    /**
     * Mirrors getInsane, using the normal mode titles and slots.
     */
    public void getNormal(Player player){
        Inventory inv = Bukkit.createInventory(player, 9 * 6, lang.getNORMAL_TITLE());
        inv.setItem(lang.getNORMAL_SOLO_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getNORMAL_SOLO()));
        inv.setItem(lang.getNORMAL_TEAM_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getNORMAL_TEAM()));
        inv.setItem(lang.getNORMAL_MEGA_SLOT(), SkyAPI.add(Material.EMPTY_MAP, 0, 1, lang.getNORMAL_MEGA()));
        inv.setItem(lang.getCLOSE_SLOT(), SkyAPI.add(Material.BARRIER, 0, 1, lang.getCLOSE()));
        inv.setItem(lang.getBACK_SLOT(), SkyAPI.add(Material.ARROW, 0, 1, lang.getBACK()));
        player.openInventory(inv);
    }

    /**
     * Holds the integer indexes, key length and cipher mode used by the decoders and the text
     * table. It must be filled before the table.
     */
    private static int[] intConstants;
    private static String[] textTable;

    static {
        initIntConstants();
        initTextTable();
    }

    /**
     * Each entry comes from a constant expression. The results are used as array indexes, as the
     * table size, as the DES key length and as the mode for Cipher.init.
     */
    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = 0x8c ^ 0x84;
        intConstants[1] = " ".length();
        intConstants[2] = 0x36 ^ 0x3c;
        intConstants[3] = (0x32 ^ 0xf) & ~(0x93 ^ 0xae);
        intConstants[4] = 0x7e ^ 0x73 ^ (0x42 ^ 0x79);
        intConstants[5] = "  ".length();
        intConstants[6] = "   ".length();
        intConstants[7] = 86 + 3 - 1 + 62 ^ 95 + 99 - 106 + 58;
        intConstants[8] = 0xb7 ^ 0xb2;
        intConstants[9] = 0x52 ^ 0x26 ^ (0xda ^ 0xa8);
        intConstants[10] = 0x26 ^ 0x21;
    }

    // Decodes a Base64 DES-encrypted string, keyed by a truncated digest of the key text.
    private static String decryptDes(String encoded, String keyText) {
        try {
            // Arrays.copyOf cuts the digest down, or pads it with zeros, to the length in
            // intConstants[0] before it becomes the DES key bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[0]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[5] is passed as the operation mode to Cipher.init.
            cipher.init(intConstants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, whether from the digest, the key, the cipher or the Base64 decoding, is
            // printed and turned into a null result, which then goes into the table as is.
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 encrypted string, keyed by the full digest of the key text.
    private static String decryptWithDigestKey(String encoded, String keyText) {
        try {
            // Unlike decryptDes, the whole digest is used as the key without being shortened.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string XOR-ed with the repeating key text.
    private static String decodeXorText(String encoded, String keyText) {
        // First undoes the Base64 layer, then reads the bytes as UTF-8 characters before the XOR
        // step.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = keyText.toCharArray();
        // The key index starts at the same value as the loop and wraps with a modulo, so the key
        // repeats. For example, with the key "ab", characters 0, 1 and 2 are XOR-ed with a, b and
        // a.
        int keyIndex = intConstants[3];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = intConstants[3]; isLessThan(i, length); ++i) {
            char c = chars[i];
            // XOR with the same key character undoes an earlier XOR, so each character gets back
            // its value from before encoding.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

    private static void initTextTable() {
        // The table size comes from intConstants[10]. Any slot that is not assigned below stays
        // null.
        textTable = new String[intConstants[10]];
        textTable[intConstants[3]] = decryptWithDigestKey("", "");
        textTable[intConstants[1]] = decodeXorText("", "");
        textTable[intConstants[5]] = decodeXorText("", "");
        textTable[intConstants[6]] = decryptDes("", "");
        textTable[intConstants[7]] = decryptWithDigestKey("", "");
        textTable[intConstants[8]] = decryptDes("", "");
        textTable[intConstants[9]] = decryptWithDigestKey("", "");
    }

    /**
     * A plain less-than test, used here only as the bound of the XOR loop.
     */
    private static boolean isLessThan(int left, int right) {
        return left < right;
    }
}
