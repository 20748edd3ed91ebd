// Stand-in host (Minecraft 1.8 server): its console. Starts the server in the working directory with the
// stand-in Citizens and WorldEdit (not with --bare), loads the plug-in jars named on the command line from
// their plugin.yml, enables them, then reads one line at a time from standard input and prints what players
// and the console receive. The lines are listed in README.md.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import net.citizensnpcs.Citizens;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.scoreboard.CraftScoreboard;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Turns one text line at a time into the joins, clicks, block changes, damage and commands that
 * players would cause on a real server. Each line calls the same plug-in events the server would,
 * in order, and run() returns the lines printed meanwhile. A failing line prints a "[host]" line
 * instead of ending the program, and a stop request takes effect once the current line is done.
 */
public class Main {
    private final CraftServer server;
    private final List<String> printed = new ArrayList<>();
    private boolean stopped;

    /** echo gets every printed line as it comes. */
    public Main(boolean bare, List<File> jars, Consumer<String> echo) {
        server = new CraftServer(line -> {
            printed.add(line);
            echo.accept(line);
        });
        if (!bare) {
            builtIn(new Citizens(), "Citizens", "net.citizensnpcs.Citizens");
            builtIn(new WorldEditPlugin(), "WorldEdit", "com.sk89q.worldedit.bukkit.WorldEditPlugin");
        }
        for (File jar : jars) {
            try {
                server.loadPlugin(jar);
            } catch (Throwable e) {
                server.getLogger().severe("Could not load '" + jar + "': " + e);
                e.printStackTrace();
            }
        }
        server.enablePlugins();
        stopIfAsked();
    }

