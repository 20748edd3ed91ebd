/*
 * Handles clicks in the SkyWars store menus, but only for players standing in a world that holds a
 * lobby location. Each menu is recognised by comparing the inventory title with a string from the
 * language pack. A click in the main store opens the kit, skill, death scream or cage page. A
 * click in one of those pages finds the matching item with getKit, getSkill, getCage or getScreem.
 * The buy then checks ownership and coins in the player's PlayerData and deducts the price.
 */
package br.com.mivevik.skywars.game.store;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.deathscreams.Screems;
import br.com.mivevik.skywars.game.kits.Kit;
import br.com.mivevik.skywars.game.lobbyinfo.LobbyManager;
import br.com.mivevik.skywars.game.skills.Skill;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class StoreEvent implements Listener {

    /**
     * Read once when the listener is built, so SkyWars.plugin and its dataPack must already exist
     * at that point; every title and button check below compares against these strings.
     */
    private Language lang = SkyWars.plugin.dataPack;
    /**
     * Used only by the Back buttons of the four sub-store pages, which call openStore(player) to
     * return to the main store.
     */
    private LobbyManager lobbyManager = new LobbyManager();

    /**
     * Scans the registered kits in map order and returns the first match, or null when none
     * matches.
     */
    public Kit getKit(ItemStack item) {
        for (Kit kit : SkyWars.plugin.kitManager.getRegistredKits().values()) {
            // Give the clicked item's type, amount and durability the icon's meta, then compare with the icon
            ItemStack itemClone = new ItemStack(item.getType(), item.getAmount(), item.getDurability());
            itemClone.setItemMeta(kit.getIcon().getItemMeta());
            // The copy carries the icon's own meta, so equals effectively compares type, amount
            // and durability. For example, a clicked single stone with durability 0 matches a kit
            // whose icon is a single stone with durability 0, whatever its name.
            if (kit.getIcon().equals(itemClone)) {
                return kit;
            }
        }
        return null;
    }

    /**
     * Matches the clicked item's display name against each scream's display, ignoring case, and
     * returns the first hit or null. The item must have meta with a display name, which the
     * handler's guards ensure.
     */
    public Screems getScreem(ItemStack item) {
        for (Screems screem : SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().values()) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(screem.getDisplay())) {
                return screem;
            }
        }
        return null;
    }

    /**
     * Same scan as getKit, over the registered skills, with the same type, amount and durability
     * comparison.
     */
    public Skill getSkill(ItemStack item) {
        for (Skill skill : SkyWars.plugin.skillManager.getRegistredSkills().values()) {
            // Give the clicked item's type, amount and durability the icon's meta, then compare with the icon
            ItemStack itemClone = new ItemStack(item.getType(), item.getAmount(), item.getDurability());
            itemClone.setItemMeta(skill.getIcon().getItemMeta());
            if (skill.getIcon().equals(itemClone)) {
                return skill;
            }
        }
        return null;
    }

    /**
     * Unlike getScreem, this compares the cage display with the item name exactly, so case matters
     * here.
     */
    public Cage getCage(ItemStack item) {
        for (Cage cage : SkyWars.plugin.cageManager.getCages().values()) {
            if (cage.getDisplay().equals(item.getItemMeta().getDisplayName())) {
                return cage;
            }
        }
        return null;
    }

    /**
     * Only the world is compared, so a click anywhere in a world that contains a lobby location
     * counts. With no lobbies registered this returns false and the handler ignores every click.
     */
    public boolean isLobby(Player player) {
        for (Location location : SkyWars.plugin.arenaManager.getLobbies()) {
            if (location.getWorld().equals(player.getWorld())) {
                return true;
            }
        }
        return false;
    }

    @EventHandler
    public void event(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        if (isLobby(player)) {
            // These three returns guarantee that every later getDisplayName call has meta and a
            // name to read. Clicks on empty or unnamed slots leave the event uncancelled.
            if (event.getCurrentItem() == null) return;
            if (!event.getCurrentItem().hasItemMeta()) return;
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (event.getInventory().getTitle().equals(lang.getSTORE_TITLE())) {
                // A new Store is built for the clicking player on each click in the main menu.
                Store store = new Store(player);
                // Close and Back are handled before the event is cancelled, and handling continues
                // after them, so the name checks below still run for the same item.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE()))
                    player.closeInventory();
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK()))
                    store.openMenu(player);

                // Cancelling keeps the clicked icon from being taken out of the menu.
                event.setCancelled(true);
                String name = event.getCurrentItem().getItemMeta().getDisplayName();
                // Every named item in the main menu plays a click, and the four entries that open
                // a page play a second one. These names are compared case-sensitively, unlike
                // Close and Back.
                player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                if (name.equals(lang.getKIT_STORE())) {
                    store.openKit();
                    player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                }
                if (name.equals(lang.getSKILL_STORE())) {
                    store.openSkill();
                    player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                }
                if (name.equals(lang.getSCREEM_STORE())) {
                    store.openScreem();
                    player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                }

                if (name.equals(lang.getSTORE_CAGE())) {
                    store.openCage();
                    player.playSound(player.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1, 1);
                }


            }

            // The kit page: clicks are cancelled first, then Back, Close and a purchase are
            // checked in turn.
            if (event.getInventory().getTitle().equals(lang.getKIT_STORE_TITLE())) {
                event.setCancelled(true);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK()))
                    lobbyManager.openStore(player);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE()))
                    player.closeInventory();
                // Items such as Back or Close that match no kit icon skip the purchase block
                // entirely.
                if (getKit(event.getCurrentItem()) != null) {
                    Kit kit = getKit(event.getCurrentItem());
                    // The purchase reads the PlayerData stored under the player's UUID in the data
                    // manager's map.
                    PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
                    // Ownership is tracked by kit name in the player's kit list, so an owned kit
                    // only gets the message and sound and costs nothing.
                    if(data.getKits().contains(kit.getName())){
                        event.setCancelled(true);
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                        player.sendMessage(lang.getHASHAVE_THIS());
                    } else if(data.getCoin() >= kit.getPrice()){
                        data.getKits().add(kit.getName());
                        player.playSound(player.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1,1);
                        player.closeInventory();
                        // The price is removed by adding its negative, after the name is added and
                        // the inventory is closed.
                        data.addCoin(-kit.getPrice());
                        player.sendMessage(SkyWars.plugin.dataPack.getSUCESS_BUY());
                    }else{
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                        player.sendMessage(SkyWars.plugin.dataPack.getNOT_COIN());
                    }
                }
            }
            // The skill page follows the kit page's flow, with skills matched by icon and owned
            // skills tracked by name.
            if (event.getInventory().getTitle().equals(lang.getSKILLS_STORE_TITLE())) {
                event.setCancelled(true);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK()))
                    lobbyManager.openStore(player);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE()))
                    player.closeInventory();
                if (getSkill(event.getCurrentItem()) != null) {
                    Skill skill = getSkill(event.getCurrentItem());
                    PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
                    if(data.getSkills().contains(skill.getName())){
                        event.setCancelled(true);
                        player.sendMessage(lang.getHASHAVE_THIS());
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                    } else if(data.getCoin() >= skill.getPrice()){
                        data.getSkills().add(skill.getName());
                        player.playSound(player.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1,1);
                        player.closeInventory();
                        data.addCoin(-skill.getPrice());
                        player.sendMessage(SkyWars.plugin.dataPack.getSUCESS_BUY());
                    }else{
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                        player.sendMessage(SkyWars.plugin.dataPack.getNOT_COIN());
                    }
                }
            }

            // The cage page follows the same flow, but getCage finds the cage by exact display
            // name rather than by icon.
            if (event.getInventory().getTitle().equals(lang.getSTORE_CAGE_TITLE())) {
                event.setCancelled(true);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK()))
                    lobbyManager.openStore(player);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE()))
                    player.closeInventory();
                if (getCage(event.getCurrentItem()) != null) {
                    Cage cage = getCage(event.getCurrentItem());
                    PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
                    // An owned cage name in the player's cage list blocks a second purchase.
                    if(data.getCages().contains(cage.getName())){
                        event.setCancelled(true);
                        player.sendMessage(lang.getHASHAVE_THIS());
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                    } else if(data.getCoin() >= cage.getPrice()){
                        data.getCages().add(cage.getName());
                        player.playSound(player.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1,1);
                        player.closeInventory();
                        data.addCoin(-cage.getPrice());
                        player.sendMessage(SkyWars.plugin.dataPack.getSUCESS_BUY());
                    }else{
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                        player.sendMessage(SkyWars.plugin.dataPack.getNOT_COIN());
                    }
                }
            }
            if (event.getInventory().getTitle().equals(lang.getSCREEM_STORE_TITLE())) {
                // This cancellation also covers the already-owned case below, which sends its
                // message without cancelling again.
                event.setCancelled(true);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getBACK()))
                    lobbyManager.openStore(player);
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(lang.getCLOSE()))
                    player.closeInventory();
                // Same purchase rule again, with the death scream found by its display name.
                if (getScreem(event.getCurrentItem()) != null) {
                    Screems screem = getScreem(event.getCurrentItem());
                    PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
                    // Owned screams are tracked by name in the player's scream list, and the same
                    // coin comparison then decides between buying and the not-enough-coins
                    // message.
                    if(data.getScreems().contains(screem.getName())){
                        player.sendMessage(lang.getHASHAVE_THIS());
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                    } else if(data.getCoin() >= screem.getPrice()){
                        data.getScreems().add(screem.getName());
                        player.playSound(player.getLocation(), SoundsAPI.LEVEL_UP.bukkitSound(), 1,1);
                        player.closeInventory();
                        data.addCoin(-screem.getPrice());
                        player.sendMessage(SkyWars.plugin.dataPack.getSUCESS_BUY());
                    }else{
                        player.playSound(player.getLocation(), SoundsAPI.ENDERMAN_TELEPORT.bukkitSound(), 1,1);
                        player.sendMessage(SkyWars.plugin.dataPack.getNOT_COIN());
                    }
                }
            }
        }
    }
}
