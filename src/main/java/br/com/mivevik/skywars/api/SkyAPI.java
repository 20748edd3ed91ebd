/*
 * Static and instance helpers for a SkyWars arena plugin. They fill arena chests with randomly
 * placed loot from per-mode chest configs, turn YAML item lines into ItemStacks with enchantments
 * or splash-potion effects, and format times and large numbers. They also report which part of an
 * arena's setup is missing, move armor from the inventory into armor slots, and copy a world
 * folder before loading it. Chest filling goes through Chest, then randomItemSlot, then
 * isItemSimilar. Every literal string these methods use comes from the shared strings array, which
 * the static initializer fills once through loadStrings. text(i) therefore only reads values
 * already decoded at class load.
 */
package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.nms.RexAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaEvent;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.enums.Rarity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Holds no instance fields; the methods that are not static need a SkyAPI object only to be
 * called, and share nothing but the static strings array.
 */
public class SkyAPI {

    /**
     * Returns a colored label: Insane in red, Normal in green, and Ranked prefixed with string 0;
     * any other value, including null, yields null.
     */
    public static String getMode(ArenaMode arenaMode) {
        String mode = null;
        if (arenaMode == ArenaMode.Insane) {
            mode = ChatColor.RED + arenaMode.name();
        } else if (arenaMode == ArenaMode.Normal) {
            mode = ChatColor.GREEN + arenaMode.name();

        } else if (arenaMode == ArenaMode.Ranked) {
            mode = text(0) + arenaMode.name();
        }
        return mode;
    }

