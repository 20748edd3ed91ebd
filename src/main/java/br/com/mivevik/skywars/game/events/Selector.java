/*
 * Routes clicks in the kit, skill, death-scream and cage selection menus, and right-clicks with a
 * named bow, into per-player cosmetic and loadout choices. Menus are recognised by comparing the
 * open inventory's title with entries of the static strings table, which is filled once at class
 * load. A click on a listed item toggles it: picking the current choice clears it and stores a
 * reset value from the table, and picking anything else stores its name. Each choice is written to
 * the player's PlayerData and, except cages, to the matching manager's in-memory map, then the
 * menu is reopened to show the new state.
 */
package br.com.mivevik.skywars.game.events;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.deathscreams.Screems;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.kits.Kit;
import br.com.mivevik.skywars.game.lobbyinfo.LobbyManager;
import br.com.mivevik.skywars.game.skills.Skill;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Selector implements Listener {

    /**
     * Taken from SkyWars.plugin.dataPack in the constructor, so the plugin must be set up before a
     * Selector is built; supplies the back and close button names.
     */
    private Language lang;
    /**
     * Odd entries 1, 3, 5 and 7 are matched against menu titles, even entries 2, 4, 6 and 8 are
     * the values saved when a choice is cleared, and entry 0 is the bow's display name. Any entry
     * whose decoding failed is null, and a title check against it is false.
     */
    private static String[] strings;
    private LobbyManager lobbyManager = new LobbyManager();

    static {
        initStrings();
    }

    /**
     * Builds a copy of the clicked item with its type, amount and durability but the skill icon's
     * meta, so the equality test compares only those three fields. For example, a clicked stack of
     * 1 item with durability 0 matches an icon of the same type, amount 1 and durability 0.
     * Returns the first match in registry order, or null.
     */
    public Skill getSkill(ItemStack itemStack) {
        for (Skill skill : SkyWars.plugin.skillManager.getRegistredSkills().values()) {
            ItemStack it = new ItemStack(itemStack.getType(), itemStack.getAmount(), itemStack.getDurability());
            it.setItemMeta(skill.getIcon().getItemMeta());
            if (skill.getIcon().equals(it)) {
                return skill;
            }
        }
        return null;
    }
    /**
     * Uses the same meta-swapping comparison as getSkill, against the registered kits.
     */
    public Kit getKit(ItemStack itemStack) {
        for (Kit kit : SkyWars.plugin.kitManager.getRegistredKits().values()) {
            ItemStack it = new ItemStack(itemStack.getType(), itemStack.getAmount(), itemStack.getDurability());
            it.setItemMeta(kit.getIcon().getItemMeta());
            if (kit.getIcon().equals(it)) {
                return kit;
            }
        }
        return null;
    }
    /**
     * Matches on the display name alone, case-sensitively; the caller must already know the item
     * has meta.
     */
    public Cage getCage(ItemStack it) {
        for (Cage cage : SkyWars.plugin.cageManager.getCages().values()) {
            if (cage.getDisplay().equals(it.getItemMeta().getDisplayName())) {
                return cage;
            }
        }
        return null;
    }
    /**
     * Unlike getCage, the display-name match here ignores case.
     */
    public Screems getScreem(ItemStack itemStack) {
        for (Screems screems : SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().values()) {
            if (itemStack.getItemMeta().getDisplayName().equalsIgnoreCase(screems.getDisplay())) {
                return screems;
            }
        }
        return null;
    }

    // Encoded strings, decoded once when the class loads
    private static void initStrings() {
        // The nine slots are indexed directly by the click and interact handlers, so the order
        // below fixes each entry's meaning.
        strings = new String[9];
        strings[0] = xorDecode("", "");
        strings[1] = desDecrypt("", "");
        strings[2] = desDecrypt("", "");
        strings[3] = desDecrypt("", "");
        strings[4] = desDecrypt("", "");
        strings[5] = xorDecode("", "");
        strings[6] = digestKeyDecrypt("", "");
        strings[7] = desDecrypt("", "");
        strings[8] = digestKeyDecrypt("", "");
    }


    @EventHandler
    public void event(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        // Any inventory click by a player in an arena that is not in the GAME state is cancelled,
        // which locks inventories while waiting or after a match, whichever menu is open.
        if(SkyWars.plugin.arenaManager.getPlayerArena(player) != null && SkyWars.plugin.arenaManager.getPlayerArena(player).getState() != ArenaState.GAME) {
            event.setCancelled(true);
        }

        // These guards let every later getItemMeta() call assume meta exists.
        if(event.getCurrentItem() == null) return;
        if(!event.getCurrentItem().hasItemMeta()) return;
        if(event.getInventory().getTitle().equals(strings[1])) {
            event.setCancelled(true);
            // Back and close do not return, so execution continues to the pane check and the kit
            // lookup for the same item.
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK())){
                lobbyManager.openProfile(player);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE())){
                player.closeInventory();
            }
            // Glass panes are menu filler; stopping here keeps them from reaching the kit lookup.
            if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                event.setCancelled(true);
                return;
            }
            ItemStack item = event.getCurrentItem();

            // getKit is called several times for the same item; each call rescans the registry and
            // should give the same kit.
            if(getKit(item) != null) {
                Kit kit = getKit(item);
                if (SkyWars.plugin.kitManager.getPlayerKit().containsKey(player)){
                    // Clicking the kit already held clears it: the map entry is removed, the menu
                    // is redrawn and the reset value in strings[2] is persisted.
                    if (SkyWars.plugin.kitManager.getPlayerKit().get(player).equals(getKit(item))){
                        SkyWars.plugin.kitManager.getPlayerKit().remove(player);
                        player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                        SkyWars.plugin.kitManager.kitInventory(player);
                        SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSavekit(strings[2]);
                        return;
                    }
                }
                // This expects the player's PlayerData to be loaded under their UUID; the saved
                // name is written before the in-memory map is updated.
                SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSavekit(getKit(item).getName());
                SkyWars.plugin.kitManager.getPlayerKit().put(player, kit);
                SkyWars.plugin.kitManager.kitInventory(player);
                player.playSound(player.getLocation(), SoundsAPI.NOTE_PLING.bukkitSound(), 1, 1);
                return;
            }
        }
        if(event.getInventory().getTitle().equals(strings[3])){
            event.setCancelled(true);
            // In this menu the back and close names are compared case-sensitively, unlike the
            // other three menus.
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals(lang.getBACK())){
                lobbyManager.openProfile(player);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equals(lang.getCLOSE())){
                player.closeInventory();
            }
            if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                event.setCancelled(true);
                return;
            }
            ItemStack item = event.getCurrentItem();

            if(getSkill(item) != null) {
                Skill skill = getSkill(item);
                if (SkyWars.plugin.skillManager.getPlayerSkill().containsKey(player)){
                    // Same toggle as the kit menu, clearing the skill map entry and persisting
                    // strings[4].
                    if (SkyWars.plugin.skillManager.getPlayerSkill().get(player).equals(getSkill(item))){
                        SkyWars.plugin.skillManager.getPlayerSkill().remove(player);
                        player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                        SkyWars.plugin.skillManager.openInv(player);
                        SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSaveskill(strings[4]);
                        return;
                    }
                }
                SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSaveskill(getSkill(item).getName());
                SkyWars.plugin.skillManager.getPlayerSkill().put(player, skill);
                SkyWars.plugin.skillManager.openInv(player);
                player.playSound(player.getLocation(), SoundsAPI.NOTE_PLING.bukkitSound(), 1, 1);
                return;
            }
        }
        if(event.getInventory().getTitle().equals(strings[5])) {
            event.setCancelled(true);
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK())){
                lobbyManager.openProfile(player);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE())){
                player.closeInventory();
            }
            if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                event.setCancelled(true);
                return;
            }
            ItemStack item = event.getCurrentItem();

            if(getScreem(item) != null) {
                Screems screems = getScreem(item);
                if (SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().containsKey(player)){
                    // Same toggle for death screams, clearing the entry and persisting strings[6].
                    if (SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().get(player).equals(getScreem(item))){
                        SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().remove(player);
                        player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                        SkyWars.plugin.deathScreemsManager.deathInventory(player);
                        SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSavescreem(strings[6]);
                        return;
                    }
                }
                SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId()).setSavescreem(getScreem(item).getName());
                SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().put(player, screems);
                SkyWars.plugin.deathScreemsManager.deathInventory(player);
                player.playSound(player.getLocation(), SoundsAPI.NOTE_PLING.bukkitSound(), 1, 1);
                return;
            }
        }
        if(event.getInventory().getTitle().equals(strings[7])) {
            event.setCancelled(true);
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK())){
                lobbyManager.openProfile(player);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE())){
                player.closeInventory();
            }
            if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                event.setCancelled(true);
                return;
            }

            ItemStack item = event.getCurrentItem();
            // Cages keep no in-memory map, so the current choice is read from and written to
            // PlayerData only; getSavecage() must not return null for the comparison below.
            PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());

            if (getCage(item) != null) {
                // Clicking the saved cage again stores strings[8] as the reset value instead of
                // the cage name.
                if (data.getSavecage().equals(getCage(event.getCurrentItem()).getName())) {
                    player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                    SkyWars.plugin.cageManager.cageInventory(player);
                    data.setSavecage(strings[8]);
                    return;

                }
                data.setSavecage(getCage(event.getCurrentItem()).getName());
                SkyWars.plugin.cageManager.cageInventory(player);
                player.playSound(player.getLocation(), SoundsAPI.NOTE_PLING.bukkitSound(), 1, 1);
                return;
            }
        }
    }

    private static String xorDecode(String encoded, String key) {
        // The input is Base64-decoded and read as UTF-8 text before the XOR pass, so the XOR works
        // on characters rather than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats cyclically: with a 3-character key, the fifth character (index 4) is
            // XORed with keyChars[1].
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    public Selector() {
        lang = SkyWars.plugin.dataPack;
    }

    private static String digestKeyDecrypt(String encoded, String key) {
        try {
            // The key string is hashed and the full digest becomes the key material, so the key
            // length depends on the digest algorithm chosen.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and turned into null rather than thrown, so one bad entry does
            // not stop the rest of initStrings from running.
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so only the first 8 bytes of the digest are kept.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // Giving only "DES" leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @EventHandler
    public void event(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if(player.getItemInHand() == null) return;
        if(!player.getItemInHand().hasItemMeta()) return;

        if(player.getItemInHand().getType().equals(Material.BOW)){
            if(player.getItemInHand().getItemMeta().hasDisplayName()) {
                // Only a bow whose display name equals strings[0] triggers this; the interaction
                // is cancelled in every such case, stopping the bow from being used.
                if(player.getItemInHand().getItemMeta().getDisplayName().equals(strings[0])) {
                    event.setCancelled(true);
                    // The kit menu opens only while the player is in an arena that has not reached
                    // the GAME state.
                    if(SkyWars.plugin.arenaManager.getPlayerArena(player) != null && SkyWars.plugin.arenaManager.getPlayerArena(player).getState() != ArenaState.GAME) {
                        SkyWars.plugin.kitManager.kitInventory(player);
                    }
                }

            }
        }

    }

}
