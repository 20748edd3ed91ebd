/*
 * Drives an in-game setup flow for SkyWars maps, and room creation, through chest menus and named
 * hotbar items. gui opens the "Criando" menu, where each of three star items turns from red to
 * green once the player's flag in Lobby, spawnPoints or Chests is true. Clicking a red item clears
 * the player's inventory and hands out a star to record locations plus an emerald in slot 8 to
 * finish that step. Right-clicking air with the star saves a lobby or spawn on the map named after
 * the current world, and right-clicking with the emerald sets the flag and reopens gui. "Concluir"
 * needs all three flags, then teleports the player, drops their state and reloads rooms, while
 * salaGui lists maps whose click creates a room.
 */
package br.com.mivevik.eSkyWars.comandos;

import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.objects.SkyWarsMap;
import br.com.mivevik.eSkyWars.utils.Configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit listener; all per-player state lives in static maps, so it is shared by
 * every instance and by the static menu builders.
 */
public class ComandosGui implements Listener {
    /**
     * Per-player setup state. gui(), addSpawnsI() and the "Concluir" click read these with get(p)
     * and no default, so every map must already hold an entry for the player first, or a
     * NullPointerException is thrown.
     */
    public static HashMap<Player, Integer> SpawnsI = new HashMap<>();
    public static ArrayList<Player> players = new ArrayList<>();
    public static HashMap<Player, Boolean> Lobby = new HashMap<>();
    public static HashMap<Player, Boolean> spawnPoints = new HashMap<>();
    public static HashMap<Player, Boolean> Chests = new HashMap<>();

    /**
     * Builds a default-size chest (27 slots) with status items at 11, 13 and 15 and the finish
     * emerald at 22; the colour code in each display name is what the click handler matches, so
     * names here and there must stay identical.
     */
    public static void gui(Player p) {
        Inventory inv = Bukkit.createInventory(p, InventoryType.CHEST, "Criando");
        // Each flag is read twice, as false and as true, so exactly one of the red or green
        // variants fills the slot.
        if (Lobby.get(p).equals(false)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Adicione Lobby de espera");
            lore.add("");
            inv.setItem(11, add(Material.NETHER_STAR, "§cLobby de Espera", lore));
        }
        if (Lobby.get(p).equals(true)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Lobby de espera adicionado");
            lore.add("");
            inv.setItem(11, add(Material.NETHER_STAR, "§aLobby de Espera", lore));
        }
        if (spawnPoints.get(p).equals(false)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Adicione os spawns dos");
            lore.add("§7jogadores em suas ilhas");
            lore.add("");
            inv.setItem(13, add(Material.NETHER_STAR, "§cSpawnPoints", lore));
        }
        if (spawnPoints.get(p).equals(true)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Spawns Adicionados");
            lore.add("");
            inv.setItem(13, add(Material.NETHER_STAR, "§aSpawnPoints", lore));
        }
        if (Chests.get(p).equals(false)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Adicione os baus dos");
            lore.add("§7jogadores em suas ilhas e");
            lore.add("§7os baus do feast");
            lore.add("");
            inv.setItem(15, add(Material.NETHER_STAR, "§cBaus", lore));
        }
        if (Chests.get(p).equals(true)) {
            List<String> lore = new ArrayList<>();
            lore.add("");
            lore.add("§7Baus adicionados");
            lore.add("");
            inv.setItem(15, add(Material.NETHER_STAR, "§aBaus", lore));
        }
        List<String> lore = new ArrayList<>();
        lore.add("");
        lore.add("§7Finalizar criacao");
        lore.add("");
        inv.setItem(22, add(Material.EMERALD, "§aConcluir", lore));
        p.openInventory(inv);
    }

    /**
     * Wraps a material in an item with a display name and lore; salaGui passes null lore for map
     * items.
     */
    public static ItemStack add(Material mat, String nome, List<String> lore) {
        ItemStack item = new ItemStack(mat);
        ItemMeta mitem = item.getItemMeta();
        mitem.setDisplayName(nome);
        mitem.setLore(lore);
        item.setItemMeta(mitem);
        return item;
    }

