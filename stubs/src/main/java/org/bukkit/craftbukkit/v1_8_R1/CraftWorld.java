// Stand-in host (Minecraft 1.8 server): a world in memory. Its blocks (id and data) are saved to
// <name>/level.txt and read back from there, so a copied folder loads with the same blocks. A new
// world takes its spawn and the blocks around it from its generator.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.v1_8_R1.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventory;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.generator.ChunkGenerator;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final File folder;
    private final ChunkGenerator generator;
    private final Map<Long, Integer> blocks = new HashMap<>();
    private final Map<Long, CraftInventory> chests = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldServer handle = new WorldServer(this);
    private Location spawn;
    private long time;

    public CraftWorld(CraftServer server, String name, ChunkGenerator generator) {
        this.server = server;
        this.name = name;
        this.folder = new File(name);
        this.generator = generator;
        File level = new File(folder, "level.txt");
        if (level.exists()) {
            read(level);
        } else {
            generate();
        }
        folder.mkdirs();
        try {
            Files.write(new File(folder, "uid.dat").toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            Files.write(new File(folder, "session.lock").toPath(), Long.toString(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the world folder " + folder, e);
        }
        if (!level.exists()) {
            save();
        }
    }

    private void generate() {
        Random random = new Random(name.hashCode());
        spawn = generator == null ? null : generator.getFixedSpawnLocation(this, random);
        if (spawn == null) {
            spawn = new Location(this, 0.5, 64, 0.5);
        }
        for (int cx = -1; cx <= 1 && generator != null; cx++) {
            for (int cz = -1; cz <= 1; cz++) {
                byte[][] sections = generator.generateBlockSections(this, random, cx, cz, null);
                for (int s = 0; sections != null && s < sections.length; s++) {
                    for (int i = 0; sections[s] != null && i < sections[s].length; i++) {
                        if (sections[s][i] != 0) {
                            set(cx * 16 + (i & 15), s * 16 + (i >> 8), cz * 16 + ((i >> 4) & 15), sections[s][i] & 255, 0);
                        }
                    }
                }
            }
        }
    }

    private void read(File level) {
        try {
            for (String line : Files.readAllLines(level.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split(" ");
                if (f[0].equals("spawn")) {
                    spawn = new Location(this, Double.parseDouble(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3]), Float.parseFloat(f[4]), Float.parseFloat(f[5]));
                } else if (f[0].equals("time")) {
                    time = Long.parseLong(f[1]);
                } else {
                    set(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + level, e);
        }
    }

    @Override
    public void save() {
        StringBuilder text = new StringBuilder();
        text.append("spawn ").append(spawn.getX()).append(' ').append(spawn.getY()).append(' ').append(spawn.getZ())
                .append(' ').append(spawn.getYaw()).append(' ').append(spawn.getPitch()).append('\n');
        text.append("time ").append(time).append('\n');
        for (Map.Entry<Long, Integer> block : blocks.entrySet()) {
            long key = block.getKey();
            text.append((int) (key >> 38)).append(' ').append((int) (key << 52 >> 52)).append(' ').append((int) (key << 26 >> 38))
                    .append(' ').append(block.getValue() >> 4).append(' ').append(block.getValue() & 15).append('\n');
        }
        try {
            folder.mkdirs();
            Files.write(new File(folder, "level.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + folder, e);
        }
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public int getTypeId(int x, int y, int z) {
        return blocks.getOrDefault(key(x, y, z), 0) >> 4;
    }

    public int getData(int x, int y, int z) {
        return blocks.getOrDefault(key(x, y, z), 0) & 15;
    }

    /** A block that stops being a chest loses its chest inventory. */
    public void set(int x, int y, int z, int id, int data) {
        long key = key(x, y, z);
        if (id == 0) {
            blocks.remove(key);
        } else {
            blocks.put(key, id << 4 | (data & 15));
        }
        if (id != Material.CHEST.getId() && id != Material.TRAPPED_CHEST.getId()) {
            chests.remove(key);
        }
    }

    public CraftInventory getChestInventory(int x, int y, int z) {
        return chests.computeIfAbsent(key(x, y, z), k -> new CraftInventory(InventoryType.CHEST, 27, "container.chest", null));
    }

    public CraftServer getServer() {
        return server;
    }

    public WorldServer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Chunk getChunkAt(Location location) {
        int x = location.getBlockX() >> 4;
        int z = location.getBlockZ() >> 4;
        World world = this;
        return new Chunk() {
            @Override
            public int getX() {
                return x;
            }

            @Override
            public int getZ() {
                return z;
            }

            @Override
            public World getWorld() {
                return world;
            }

            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public boolean load(boolean generate) {
                return true;
            }
        };
    }

    @Override
    public Location getSpawnLocation() {
        return spawn.clone();
    }

    @Override
    public long getTime() {
        // Returns the stored value as it stands, unlike CraftBukkit, which gives the full time
        // modulo 24000, always from 0 to 23999.
        return time;
    }

    @Override
    public void setTime(long time) {
        // Stores the value as given. CraftBukkit instead moves the full time forward to the next
        // point with that time of day.
        this.time = time;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                list.add(player);
            }
        }
        return list;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>(entities);
        list.addAll(getPlayers());
        return list;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        // Any other type gives a plain CraftEntity of that type here, not an object of that type's
        // own entity class as in CraftBukkit.
        return type == EntityType.ARMOR_STAND ? spawn(location, ArmorStand.class) : new CraftEntity(this, location, type);
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        // Only ArmorStand can be spawned in this stub. CraftBukkit also spawns the other entity
        // classes.
        if (type != ArmorStand.class) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName());
        }
        return type.cast(new CraftArmorStand(this, location));
    }

    /** Effects are seen by players only: nothing is kept. */
    @Override
    public void playEffect(Location location, Effect effect, int data) {
    }

    /**
     * No effect is sent to anyone here, unlike CraftBukkit, which sends it to players near the
     * location.
     */
    @Override
    public <T> void playEffect(Location location, Effect effect, T data) {
    }

    @Override
    public org.bukkit.entity.Item dropItemNaturally(Location location, org.bukkit.inventory.ItemStack item) {
        // The item lies exactly at the location, unlike CraftBukkit, which adds a small random
        // offset to it.
        return new org.bukkit.craftbukkit.v1_8_R1.entity.CraftItem(this, location, item);
    }

    @Override
    public File getWorldFolder() {
        return folder;
    }

    @Override
    public int getMaxHeight() {
        return 256;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
