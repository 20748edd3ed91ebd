// Stand-in host (Minecraft 1.8 server): a chunk; the stand-in keeps every chunk loaded.
package org.bukkit;

public interface Chunk {
    int getX();

    int getZ();

    World getWorld();

    boolean isLoaded();

    boolean load(boolean generate);
}