    /**
     * Dispatches on the open inventory's title, and every click inside either menu is cancelled so
     * no item can be taken out.
     */
    @EventHandler
    public void event(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getWhoClicked();
        if (e.getInventory().getTitle().equals("Criando")) {
            e.setCancelled(true);
            // These guards must run in this order: an empty or AIR slot has no usable meta, so the
            // display name is only read after both checks.
            if (e.getCurrentItem() == null) {
                return;
            }
            if (e.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                return;
            }
            ItemStack item = e.getCurrentItem();
            String nome = item.getItemMeta().getDisplayName();
            // Checks run chests, spawns, then lobby, and only the first missing step is reported;
            // with the lobby set but no spawns or chests, the player sees only the chests message.
            if (nome.equalsIgnoreCase("§aConcluir")) {
                if (Chests.get(p).equals(false)) {
                    p.sendMessage("§cOs baus não foram configurados");
                    return;
                }
                if (spawnPoints.get(p).equals(false)) {
                    p.sendMessage("§cOs SpawnPoints não foram configurados");
                    return;
                }
                if (Lobby.get(p).equals(false)) {
                    p.sendMessage("§cO Lobby de Espera não foi configurado");
                    return;
                }
                p.closeInventory();
                e.setCancelled(true);
                // Configs.getLobby() is the server lobby, distinct from the map's waiting lobby
                // recorded below.
                p.teleport(Configs.getLobby());
                p.getInventory().clear();
                // After these removals, gui(p), getSpawnsI and addSpawnsI would throw for this
                // player until the maps are filled again.
                SpawnsI.remove(p);
                Lobby.remove(p);
                spawnPoints.remove(p);
                Chests.remove(p);
                players.remove(p);
                // Reloads rooms so the finished map's saved data is picked up.
                Main.plugin.carregarSalas();
                p.sendMessage("§aMapa concluido com sucesso");
                p.sendMessage("§eUse /sw criarsala para criar uma nova arena");
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                return;
            }
            // The inventory is cleared first so that the emerald lands in slot 8 and addItem then
            // places the star in the first free slot, slot 0; closing the menu lets the player use
            // them.
            if (nome.equalsIgnoreCase("§cLobby de Espera")) {
                e.setCancelled(true);
                p.getInventory().clear();
                List<String> lore = new ArrayList<>();
                lore.add("");
                lore.add("§7Clique para setar");
                lore.add("");
                List<String> lore1 = new ArrayList<>();
                lore1.add("");
                lore1.add("§7Clique para concluir");
                lore1.add("");
                p.getInventory().setItem(8, add(Material.EMERALD, "§aConcluir - Lobby de Espera", lore1));
                p.getInventory().addItem(add(Material.NETHER_STAR, "§aAdicionar Lobby de Espera", lore));
                p.closeInventory();
            }
            // Green items only report that the step is done; nothing is reset.
            if (nome.equalsIgnoreCase("§aLobby de Espera")) {
                e.setCancelled(true);
                p.sendMessage("§cVocê já setou o Lobby de Espera");
            }

            //Spawns
            if (nome.equalsIgnoreCase("§cSpawnPoints")) {
                // Same layout as the lobby step: star at slot 0 for adding spawns, emerald at slot
                // 8 to finish.
                e.setCancelled(true);
                p.getInventory().clear();
                List<String> lore = new ArrayList<>();
                lore.add("");
                lore.add("§7Clique para setar");
                lore.add("");
                List<String> lore1 = new ArrayList<>();
                lore1.add("");
                lore1.add("§7Clique para concluir");
                lore1.add("");
                p.getInventory().setItem(8, add(Material.EMERALD, "§aConcluir - SpawnPoints", lore1));
                p.getInventory().addItem(add(Material.NETHER_STAR, "§aAdicionar os SpawnPoints", lore));
                p.closeInventory();
            }
            if (nome.equalsIgnoreCase("§aSpawnPoints")) {
                e.setCancelled(true);
                p.sendMessage("§cVocê já setou os SpawnPoints");
            }

            //Baus
            if (nome.equalsIgnoreCase("§cBaus")) {
                // Gives three named blaze rods, which fill slots 0 to 2, and the finishing emerald
                // in slot 8.
                e.setCancelled(true);
                p.getInventory().clear();
                ItemStack item2 = new ItemStack(Material.BLAZE_ROD);
                ItemMeta mitem = item2.getItemMeta();
                mitem.setDisplayName("§aBaú basico 1");
                item2.setItemMeta(mitem);
                ItemStack items = new ItemStack(Material.BLAZE_ROD);
                ItemMeta mitems = items.getItemMeta();
                mitems.setDisplayName("§aBaú basico 2");
                items.setItemMeta(mitems);
                ItemStack itemf = new ItemStack(Material.BLAZE_ROD);
                ItemMeta mitemf = itemf.getItemMeta();
                mitemf.setDisplayName("§aBaú feast");
                itemf.setItemMeta(mitemf);

                p.getInventory().addItem(item2);
                p.getInventory().addItem(items);
                p.getInventory().addItem(itemf);

                List<String> lore = new ArrayList<>();
                lore.add("");
                lore.add("§7Clique para concluir");
                lore.add("");
                p.getInventory().setItem(8, add(Material.EMERALD, "§aConcluir - Baus", lore));
                p.closeInventory();
            }
            if (nome.equalsIgnoreCase("§aBaus")) {
                e.setCancelled(true);
                p.sendMessage("§cVocê já setou os Baus");
            }
        }

        // A separate if, not else, but the titles differ, so at most one branch runs per click.
        if (e.getInventory().getTitle().equals("CriarSala")) {
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            if (e.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                return;
            }
            ItemStack item = e.getCurrentItem();
            String nome = item.getItemMeta().getDisplayName();
            // The new room id is the current room count, so with rooms 0, 1 and 2 loaded the next
            // gets id 3; the clicked display name is the map name set by salaGui.
            int id = Main.minigame.getRooms().size();
            p.closeInventory();
            Main.minigame.criarSala(id, nome);
            p.sendMessage("§aSala §f" + id + " §amapa §f " + nome + " §a foi criado.");
        }
    }

