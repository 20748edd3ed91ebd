/*
 * Bukkit listener that guards lobby worlds and drives the plugin's menus and arena setup by
 * matching item display names. A player counts as in a lobby when their world is the world of any
 * registered lobby location. In those worlds the listener cancels damage, item pickup and most
 * inventory moves, and turns clicks and held-item use into calls on LobbyManager, the kit and
 * skill managers, and solo arena joining. Players present in GameCommand.cache are in arena setup:
 * their held items open or save their ArenaSettings, and clicks in the setup inventory record
 * their current location into it. Menu labels come from the Language data pack, and setup labels
 * and messages come from the static STRINGS table filled once at class load.
 */
package br.com.mivevik.skywars.game.lobbyinfo;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.commands.GameCommand;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.utils.ArenaSettings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class LobbyEvent implements Listener {

    /**
     * Read from SkyWars.plugin.dataPack in the constructor, so the data pack must be loaded before
     * this listener is created; its labels are compared to display names by exact, case-sensitive
     * equality.
     */
    private Language LANG;
    /**
     * Its item getters are the reference items whose display names the interact handler compares
     * against.
     */
    private LobbyManager lobbyManager = new LobbyManager();
    // Encoded item names, inventory titles and messages, decoded once at class load
    private static String[] STRINGS;

    static {
        // Runs once when the class initializes. Exceptions from decodeXor are not caught, so they
        // would fail class initialization. The two cipher decoders instead leave a null entry, and
        // comparing a display name against null never matches.
        loadStrings();
    }

    public LobbyEvent() {
        this.LANG = SkyWars.plugin.dataPack;
    }

    /**
     * The checks in each menu are separate ifs, not else-ifs, so a display name equal to several
     * labels triggers each matching action in order.
     */
    @EventHandler
    public void event(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        if(isLobby(p)){
            if(p.getGameMode() != GameMode.CREATIVE){
                // In a lobby, every click by a non-creative player is cancelled before any name
                // checks. The returns below for empty or unnamed slots therefore keep that
                // cancellation.
                e.setCancelled(true);
            }
            if(e.getCurrentItem() == null)return;
            if(!e.getCurrentItem().hasItemMeta())return;
            if(!e.getCurrentItem().getItemMeta().hasDisplayName())return;
            // The menu branches cancel the click even for creative players, so menu items cannot
            // be taken out of these inventories in any game mode.
            if(e.getInventory().getTitle().equals(LANG.getPROFILE_TITLE())){
                e.setCancelled(true);
                String name = e.getCurrentItem().getItemMeta().getDisplayName();
                if(name.equals(LANG.getCOSMETICS())){
                    lobbyManager.openCosmetic(p);
                }
                if(name.equals(LANG.getPROFILE_KITS())){
                    SkyWars.plugin.kitManager.kitInventory(p);
                }
                if(name.equals(LANG.getPROFILE_SKILLS())){
                    SkyWars.plugin.skillManager.openInv(p);
                }
            }
            if(e.getInventory().getTitle().equals(LANG.getGAME_TITLE())){
                e.setCancelled(true);
                String name = e.getCurrentItem().getItemMeta().getDisplayName();
                // The game selector joins a solo arena of the chosen mode directly. The insane and
                // normal submenus below offer the same joins plus close and back buttons.
                if(name.equals(LANG.getINSANE_MODE())){
                    SkyWars.plugin.arenaUtils.joinSolo(p, ArenaMode.Insane);
                }
                if(name.equals(LANG.getNORMAL_MODE())){
                    SkyWars.plugin.arenaUtils.joinSolo(p, ArenaMode.Normal);
                }
                if(name.equals(LANG.getRANKED())){
                    SkyWars.plugin.arenaUtils.joinSolo(p, ArenaMode.Ranked);
                }
            }
            if(e.getInventory().getTitle().equals(LANG.getINSANE_TITLE())){
                e.setCancelled(true);
                String name = e.getCurrentItem().getItemMeta().getDisplayName();
                if(name.equals(LANG.getCLOSE())){
                    p.closeInventory();
                }
                if(name.equals(LANG.getBACK())){
                    lobbyManager.openGames(p);
                }
                if(name.equals(LANG.getINSANE_SOLO())){
                    SkyWars.plugin.arenaUtils.joinSolo(p, ArenaMode.Insane);
                }
            }
            if(e.getInventory().getTitle().equals(LANG.getNORMAL_TITLE())){
                e.setCancelled(true);
                String name = e.getCurrentItem().getItemMeta().getDisplayName();
                if(name.equals(LANG.getCLOSE())){
                    p.closeInventory();
                }
                if(name.equals(LANG.getBACK())){
                    lobbyManager.openGames(p);
                }
                if(name.equals(LANG.getNORMAL_SOLO())){
                    SkyWars.plugin.arenaUtils.joinSolo(p, ArenaMode.Normal);
                }
            }

        } else if(GameCommand.cache.containsKey(p)){
            if(e.getInventory().getTitle().equalsIgnoreCase(STRINGS[2])){
                // Cancelled before the null and meta checks, so clicks on empty or unnamed slots
                // in the setup inventory are also blocked.
                e.setCancelled(true);
                if(e.getCurrentItem() == null)return;
                if(!e.getCurrentItem().hasItemMeta())return;
                if(!e.getCurrentItem().getItemMeta().hasDisplayName())return;
                String NAME = e.getCurrentItem().getItemMeta().getDisplayName();
                // Each confirm button sets its flag only when that step's data is present: lobby
                // and spectator locations here, then three non-empty chest lists, non-empty spawns
                // and balloons, and both positions. If data is missing, the click does nothing and
                // sends no message. On success it messages the player, reopens the settings menu
                // and plays a level-up sound.
                if(NAME.equalsIgnoreCase(STRINGS[3])){
                    ArenaSettings settings2 = GameCommand.arenaSettingsHashMap.get(p);
                    if(settings2.getLobby() != null && settings2.getSpecs() != null){
                        settings2.setlConfirm(true);
                        p.sendMessage(STRINGS[4]);
                        settings2.open(p);
                        p.playSound(p.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1F, 1F);
                    }
                }
                if(NAME.equalsIgnoreCase(STRINGS[5])){
                    ArenaSettings settings3 = GameCommand.arenaSettingsHashMap.get(p);
                    if(!settings3.getChest1().isEmpty() && !settings3.getChest2().isEmpty() && !settings3.getFeast().isEmpty()){
                        settings3.setcConfirm(true);
                        p.sendMessage(STRINGS[6]);
                        settings3.open(p);
                        p.playSound(p.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1F, 1F);
                    }
                }
                if(NAME.equalsIgnoreCase(STRINGS[7])){
                    ArenaSettings settings4 = GameCommand.arenaSettingsHashMap.get(p);
                    if(!settings4.getSpawns().isEmpty() && !settings4.getBalloons().isEmpty()){
                        settings4.setiConfirm(true);
                        p.sendMessage(STRINGS[8]);
                        settings4.open(p);
                        p.playSound(p.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1F, 1F);
                    }
                }
                if(NAME.equalsIgnoreCase(STRINGS[9])){
                    ArenaSettings settings5 = GameCommand.arenaSettingsHashMap.get(p);
                    if(settings5.getPos1() != null && settings5.getPos2() != null){
                        settings5.setpConfirm(true);
                        p.sendMessage(STRINGS[10]);
                        settings5.open(p);
                        p.playSound(p.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1F, 1F);
                    }
                }
                // The set buttons store the player's current location. Lobby, spectator, pos1 and
                // pos2 overwrite on each click, while the chest, feast, spawn and balloon buttons
                // append another entry to a collection. Each one then closes the inventory.
                if(NAME.equalsIgnoreCase(STRINGS[11])){
                    ArenaSettings settings1 = GameCommand.arenaSettingsHashMap.get(p);
                    settings1.setLobby(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[12]);
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[13])){
                    ArenaSettings settings2 = GameCommand.arenaSettingsHashMap.get(p);
                    settings2.setSpecs(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[14]);
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[15])){
                    ArenaSettings settings3 = GameCommand.arenaSettingsHashMap.get(p);
                    // A chest entry is recorded only if the block at the player's own position is
                    // a chest. Otherwise an error message is sent and the handler returns with the
                    // inventory still open.
                    if(!p.getLocation().getBlock().getType().equals(Material.CHEST)){
                        p.sendMessage(STRINGS[16]);
                        return;
                    }
                    settings3.getChest1().add(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    // The message ends with the new size, so a player's third chest-1 click
                    // reports 3.
                    p.sendMessage(STRINGS[17] + GameCommand.arenaSettingsHashMap.get(p).getChest1().size());
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[18])){
                    ArenaSettings settings4 = GameCommand.arenaSettingsHashMap.get(p);
                    if(!p.getLocation().getBlock().getType().equals(Material.CHEST)){
                        p.sendMessage(STRINGS[19]);
                        return;
                    }
                    settings4.getChest2().add(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[20] + GameCommand.arenaSettingsHashMap.get(p).getChest2().size());
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[21])){
                    ArenaSettings settings5 = GameCommand.arenaSettingsHashMap.get(p);
                    if(!p.getLocation().getBlock().getType().equals(Material.CHEST)){
                        p.sendMessage(STRINGS[22]);
                        return;
                    }
                    settings5.getFeast().add(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[23] + GameCommand.arenaSettingsHashMap.get(p).getFeast().size());
                    p.closeInventory();
                }
                // Spawns and balloons have no block-type check; any location is accepted.
                if(NAME.equalsIgnoreCase(STRINGS[24])){
                    GameCommand.arenaSettingsHashMap.get(p).getSpawns().add(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[25] + GameCommand.arenaSettingsHashMap.get(p).getSpawns().size());
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[26])){
                    GameCommand.arenaSettingsHashMap.get(p).getBalloons().add(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[27] + GameCommand.arenaSettingsHashMap.get(p).getBalloons().size());
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[28])){
                    GameCommand.arenaSettingsHashMap.get(p).setPos1(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[29]);
                    p.closeInventory();
                }
                if(NAME.equalsIgnoreCase(STRINGS[30])){
                    GameCommand.arenaSettingsHashMap.get(p).setPos2(p.getLocation());
                    p.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1F, 1F);
                    p.sendMessage(STRINGS[31]);
                    p.closeInventory();
                }

            }
        }
    }

    /**
     * Pickups are cancelled in lobby worlds regardless of game mode.
     */
    @EventHandler
    public void event(PlayerPickupItemEvent e){
        Player p = e.getPlayer();
        if(isLobby(p)){
            e.setCancelled(true);
        }
    }

    /**
     * Creative players may drop only if they are op and also hold the STRINGS[32] permission.
     * Anyone else may drop only while in an arena whose state is GAME. For example, a survival
     * player in an arena that is in any other state reaches the final cancel.
     */
    @EventHandler
    public void event(PlayerDropItemEvent e){
        Player p = e.getPlayer();
        if(p.getGameMode().equals(GameMode.CREATIVE)){
            if(p.isOp()){
                if(p.hasPermission(STRINGS[32])){
                    return;
                }
            }
            e.setCancelled(true);
            return;
        }
        // A player with no arena, such as one in the lobby, has every drop cancelled.
        if(SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
            if (SkyWars.plugin.arenaManager.getPlayerArena(p).getState() == ArenaState.GAME) return;
        } else {
            e.setCancelled(true);
            return;
        }
        e.setCancelled(true);
    }

    /**
     * Every damage cause to a player in a lobby world is cancelled.
     */
    @EventHandler
    public void event(EntityDamageEvent e){
        if(e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if(isLobby(p)){
                e.setCancelled(true);
            }
        }
    }

    /**
     * Only worlds are compared, not distance, so any position in a lobby's world counts. With no
     * registered lobbies this returns false.
     */
    private boolean isLobby(Player p){
        for(Location location : SkyWars.plugin.arenaManager.getLobbies()){
            if(location.getWorld().equals(p.getWorld())){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early unless the held item has a display name. Both the lobby actions and the setup
     * actions below key off that name.
     */
    @EventHandler
    public void event(PlayerInteractEvent e){
        Player p = e.getPlayer();
        if(p.getItemInHand() == null)return;
        if(!p.getItemInHand().hasItemMeta())return;
        if(!p.getItemInHand().getItemMeta().hasDisplayName())return;
        // The name is captured before any item swap. After the hide block puts the show item in
        // hand, the show check still sees the old name and does not toggle back in the same event,
        // as long as the two items have different names.
        String name = p.getItemInHand().getItemMeta().getDisplayName();
        if(isLobby(p)){
            if (name.equals(lobbyManager.getHidePlayer().getItemMeta().getDisplayName())) {
                SkyWars.plugin.arenaManager.showWorld(p);
                p.setItemInHand(lobbyManager.getShowPlayer());
            }
            if (name.equals(lobbyManager.getShowPlayer().getItemMeta().getDisplayName())) {
                SkyWars.plugin.arenaManager.hideWorld(p);
                p.setItemInHand(lobbyManager.getHidePlayer());
            }

            if(name.equals(lobbyManager.getGames().getItemMeta().getDisplayName())){
                lobbyManager.openGames(p);
            }
            if(name.equals(lobbyManager.getShop().getItemMeta().getDisplayName())){
                lobbyManager.openStore(p);
            }

            if(name.equals(LANG.getCOSMETIC_ITEM())){
                lobbyManager.openCosmetic(p);
            }
            if(name.equals(LANG.getPROFILE_ITEM())){
                lobbyManager.openProfile(p);
                // In the lobby, only the profile item cancels the interaction; the other lobby
                // items let the event continue.
                e.setCancelled(true);
            }

        }

        // Checked independently of isLobby. Every named-item interaction by a cached player is
        // cancelled, whether or not it opens or saves the settings.
        if(GameCommand.cache.containsKey(p)){
            e.setCancelled(true);
            if(name.equals(STRINGS[0])){
                GameCommand.arenaSettingsHashMap.get(p).open(p);
                return;
            }
            if(name.equals(STRINGS[1])){
                GameCommand.arenaSettingsHashMap.get(p).save(p);
            }
        }

    }

    /**
     * Fills 33 entries, indexes 0 to 32, which are exactly the indexes the handlers read. Each
     * entry is produced by one of three decoders, each called with an encoded text and a key.
     */
    private static void loadStrings() {
        STRINGS = new String[33];
        STRINGS[0] = decodeXor("", "");
        STRINGS[1] = decodeXor("", "");
        STRINGS[2] = decryptWithDigestKey("", "");
        STRINGS[3] = decodeXor("", "");
        STRINGS[4] = decodeXor("", "");
        STRINGS[5] = decryptWithDigestKey("", "");
        STRINGS[6] = decryptDes("", "");
        STRINGS[7] = decryptWithDigestKey("", "");
        STRINGS[8] = decryptDes("", "");
        STRINGS[9] = decryptWithDigestKey("", "");
        STRINGS[10] = decodeXor("", "");
        STRINGS[11] = decodeXor("", "");
        STRINGS[12] = decryptDes("", "");
        STRINGS[13] = decryptWithDigestKey("", "");
        STRINGS[14] = decodeXor("", "");
        STRINGS[15] = decryptDes("", "");
        STRINGS[16] = decodeXor("", "");
        STRINGS[17] = decryptWithDigestKey("", "");
        STRINGS[18] = decryptWithDigestKey("", "");
        STRINGS[19] = decryptWithDigestKey("", "");
        STRINGS[20] = decryptDes("", "");
        STRINGS[21] = decryptWithDigestKey("", "");
        STRINGS[22] = decodeXor("", "");
        STRINGS[23] = decodeXor("", "");
        STRINGS[24] = decodeXor("", "");
        STRINGS[25] = decryptDes("", "");
        STRINGS[26] = decryptDes("", "");
        STRINGS[27] = decodeXor("", "");
        STRINGS[28] = decryptDes("", "");
        STRINGS[29] = decryptDes("", "");
        STRINGS[30] = decodeXor("", "");
        STRINGS[31] = decryptWithDigestKey("", "");
        STRINGS[32] = decodeXor("", "");
    }

    /**
     * The key is the first 8 bytes of the key string's UTF-8 digest, which is the key length DES
     * takes. The input is Base64-decoded, decrypted with the provider's default mode and padding
     * for "DES", and read as UTF-8. Any failure prints the stack trace and returns null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike decryptDes, the whole digest becomes the key, with no truncation. The algorithm names
     * come from the arguments shown. Base64 input, UTF-8 output and a null return on failure work
     * the same way.
     */
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes to UTF-8 text, then XORs each character with the key character at its index
     * modulo the key length. With a three-character key, the fifth character (index 4) uses key
     * character 1. Nothing here is caught, so decoding errors propagate to the caller.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
