// Stand-in host (Minecraft 1.8 server): makes the blocks of a new world's chunks and its spawn.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class ChunkGenerator {
    /** A biome grid; the stand-in has a single biome. */
    public interface BiomeGrid {
    }

    /** Sections of 4096 block ids (y, z, x order inside a section), or null for the default generation. */
    public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
        return null;
    }

    public Location getFixedSpawnLocation(World world, Random random) {
        return null;
    }
}