    @EventHandler
    public void event(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() == Material.EMERALD) {
            // Clearing the inventory removes both the star and the emerald, then gui reopens
            // showing this step in green.
            if ("§aConcluir - Lobby de Espera".equals(e.getItem().getItemMeta().getDisplayName())) {
                p.getInventory().clear();
                Lobby.put(p, true);
                p.sendMessage("§aLobby de Espera setado com sucesso");
                gui(p);
            }
            if ("§aConcluir - SpawnPoints".equals(e.getItem().getItemMeta().getDisplayName())) {
                p.getInventory().clear();
                spawnPoints.put(p, true);
                p.sendMessage("§aSpawnPoints setado com sucesso");
                gui(p);
            }
            if ("§aConcluir - Baus".equals(e.getItem().getItemMeta().getDisplayName())) {
                p.getInventory().clear();
                Chests.put(p, true);
                p.sendMessage("§aBaus setado com sucesso");
                gui(p);
            }
        }
        if (e.getAction() == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() == Material.NETHER_STAR) {
            if ("§aAdicionar os SpawnPoints".equals(e.getItem().getItemMeta().getDisplayName())) {
                // The map name is the world name minus the prefix; a world "SkyWars/mapa-ilha"
                // maps to "ilha".
                String mapanome = p.getWorld().getName().replace("SkyWars/mapa-", "");
                SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
                // Built from coordinates only, so the stored spawn keeps the world and position
                // but yaw and pitch are zero.
                Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
                // The spawn list is created on first use so the add below has a list to append to.
                if (mapabuscado.getSpawnsPoints() == null) {
                    mapabuscado.setSpawnsPoints(new ArrayList<>());
                }
                mapabuscado.getSpawnsPoints().add(loc);
                // Saved after every click, so each spawn persists on its own even if the step is
                // never finished.
                mapabuscado.save();
                // The counter shown is the running count: starting from 0, the third click reports
                // "SpawnPoint 3".
                addSpawnsI(p, 1);
                p.sendMessage("§aSpawnPoint §f" + SpawnsI.get(p) + "§a adicionado");
            }
            if ("§aAdicionar Lobby de Espera".equals(e.getItem().getItemMeta().getDisplayName())) {
                String mapanome = p.getWorld().getName().replace("SkyWars/mapa-","");
                SkyWarsMap mapa = Main.minigame.getMapByName(mapanome);
                // The same location is stored as both the map spawn and its waiting lobby;
                // clicking again overwrites both.
                mapa.setSpawn(p.getLocation());
                mapa.setLobby(p.getLocation());
                mapa.save();
                p.sendMessage("§aLobby de Espera Adicionado");
            }
        }
    }

    /**
     * Maps fill slots in iteration order starting at 0, one per map, each named after the map for
     * the CriarSala click to read back; the 54-slot chest holds at most 54 maps.
     */
    public static void salaGui(Player p){
        int id = 0;
        Inventory inv = Bukkit.createInventory(p, 54, "CriarSala");
        for (SkyWarsMap mapas : Main.minigame.getMaps()) {
            inv.setItem(id, add(Material.EMPTY_MAP, mapas.getNome(), null));
            id++;
        }
        p.openInventory(inv);
    }

    /**
     * Unboxes the stored count, so a player with no entry throws a NullPointerException.
     */
    public int getSpawnsI(Player p) {
        return SpawnsI.get(p);
    }

    /**
     * Reads then writes the count; the player must already have an entry, since a missing one
     * unboxes null and throws.
     */
    public void addSpawnsI(Player p, int valor) {
        SpawnsI.put(p, SpawnsI.get(p) + valor);
    }

}
