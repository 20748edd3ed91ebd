package br.com.mivevik.skywars.api;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.util.Vector;

/**
 * A cuboid of blocks kept relative to an origin: copied from a world, saved to a file, read back
 * and pasted elsewhere. Cages and the arena lobbies are kept this way.
 */
public class MiniSchematic {

    private Vector low;
    private Vector high;
    // one "x:y:z:id:data" entry per block, relative to the origin of the copy
    private List<String> blocks = new ArrayList<>();

    /** One corner; the two corners may be given in any order. */
    public void setLow(Vector low) {
        this.low = low;
    }

    public void setHigh(Vector high) {
        this.high = high;
    }

    /** Keeps every block of the cuboid, air included, relative to the origin. */
    @SuppressWarnings("deprecation")
    public void copy(Location origin) {
        blocks = new ArrayList<>();
        World world = origin.getWorld();
        for (int x = Math.min(low.getBlockX(), high.getBlockX()); x <= Math.max(low.getBlockX(), high.getBlockX()); x++) {
            for (int y = Math.min(low.getBlockY(), high.getBlockY()); y <= Math.max(low.getBlockY(), high.getBlockY()); y++) {
                for (int z = Math.min(low.getBlockZ(), high.getBlockZ()); z <= Math.max(low.getBlockZ(), high.getBlockZ()); z++) {
                    Block block = world.getBlockAt(x, y, z);
                    blocks.add((x - origin.getBlockX()) + ":" + (y - origin.getBlockY()) + ":" + (z - origin.getBlockZ())
                            + ":" + block.getTypeId() + ":" + block.getData());
                }
            }
        }
    }

    public void save(File file) {
        YamlConfiguration config = new YamlConfiguration();
        config.set("blocks", blocks);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A missing file leaves nothing to paste. */
    public void reload(File file) {
        blocks = YamlConfiguration.loadConfiguration(file).getStringList("blocks");
    }

    /** Sets every kept block at origin + its offset. */
    @SuppressWarnings("deprecation")
    public void paste(Location origin) {
        for (String block : blocks) {
            String[] part = block.split(":");
            origin.getWorld().getBlockAt(origin.getBlockX() + Integer.parseInt(part[0]), origin.getBlockY() + Integer.parseInt(part[1]),
                    origin.getBlockZ() + Integer.parseInt(part[2])).setTypeIdAndData(Integer.parseInt(part[3]), Byte.parseByte(part[4]), false);
        }
    }
}