    /**
     * Returns true as soon as any non-null slot holds the same Material as item, ignoring data
     * value, amount and meta, so two differently enchanted swords count as similar.
     */
    private static boolean isItemSimilar(ItemStack item, Inventory inventory) {
        for (ItemStack is : inventory.getContents()) {
            if (is != null) {
                if (is.getType().equals(item.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refills every chest at the arena's chest1, chest2 and feast locations from the chest config
     * for the arena's mode. During the DEATHMATH event the refill lists are used with reset=false,
     * which allows one stack per material. Otherwise the normal lists are used with reset=true,
     * which allows repeated materials. Locations whose block is no longer a chest are skipped
     * without error.
     */
    public static void Chest(Arena arena) {
        for (Location locChest1 : arena.getChest1()) {
            if (locChest1.getBlock().getType().equals(Material.CHEST)) {
                // The cast holds because the block type was just checked to be CHEST.
                Chest chestBlock = (Chest) locChest1.getBlock().getState();

                chestBlock.getBlockInventory().clear();
                if (arena.getArenaEvent() == ArenaEvent.DEATHMATH) {
                    randomItemSlot(chestBlock.getBlockInventory(), false,
                            SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getChest1_refill());
                } else {
                    randomItemSlot(chestBlock.getBlockInventory(), true,
                            SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getChest1());
                }
            }

        }
        for (Location locChest2 : arena.getChest2()) {
            if (locChest2.getBlock().getType().equals(Material.CHEST)) {
                Chest chestBlock = (Chest) locChest2.getBlock().getState();
                chestBlock.getBlockInventory().clear();
                if (arena.getArenaEvent() == ArenaEvent.DEATHMATH) {
                    randomItemSlot(chestBlock.getBlockInventory(), false,
                            SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getChest2_refill());
                } else {
                    randomItemSlot(chestBlock.getBlockInventory(), true,
                            SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getChest2());
                }
            }

        }

        // Feast chests get a random subset of the feast list instead of the whole list passed
        // straight to randomItemSlot.
        for (Location locFeast : arena.getFeast()) {
            if (locFeast.getBlock().getType().equals(Material.CHEST)) {
                Chest chest = (Chest) locFeast.getBlock().getState();

                chest.getBlockInventory().clear();

                // nextInt(8) gives 0 to 7, and the floor below raises 0 to 3 to 4, so each feast
                // chest aims for 4 to 7 items, with 4 chosen five times in eight.
                int total = new Random().nextInt(8);
                if (total < 4) {
                    total = 4;
                }

                // Both pools are copied so that the removals below shrink only these local lists
                // and never the lists held by the chest config.
                List<ItemStack> chosenItems = new ArrayList<>();
                List<ItemStack> feastItems = new ArrayList<>();
                for (ItemStack normal : SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getFeast()) {
                    feastItems.add(normal);
                }
                List<ItemStack> itemRefill = new ArrayList<>();
                for (ItemStack refill : SkyWars.plugin.arenaManager.getChests().get(arena.getMode()).getSetFeast_refill()) {
                    itemRefill.add(refill);
                }

                // Stops at total or when the active pool runs out; with a 3-item pool and total 6
                // only 3 items are chosen. Each drawn item is removed, so no list entry is picked
                // twice.
                for (int i = 0; i < total && !(arena.getArenaEvent() == ArenaEvent.DEATHMATH ? itemRefill : feastItems).isEmpty(); i++) {
                    if (arena.getArenaEvent() == ArenaEvent.DEATHMATH) {
                        int sortedItem = new Random().nextInt(itemRefill.size());
                        ItemStack sortedStack = itemRefill.get(sortedItem);
                        chosenItems.add(sortedStack);
                        itemRefill.remove(sortedItem);
                    } else {
                        int sortedItem = new Random().nextInt(feastItems.size());
                        ItemStack sortedStack = feastItems.get(sortedItem);
                        chosenItems.add(sortedStack);
                        feastItems.remove(sortedItem);
                    }
                }

                // reset=false means chosen items of a material already placed in this chest can be
                // left out, so fewer than total items may end up inside.
                randomItemSlot(chest.getBlockInventory(), false,
                        chosenItems);
            }

        }
    }

    /**
     * Maps a rarity to its label from dataPack; an unmatched or null rarity returns null.
     */
    public static String getRarity(Rarity rarity) {
        String s = null;
        if (rarity == Rarity.COMMON) {
            s = SkyWars.plugin.dataPack.getCOMMON();
        } else if (rarity == Rarity.RARE) {
            s = SkyWars.plugin.dataPack.getRARE();
        } else if (rarity == Rarity.EPIC) {
            s = SkyWars.plugin.dataPack.getEPIC();
        } else if (rarity == Rarity.LEGENDARY) {
            s = SkyWars.plugin.dataPack.getLEGENDARY();
        }
        return s;
    }

    /**
     * Splits a count of seconds into minutes and seconds, and into hours once minutes reach 60,
     * padding each part by choosing between two prefix strings. For example, 125 gives m=2 and s=5
     * in the minute branch, with strings 7 and 10 as prefixes. 3725 gives m=62, so the hour branch
     * yields h=1, m=2, s=5.
     */
    public static String getTempo(int s) {
        int m = s / 60;
        s = s - (m * 60);
        String min;
        String seg;
        if (m < 60) {
            min = (m < 10) ? text(7) : text(8);
            min += m + text(9);
            seg = (s < 10) ? text(10) : text(11);
            min += seg + s + text(6);
            return min;
        } else {
            int h = m / 60;
            m = m - (h * 60);
            String tempo;
            tempo = (h < 10) ? text(12) : text(13);
            seg = (m < 10) ? text(15) : text(16);

            tempo += h + text(14) + seg + m + text(17);
            seg = (s < 10) ? text(18) : text(19);

            tempo += seg + s + text(20);
            return tempo;
        }
    }


    /**
     * Adds 0.5 to zero and positive values and subtracts 0.5 from negative ones: 5 becomes 5.5, -3
     * becomes -3.5, 0 becomes 0.5.
     */
    public double getRelativeCoord(int i) {
        double val = i;
        val = (val < 0.0) ? val - 0.5 : val + 0.5;
        return val;
    }

    /**
     * Parses each line of the YAML string list at path into one ItemStack, keeping list order. A
     * line whose first field is 373 is read as id, quantity, effect name, duration in seconds,
     * amplifier and display name. Any other line is read as id, data, amount, then enchantment
     * name and level pairs. A non-numeric field throws NumberFormatException out of the method,
     * losing the items parsed so far.
     */
    public static List<ItemStack> loadItemEnchanted(YamlConfiguration file, String path) {
        List<ItemStack> items = new ArrayList<>();
        for (String line : file.getStringList(path)) {
            if (Integer.parseInt(line.split(text(60))[0]) == 373) {
                int valName = Integer.parseInt(line.split(text(5))[0]);
                int quantity = Integer.parseInt(line.split(text(62))[1]);
                String effect = line.split(text(63))[2];

                ItemStack item = new ItemStack(Material.getMaterial(valName), quantity);
                PotionMeta potionmeta = (PotionMeta) item.getItemMeta();
                // The duration field is in seconds and is multiplied by 20 below to get game
                // ticks, so 10 becomes 200 ticks.
                int duracao = Integer.parseInt(line.split(text(64))[3]);
                int amplifier = Integer.parseInt(line.split(text(65))[4]);

                // The potion's base type is taken from the named effect and made splash before
                // being applied to the stack. The custom effect added afterwards with overwrite
                // true carries the configured duration and amplifier.
                Potion potion = new Potion(1);
                potion.setType(PotionType.getByEffect(PotionEffectType.getByName(effect)));
                potion.setSplash(true);
                potion.apply(item);

                // The display name is field 5 with every occurrence of string 67 replaced by
                // string 68.
                potionmeta.setDisplayName(line.split(text(66))[5].replace(text(67), text(68)));
                potionmeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(effect), duracao * 20, amplifier), true);

                item.setItemMeta(potionmeta);
                items.add(item);
            } else {

                int value = Integer.parseInt(line.split(text(69))[0]);
                int data = Integer.parseInt(line.split(text(70))[1]);
                int amount = Integer.parseInt(line.split(text(71))[2]);

                ItemStack item = new ItemStack(Material.getMaterial(value), amount, (short) data);
                ItemMeta meta = item.getItemMeta();

                // This checks the character length of the whole line, not the field count; the
                // loop bound below is what limits reading to fields that exist.
                if (line.length() > 2) {
                    // Enchantments start at field 3 in name/level pairs. A line with fields id,
                    // data, amount, name, level reads the name at 3 and the level at 4, then stops
                    // at i=5. An odd number of trailing fields makes i+1 run past the array and
                    // throw.
                    for (int i = 3; i < line.split(text(72)).length; i += 2) {
                        int enchNum = Integer.parseInt(line.split(text(73))[i + 1]);
                        Enchantment ench = getEnchant(line.split(text(74))[i]);
                        meta.addEnchant(ench, enchNum, true);
                    }
                }
                item.setItemMeta(meta);

                items.add(item);
            }

        }
        return items;
    }

    /**
     * Reports the first missing setup item in a fixed order: lobby, spectator lobby, spawns,
     * chest1, chest2, feast, pos1, pos2. Only one message is returned even if several are missing,
     * and null means every item is present.
     */
    public static String getResult(Arena arena) {
        if (arena.getLobby() == null) {
            return text(28);
        } else if (arena.getSpecsLobby() == null) {
            return text(29);
        } else if (arena.getSpawns().isEmpty()) {
            return text(30);
        } else if (arena.getChest1().isEmpty()) {
            return text(31);
        } else if (arena.getChest2().isEmpty()) {
            return text(32);
        } else if (arena.getFeast().isEmpty()) {
            return text(33);
        } else if (arena.getPos1() == null) {
            return text(34);
        } else if (arena.getPos2() == null) {
            return text(35);
        }
        return null;
    }

    /**
     * Builds a stack of the given material, data value and amount with a display name and lore set
     * through its meta.
     */
    public ItemStack add(Material material, int data, int amount, String name, List<String> lore, int extra) {
        ItemStack i = new ItemStack(material, amount, (short) data);
        ItemMeta meta = i.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        i.setItemMeta(meta);
        return i;
    }

    /**
     * Values below 1,000,000 are formatted as they are, with the suffix at index 0. Larger values
     * are divided by 1000 until one more division would drop below 1, counting steps for the
     * suffix index. For example, 2,500,000 becomes 2500 and then 2.5, giving id=2. The suffix list
     * has 7 entries, so id stays in range for values below 10^21.
     */
    public static String convert(double d) {
        String[] ab = {text(104), text(105), text(106), text(107), text(108), text(109), text(110)};
        List<String> list = Arrays.asList(ab);
        int id = 0;
        if (d >= 1000000.00) {
            double next;
            while ((next = d / 1000.0) >= 1.00) {
                d = next;
                id++;
            }
        }
        DecimalFormat f = new DecimalFormat(text(111));
        return f.format(d) + list.get(id);

    }

    /**
     * Static variant that sets only the display name, with no lore.
     */
    public static ItemStack add(Material material, int data, int amount, String name) {
        ItemStack i = new ItemStack(material, amount, (short) data);
        ItemMeta meta = i.getItemMeta();
        i.setAmount(amount);
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }

    /**
     * Only one name, matched case-insensitively, maps to SOLO; every other name returns null.
     */
    public static ArenaType getType(String name) {
        if (name.equalsIgnoreCase(text(1))) {
            return ArenaType.SOLO;
        }
        return null;
    }

    /**
     * Hashes the secret with MessageDigest, keeps the first 8 digest bytes as the DES key,
     * Base64-decodes the text, decrypts it and reads the result as UTF-8. Any exception is printed
     * and null is returned, so the strings entry it fills becomes null.
     */
    private static String decryptDes(String text, String secret) {
        try {
            byte[] keyBytes = MessageDigest
                    .getInstance("")
                    .digest(secret.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so Arrays.copyOf trims a longer digest to its first 8 bytes
            // and would pad a shorter one with zeros.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain stack of material, amount and data value with no meta changes.
     */
    public ItemStack add(Material material, int data, int amount) {
        return new ItemStack(material, amount, (short) data);
    }

    /**
     * Recursively copies the world's folder into a directory named wn under the plugin data folder
     * (path from string 75), then creates or loads a world named wn through WorldCreator. The copy
     * finishes before the world is created.
     */
    public void copyWorld(World w, String wn) {
        File cp = new File(SkyWars.plugin.getDataFolder() + text(75), wn);
        copyFileStructure(w.getWorldFolder(), cp);
        WorldCreator wc = new WorldCreator(wn);
        wc.createWorld();
    }

    /**
     * Replaces the placeholders held in strings 97 to 103 with the player's name, the online
     * player count, the player's ping and the player's solo kills, solo wins and coins, each
     * shortened through convert. The player must have an entry in dataManager's map, keyed by
     * UUID. Otherwise pr is null and the first stat call throws.
     */
    public static String replaceVariables(Player p, String s) {
        String i = s;
        PlayerData pr = SkyWars.plugin.dataManager.getDatas().get(p.getUniqueId());

        i = replace(i, text(97), p.getName());
        i = replace(i, text(98), Bukkit.getServer().getOnlinePlayers().size() + text(99));
        i = replace(i, text(100), RexAPI.getPing(p));
        i = replace(i, text(101), convert(pr.getSoloKill()));
        i = replace(i, text(102), convert(pr.getSoloWins()));
        i = replace(i, text(103), convert(pr.getCoin()));
        return i;
    }


    /**
     * Returns a new list in which string 26 is replaced by string 27 in each line; the input list
     * is left unchanged.
     */
    public static List<String> convertColorList(List<String> lore) {
        List<String> list = new ArrayList<>();
        for (String v : lore) {
            list.add(v.replace(text(26), text(27)));
        }
        return list;
    }

    /**
     * Matches the three mode names case-insensitively in the order Insane, Normal, Ranked and
     * returns null when none match.
     */
    public static ArenaMode getMode(String name) {
        if (name.equalsIgnoreCase(text(2))) {
            return ArenaMode.Insane;
        }
        if (name.equalsIgnoreCase(text(3))) {
            return ArenaMode.Normal;
        }
        if (name.equalsIgnoreCase(text(4))) {
            return ArenaMode.Ranked;
        }
        return null;
    }

    public static void removeArrowBody(Player p) {
    }

    /**
     * Empties the four armor slots and leaves the rest of the inventory as it is.
     */
    public static void clearArmor(Player p) {
        p.getInventory().setHelmet(null);
        p.getInventory().setChestplate(null);
        p.getInventory().setLeggings(null);
        p.getInventory().setBoots(null);
    }

    /**
     * WorldCreator.createWorld loads the world folder named wn if it exists and generates a new
     * world otherwise.
     */
    public void loadWorlds(String wn) {
        WorldCreator wc = new WorldCreator(wn);
        wc.createWorld();
    }

    /**
     * Base64-decodes the text, reads it as UTF-8 and XORs each character with the secret's
     * characters in a repeating cycle. With a 3-character key, text positions 0, 1, 2 and 3 use
     * key characters 0, 1, 2 and 0.
     */
    private static String decodeXor(String text, String secret) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder d = new StringBuilder();
        char[] key = secret.toCharArray();
        int keyIndex = 0;
        for (char c : text.toCharArray()) {
            c ^= key[keyIndex % key.length];
            d.append(c);
            keyIndex++;
        }
        return String.valueOf(d);
    }

    /**
     * The replacements are chained per line, so text put in by an earlier replacement can itself
     * be matched by a later one. The input list is not modified.
     */
    public List<String> convertVariables(Player p, List<String> lore) {
        List<String> list = new ArrayList<>();
        for (String v : lore) {
            list.add(v.replace(text(21), text(22)).replace(text(23), p.getName()).replace(text(24),
                    Bukkit.getServer().getOnlinePlayers().size() + text(25)));
        }
        return list;
    }

    /**
     * Normalizes the name by replacing string 80 with string 81 and trimming it, then tries each
     * enchantment. A match on string 82 followed by the numeric id is case-sensitive, while a
     * match on the Bukkit name with string 83 replaced by string 84 is not. Only when neither
     * matches are the fixed aliases below checked. Null is returned when nothing matches, and
     * callers such as loadItemEnchanted pass it on to addEnchant.
     */
    public static Enchantment getEnchant(Object name) {
        String search = name.toString().replace(text(80), text(81)).trim();
        for (Enchantment e : Enchantment.values()) {
            if (search.equals(text(82) + e.getId())) {
                return e;
            }
            if (search.equalsIgnoreCase(e.getName().replace(text(83), text(84)))) {
                return e;
            }
        }
        if (search.equalsIgnoreCase(text(85))) {
            return Enchantment.PROTECTION_ENVIRONMENTAL;
        }
        if (search.equalsIgnoreCase(text(86))) {
            return Enchantment.DURABILITY;
        }
        if (search.equalsIgnoreCase(text(87))) {
            return Enchantment.PROTECTION_FIRE;
        }
        if (search.equalsIgnoreCase(text(88))) {
            return Enchantment.PROTECTION_FALL;
        }
        if (search.equalsIgnoreCase(text(89))) {
            return Enchantment.PROTECTION_EXPLOSIONS;
        }
        if (search.equalsIgnoreCase(text(90))) {
            return Enchantment.DAMAGE_ALL;
        }
        if (search.equalsIgnoreCase(text(91))) {
            return Enchantment.KNOCKBACK;
        }
        if (search.equalsIgnoreCase(text(92))) {
            return Enchantment.FIRE_ASPECT;
        }
        if (search.equalsIgnoreCase(text(93))) {
            return Enchantment.LOOT_BONUS_MOBS;
        }
        if (search.equalsIgnoreCase(text(94))) {
            return Enchantment.LOOT_BONUS_BLOCKS;
        }
        if (search.equalsIgnoreCase(text(95))) {
            return Enchantment.SILK_TOUCH;
        }
        if (search.equalsIgnoreCase(text(96))) {
            return Enchantment.DIG_SPEED;
        }
        return null;
    }


    /**
     * Walks the source tree depth-first, skipping any file or directory whose name is in the
     * ignore list together with its whole subtree. Directories are created as needed, and each
     * file is copied in 1024-byte chunks. Any IOException is rethrown as a RuntimeException, so a
     * failed copy stops copyWorld before the world is created.
     */
    private void copyFileStructure(File source, File target) {
        try {
            ArrayList<String> ignore = new ArrayList<>(Arrays.asList(text(76), text(77)));
            if (!ignore.contains(source.getName())) {
                if (source.isDirectory()) {
                    // An existing target directory is reused; a missing one that mkdirs cannot
                    // create raises an IOException with message string 78.
                    if (!target.exists() && !target.mkdirs())
                        throw new IOException(text(78));
                    String[] files = source.list();
                    for (String f : files) {
                        File srcFile = new File(source, f);
                        File destFile = new File(target, f);
                        copyFileStructure(srcFile, destFile);
                    }
                } else {
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(target);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks through the inventory contents for iron, diamond, gold and chainmail pieces of each
     * armor kind. Each match is removed from the inventory, and the last match of each kind in
     * contents order is the one equipped. A kind with no match is set to AIR, replacing whatever
     * was worn in that slot. Leather armor is never matched.
     */
    public static void equipArmor(Player p) {
        ItemStack helmet = new ItemStack(Material.AIR);
        ItemStack chest = new ItemStack(Material.AIR);
        ItemStack leggings = new ItemStack(Material.AIR);
        ItemStack boots = new ItemStack(Material.AIR);

        for (ItemStack its : p.getInventory().getContents()) {
            if (its != null) {
                if (its.getType().equals(Material.IRON_HELMET) || its.getType().equals(Material.DIAMOND_HELMET) || its.getType().equals(Material.GOLD_HELMET) || its.getType().equals(Material.CHAINMAIL_HELMET)) {
                    helmet = its;
                    p.getInventory().remove(its);
                }
                if (its.getType().equals(Material.IRON_CHESTPLATE) || its.getType().equals(Material.DIAMOND_CHESTPLATE) || its.getType().equals(Material.GOLD_CHESTPLATE) || its.getType().equals(Material.CHAINMAIL_CHESTPLATE)) {
                    chest = its;
                    p.getInventory().remove(its);
                }
                if (its.getType().equals(Material.IRON_LEGGINGS) || its.getType().equals(Material.DIAMOND_LEGGINGS) || its.getType().equals(Material.GOLD_LEGGINGS) || its.getType().equals(Material.CHAINMAIL_LEGGINGS)) {
                    leggings = its;
                    p.getInventory().remove(its);
                }
                if (its.getType().equals(Material.IRON_BOOTS) || its.getType().equals(Material.DIAMOND_BOOTS) || its.getType().equals(Material.GOLD_BOOTS) || its.getType().equals(Material.CHAINMAIL_BOOTS)) {
                    boots = its;
                    p.getInventory().remove(its);
                }
            }
        }

        p.getInventory().setBoots(boots);
        p.getInventory().setLeggings(leggings);
        p.getInventory().setChestplate(chest);
        p.getInventory().setHelmet(helmet);
    }

    /**
     * Copies items, clears the inventory, then makes exactly inv.getSize() attempts. Each attempt
     * draws a random remaining item and a random slot, and an already used slot wastes the attempt
     * with no retry. With reset false, an item whose material is already in the inventory stays in
     * the pool and also wastes the attempt. For example, a 27-slot chest given 10 items gets at
     * most 10 placements in 27 tries, and slot collisions can leave some items out.
     */
    public static void randomItemSlot(Inventory inv, boolean reset, List<ItemStack> items) {
        List<Integer> usedSlots = new ArrayList<>();
        List<ItemStack> itemsInList = new ArrayList<>();
        for (ItemStack item : items) {
            itemsInList.add(item);
        }

        inv.clear();
        for (int i = 0; i < inv.getSize(); i++) {
            if (itemsInList.isEmpty()) {
                break;
            }
            int randomItem = new Random().nextInt(itemsInList.size());
            int randomSlot = new Random().nextInt(inv.getSize());

            if (reset) {
                if (!usedSlots.contains(randomSlot)) {
                    inv.setItem(randomSlot, itemsInList.get(randomItem));
                    itemsInList.remove(randomItem);
                    usedSlots.add(randomSlot);
                }
            } else {

                if (!usedSlots.contains(randomSlot)) {
                    if (!isItemSimilar(itemsInList.get(randomItem), inv)) {
                        inv.setItem(randomSlot, itemsInList.get(randomItem));
                        itemsInList.remove(randomItem);
                        usedSlots.add(randomSlot);
                    }

                }

            }

        }

    }

    /**
     * Works like decryptDes except that the whole digest is used as the key, with no trimming, for
     * the algorithm named in the key spec and cipher. Any failure is printed and returns null.
     */
    private static String decryptCipher(String text, String secret) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(digestOfPassword, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Static variant of the name-and-lore builder, so callers need no SkyAPI object.
     */
    public static ItemStack add(Material material, int data, int amount, String name, List<String> lore) {
        ItemStack i = new ItemStack(material, amount, (short) data);
        ItemMeta meta = i.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        i.setItemMeta(meta);
        return i;
    }

    /**
     * String.replace matches literally, not as a regex, and replaces every occurrence.
     */
    public static String replace(String text, String search, String replacement) {
        return text.replace(search, replacement);
    }

    /**
     * Formats value with US symbols using pattern string 57, then splits it on string 58 followed
     * by the grouping separator (a comma for Locale.US). The number of groups picks the suffix. If
     * the split yields 1, 234 and 567, count is 3, so the suffix is entry 2 and 1.234 is formatted
     * again. A single group returns the formatted text unchanged, and a count above 21 uses the
     * last suffix.
     */
    public String formatMoney(double value) {
        String[] ab = {text(36), text(37), text(38), text(39), text(40), text(41), text(42), text(43), text(44),
                text(45), text(46), text(47), text(48), text(49), text(50), text(51), text(52), text(53), text(54),
                text(55), text(56)};
        List<String> suffixes = Arrays.asList(ab);
        DecimalFormat format = new DecimalFormat(text(57), new DecimalFormatSymbols(Locale.US));
        String formatted = format.format(value);
        char groupingSeparator = format.getDecimalFormatSymbols().getGroupingSeparator();
        String[] parts = formatted.split(text(58) + groupingSeparator);
        int count = parts.length;
        if (count <= 1) {
            return formatted;
        }
        String suffix = suffixes.get(suffixes.size() - 1);
        if (count <= suffixes.size()) {
            suffix = suffixes.get(count - 1);
        }
        try {
            // Only the leading group and the next one are kept, joined by the decimal separator,
            // so digits past the first three after it are dropped before reformatting. A parse
            // failure returns string 59.
            Number number = format.parse(parts[0] + format.getDecimalFormatSymbols().getDecimalSeparator() + parts[1]);
            return format.format(number) + suffix.toUpperCase();
        } catch (Exception e) {
            return text(59);
        }
    }

    static {
        // Runs once at class initialization, before any other static method can call text(), so
        // every lookup reads an array that is already filled.
        loadStrings();
    }

    // Strings are stored encoded and decoded once when the class loads.
    private static void loadStrings() {
        // 112 slots cover indices 0 to 111; slots that loadStrings does not assign remain null.
        strings = new String[112];
        strings[0] = decodeXor("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decryptCipher("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decryptDes("", "");
        strings[7] = decodeXor("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decryptCipher("", "");
        strings[6] = decodeXor("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decodeXor("", "");
        strings[16] = decryptCipher("", "");
        strings[17] = decodeXor("", "");
        strings[18] = decodeXor("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptCipher("", "");
        strings[21] = decodeXor("", "");
        strings[22] = decodeXor("", "");
        strings[23] = decryptDes("", "");
        strings[24] = decodeXor("", "");
        strings[25] = decryptDes("", "");
        strings[26] = decryptCipher("", "");
        strings[27] = decodeXor("", "");
        strings[28] = decryptCipher("", "");
        strings[29] = decodeXor("", "");
        strings[30] = decryptCipher("", "");
        strings[31] = decryptDes("", "");
        strings[32] = decryptCipher("", "");
        strings[33] = decryptDes("", "");
        strings[34] = decryptCipher("", "");
        strings[35] = decodeXor("", "");
        strings[36] = decryptCipher("", "");
        strings[37] = decryptDes("", "");
        strings[38] = decryptCipher("", "");
        strings[39] = decryptDes("", "");
        strings[40] = decryptCipher("", "");
        strings[41] = decryptDes("", "");
        strings[42] = decodeXor("", "");
        strings[43] = decodeXor("", "");
        strings[44] = decryptDes("", "");
        strings[45] = decryptDes("", "");
        strings[46] = decryptCipher("", "");
        strings[47] = decodeXor("", "");
        strings[48] = decryptDes("", "");
        strings[49] = decodeXor("", "");
        strings[50] = decryptDes("", "");
        strings[51] = decryptCipher("", "");
        strings[52] = decodeXor("", "");
        strings[53] = decryptCipher("", "");
        strings[54] = decryptCipher("", "");
        strings[55] = decryptCipher("", "");
        strings[56] = decryptDes("", "");
        strings[57] = decryptDes("", "");
        strings[58] = decryptCipher("", "");
        strings[59] = decryptCipher("", "");
        strings[60] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[62] = decodeXor("", "");
        strings[63] = decryptDes("", "");
        strings[64] = decodeXor("", "");
        strings[65] = decryptCipher("", "");
        strings[66] = decryptDes("", "");
        strings[67] = decryptDes("", "");
        strings[68] = decodeXor("", "");
        strings[69] = decodeXor("", "");
        strings[70] = decryptCipher("", "");
        strings[71] = decryptDes("", "");
        strings[72] = decodeXor("", "");
        strings[73] = decryptDes("", "");
        strings[74] = decryptCipher("", "");
        strings[75] = decodeXor("", "");
        strings[76] = decodeXor("", "");
        strings[77] = decodeXor("", "");
        strings[78] = decodeXor("", "");
        strings[80] = decryptDes("", "");
        strings[81] = decodeXor("", "");
        strings[82] = decodeXor("", "");
        strings[83] = decodeXor("", "");
        strings[84] = decryptDes("", "");
        strings[85] = decryptCipher("", "");
        strings[86] = decryptCipher("", "");
        strings[87] = decodeXor("", "");
        strings[88] = decodeXor("", "");
        strings[89] = decodeXor("", "");
        strings[90] = decodeXor("", "");
        strings[91] = decodeXor("", "");
        strings[92] = decryptDes("", "");
        strings[93] = decryptDes("", "");
        strings[94] = decodeXor("", "");
        strings[95] = decryptDes("", "");
        strings[96] = decryptDes("", "");
        strings[97] = decryptCipher("", "");
        strings[98] = decryptCipher("", "");
        strings[99] = decryptCipher("", "");
        strings[100] = decryptCipher("", "");
        strings[101] = decodeXor("", "");
        strings[102] = decryptDes("", "");
        strings[103] = decryptDes("", "");
        strings[104] = decryptDes("", "");
        strings[105] = decodeXor("", "");
        strings[106] = decryptCipher("", "");
        strings[107] = decryptCipher("", "");
        strings[108] = decryptDes("", "");
        strings[109] = decryptCipher("", "");
        strings[110] = decryptCipher("", "");
        strings[111] = decodeXor("", "");
    }

    /**
     * Plain array lookup: an unassigned slot, or one whose decoder failed, returns null, and an
     * index outside 0 to 111 throws.
     */
    private static String text(int i) {
        return strings[i];
    }

    /**
     * Shared by every method in the class and written only by loadStrings.
     */
    private static String[] strings;
}