    private void builtIn(JavaPlugin plugin, String name, String main) {
        server.addPlugin(plugin, new PluginDescriptionFile(name, "stand-in", main, null), getClass().getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        List<String> list = new ArrayList<>(Arrays.asList(args));
        boolean bare = list.remove("--bare");
        List<File> jars = new ArrayList<>();
        for (String arg : list) {
            jars.add(new File(arg));
        }
        Main host = new Main(bare, jars, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!host.isStopped() && (line = in.readLine()) != null) {
            host.run(line);
        }
        host.run("stop");
    }

    public CraftServer getServer() {
        return server;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Runs one console line and gives back the lines printed while it ran. */
    public List<String> run(String line) {
        int from = printed.size();
        String[] w = line.trim().split(" +");
        if (stopped || w[0].isEmpty()) {
            return Collections.emptyList();
        }
        try {
            command(w, line.trim());
        } catch (RuntimeException e) {
            server.print("[host] " + line.trim() + ": " + e);
        }
        stopIfAsked();
        return new ArrayList<>(printed.subList(from, printed.size()));
    }

    private void stopIfAsked() {
        if (server.isStopping() && !stopped) {
            stopped = true;
            server.print("[host] Stopping the server");
            server.stop();
        }
    }

    private void command(String[] w, String line) {
        switch (w[0]) {
            case "join":
                join(w[1], w.length > 2 && w[2].equals("op"));
                return;
            case "quit":
                quit(player(w[1]));
                return;
            case "tick":
                for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                    server.tick();
                }
                return;
            case "look":
                look(player(w[1]));
                return;
            case "block":
                block(w);
                return;
            case "stop":
                server.shutdown();
                return;
            case "console":
                server.dispatchCommand(server.getConsoleSender(), line.substring(line.indexOf('/') + 1));
                return;
            default:
                act(player(w[0]), w, line);
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = (CraftPlayer) server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    private void join(String name, boolean op) {
        if (server.getPlayerExact(name) != null) {
            throw new IllegalArgumentException(name + " is already online");
        }
        CraftPlayer player = new CraftPlayer(server, name, op);
        server.addPlayer(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        server.callEvent(event);
        if (event.getJoinMessage() != null) {
            server.broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(CraftPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        server.callEvent(event);
        player.closeInventory();
        server.removePlayer(player);
        if (event.getQuitMessage() != null) {
            server.broadcastMessage(event.getQuitMessage());
        }
    }

    private void act(CraftPlayer p, String[] w, String line) {
        if (w[1].startsWith("/")) {
            server.dispatchCommand(p, line.substring(line.indexOf('/') + 1));
            return;
        }
        switch (w[1]) {
            case "hold":
                p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                return;
            case "use":
                if (p.getItemInHand().getType() == Material.AIR) {
                    throw new IllegalArgumentException("nothing in hand");
                }
                interact(p, Action.RIGHT_CLICK_AIR, null);
                return;
            case "useblock":
                interact(p, Action.RIGHT_CLICK_BLOCK, blockAt(p.getWorld(), w, 2));
                return;
            case "hitblock":
                interact(p, Action.LEFT_CLICK_BLOCK, blockAt(p.getWorld(), w, 2));
                return;
            case "place":
                building(p);
                place(p, blockAt(p.getWorld(), w, 2), Material.valueOf(w[5].toUpperCase()));
                return;
            case "break":
                Block broken = blockAt(p.getWorld(), w, 2);
                if (!interact(p, Action.LEFT_CLICK_BLOCK, broken)) {
                    return;
                }
                building(p);
                BlockBreakEvent breakEvent = new BlockBreakEvent(broken, p);
                server.callEvent(breakEvent);
                if (!breakEvent.isCancelled()) {
                    // Unlike the server, where a survival player's break drops the block as an
                    // item, the block only becomes air here and nothing drops.
                    broken.setType(Material.AIR);
                }
                return;
            case "click":
                click(p, Integer.parseInt(w[2]));
                return;
            case "drop":
                drop(p);
                return;
            case "tp":
                World world = w.length > 5 ? server.getWorld(w[5]) : p.getWorld();
                p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                return;
            case "damage":
                damage(p, Double.parseDouble(w[2]), w.length > 3 ? player(w[3]) : null);
                return;
            case "die":
                CraftPlayer killer = null;
                DamageCause cause = null;
                for (int i = 2; i < w.length; i++) {
                    if (w[i].equals(w[i].toUpperCase())) {
                        cause = DamageCause.valueOf(w[i]);
                    } else {
                        killer = player(w[i]);
                    }
                }
                cause = cause != null ? cause : killer != null ? DamageCause.ENTITY_ATTACK : DamageCause.SUICIDE;
                p.setLastDamageCause(killer != null ? new EntityDamageByEntityEvent(killer, p, cause, p.getHealth()) : new EntityDamageEvent(p, cause, p.getHealth()));
                p.setKiller(killer);
                death(p);
                return;
            default:
                throw new IllegalArgumentException("unknown line");
        }
    }

    private static Block blockAt(World world, String[] w, int from) {
        return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    /** As on the server, adventure and spectator players neither place nor break blocks. */
    private static void building(CraftPlayer p) {
        if (p.getGameMode() == GameMode.ADVENTURE || p.getGameMode() == GameMode.SPECTATOR) {
            throw new IllegalStateException(p.getName() + " cannot build in " + p.getGameMode());
        }
    }

    /** An uncancelled right click on a chest opens it; false when the click was cancelled. */
    private boolean interact(CraftPlayer p, Action action, Block block) {
        ItemStack item = p.getItemInHand().getType() == Material.AIR ? null : p.getItemInHand();
        PlayerInteractEvent event = new PlayerInteractEvent(p, action, item, block);
        server.callEvent(event);
        if (!event.isCancelled() && action == Action.RIGHT_CLICK_BLOCK && block.getState() instanceof Chest) {
            p.openInventory(((Chest) block.getState()).getBlockInventory());
        }
        return !event.isCancelled();
    }

    /** The block is set first and put back if the event is cancelled, as on the server. */
    private void place(CraftPlayer p, Block block, Material type) {
        BlockState replaced = block.getState();
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, replaced, p.getItemInHand(), p);
        server.callEvent(event);
        if (event.isCancelled()) {
            replaced.update(true);
        }
    }

    /** A click in the open inventory, or in the player's own when none is open; an uncancelled click on
     *  the open inventory moves the stack into the player's inventory. */
    private void click(CraftPlayer p, int slot) {
        InventoryView view = p.getOpenInventory();
        boolean own = view.getType() == InventoryType.CRAFTING;
        Inventory clicked = own ? p.getInventory() : view.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, clicked, slot);
        server.callEvent(event);
        ItemStack item = clicked.getItem(slot);
        if (!event.isCancelled() && !own && item != null) {
            // On the server a plain click picks the stack up onto the cursor and only a shift
            // click moves it into the player's inventory; here an uncancelled click always moves
            // it there.
            clicked.setItem(slot, null);
            p.getInventory().addItem(item);
        }
    }

    private void drop(CraftPlayer p) {
        if (p.getItemInHand().getType() == Material.AIR) {
            throw new IllegalArgumentException("nothing in hand");
        }
        CraftItem item = new CraftItem((CraftWorld) p.getWorld(), p.getLocation(), p.getItemInHand());
        PlayerDropItemEvent event = new PlayerDropItemEvent(p);
        server.callEvent(event);
        if (event.isCancelled()) {
            item.remove();
        } else {
            p.setItemInHand(null);
        }
    }

    private void damage(CraftPlayer p, double amount, CraftPlayer by) {
        EntityDamageEvent event = by != null ? new EntityDamageByEntityEvent(by, p, DamageCause.ENTITY_ATTACK, amount) : new EntityDamageEvent(p, DamageCause.CUSTOM, amount);
        server.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        p.setLastDamageCause(event);
        p.damage(event.getDamage());
        if (by != null) {
            p.setKiller(by);
        }
        if (p.getHealth() <= 0) {
            death(p);
        }
    }

    /** The death event, then the drops fall where the player died and the inventory is emptied. */
    private void death(CraftPlayer p) {
        Location at = p.getLocation();
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : p.getInventory().getContents()) {
            if (item != null) {
                drops.add(item.clone());
            }
        }
        p.setDead(true);
        PlayerDeathEvent event = new PlayerDeathEvent(p, drops, p.getName() + " died");
        server.callEvent(event);
        if (event.getDeathMessage() != null) {
            server.broadcastMessage(event.getDeathMessage());
        }
        p.getInventory().clear();
        p.getInventory().setArmorContents(null);
        // Unlike the server, the death drops no experience.
        for (ItemStack drop : event.getDrops()) {
            new CraftItem((CraftWorld) at.getWorld(), at, drop);
        }
    }

    private void look(CraftPlayer p) {
        Location at = p.getLocation();
        server.print("[look] " + p.getName() + " world=" + at.getWorld().getName() + " x=" + at.getX() + " y=" + at.getY() + " z=" + at.getZ()
                + " mode=" + p.getGameMode() + " health=" + p.getHealth() + " food=" + p.getFoodLevel() + (p.isDead() ? " dead" : "")
                + " velocity=" + p.getVelocity());
        server.print("[look] " + p.getName() + " inventory (held " + p.getInventory().getHeldItemSlot() + "):" + items(p.getInventory(), 40));
        InventoryView view = p.getOpenInventory();
        if (view.getType() != InventoryType.CRAFTING) {
            server.print("[look] " + p.getName() + " open \"" + view.getTitle() + "\":" + items(view.getTopInventory(), view.getTopInventory().getSize()));
        }
        server.print("[look] " + p.getName() + " sidebar: " + String.join(" | ", ((CraftScoreboard) p.getScoreboard()).sidebar()));
        String[] title = p.getTitle();
        server.print("[look] " + p.getName() + " title: \"" + title[0] + "\" subtitle: \"" + title[1] + "\" stay: " + title[2]);
    }

    private void block(String[] w) {
        World world = server.getWorld(w[1]);
        if (world == null) {
            throw new IllegalArgumentException("no world " + w[1] + " is loaded");
        }
        Block block = blockAt(world, w, 2);
        String text = "[block] " + w[1] + " " + block.getX() + " " + block.getY() + " " + block.getZ() + " = " + block.getType() + ":" + block.getData();
        if (block.getState() instanceof Chest) {
            text += " contents:" + items(((Chest) block.getState()).getBlockInventory(), 27);
        }
        server.print(text);
    }

    private static String items(Inventory inventory, int size) {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < size; slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                text.append(' ').append(slot).append('=').append(item.getType()).append(item.getDurability() != 0 ? ":" + item.getDurability() : "")
                        .append('x').append(item.getAmount()).append(meta.hasDisplayName() ? "\"" + meta.getDisplayName() + "\"" : "")
                        .append(meta.hasEnchants() ? meta.getEnchants().toString().replace(" ", "") : "");
            }
        }
        return text.toString();
    }
}
