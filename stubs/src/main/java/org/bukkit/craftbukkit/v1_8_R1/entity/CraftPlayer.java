// Stand-in host (Minecraft 1.8 server): an online player. What the player is sent is printed as
// "[name] ..."; titles come in through the NMS connection and are kept, not rendered.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final Inventory crafting = new CraftInventory(InventoryType.CRAFTING, 5, "container.crafting", null);
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    private final java.util.Set<UUID> hidden = new java.util.HashSet<>();
    private int totalExperience;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Spigot spigot = new Spigot() {
        @Override
        public void respawn() {
            if (dead) {
                dead = false;
                health = 20;
                foodLevel = 20;
                killer = null;
                teleport(server.getWorlds().get(0).getSpawnLocation());
            }
        }
    };
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory open;
    private Scoreboard scoreboard;
    private String displayName;
    private float exp;
    private int level;
    private int foodLevel = 20;
    private boolean allowFlight;
    private boolean flying;
    private String[] title = {"", "", "0"};

    public CraftPlayer(CraftServer server, String name, boolean op) {
        super((CraftWorld) server.getWorlds().get(0), server.getWorlds().get(0).getSpawnLocation(), EntityType.PLAYER);
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.op = op;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.scoreboard = server.getMainScoreboard();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** The last title, subtitle and stay time (in ticks) the player was shown. */
    public String[] getTitle() {
        return title.clone();
    }

    public void setTitle(String text, String subtitle, int stay) {
        title = new String[] {text == null ? title[0] : text, subtitle == null ? title[1] : subtitle, stay < 0 ? title[2] : Integer.toString(stay)};
    }

    public void setDead(boolean dead) {
        this.dead = dead;
        if (dead) {
            health = 0;
        }
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public void sendMessage(String[] list) {
        for (String message : list) {
            sendMessage(message);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** The attachments decide (the last one set wins); otherwise operators have every permission. */
    @Override
    public boolean hasPermission(String permission) {
        // Permissions registered with the plugin manager are not consulted, so their defaults and
        // children count for nothing, unlike CraftBukkit.
        Boolean value = null;
        for (PermissionAttachment attachment : attachments) {
            Boolean set = attachment.getPermissions().get(permission.toLowerCase());
            value = set != null ? set : value;
        }
        return value != null ? value : op;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment(plugin, this);
        attachments.add(attachment);
        return attachment;
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        if (!attachments.remove(attachment)) {
            throw new IllegalArgumentException("Given attachment is not part of Permissible object " + this);
        }
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    @Override
    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name == null ? this.name : name;
    }

    /**
     * Does nothing here, unlike CraftBukkit, which changes the name shown in the player list.
     */
    @Override
    public void setPlayerListName(String name) {
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    /** Sounds are heard by the player only: nothing is kept. */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        // Turning flight off leaves flying set here, unlike CraftBukkit, which also stops the
        // player flying.
        this.allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        // There is no check against allowFlight here, unlike CraftBukkit, which throws
        // IllegalArgumentException when flying is turned on without it.
        this.flying = value;
    }

    /** Who sees whom is drawn by the clients: only the choice is kept. */
    @Override
    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    @Override
    public void setTotalExperience(int exp) {
        this.totalExperience = exp;
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        // null is stored and no PlayerGameModeChangeEvent is called, unlike CraftBukkit, which
        // throws IllegalArgumentException on null and fires that event.
        this.gameMode = mode;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        inventory.getViewers().add(this);
        return getOpenInventory();
    }

    /** With nothing open, the view is the player's crafting grid over their inventory. */
    @Override
    public InventoryView getOpenInventory() {
        return new InventoryView(open == null ? crafting : open, inventory, this);
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            open.getViewers().remove(this);
        }
        open = null;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }
}
