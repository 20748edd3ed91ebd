// Stand-in host (Minecraft 1.8 server): creates or loads a world by name.
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
    private final String name;
    private ChunkGenerator generator;

    /**
     * Keeps a null name; Bukkit throws IllegalArgumentException for it.
     */
    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator generator(ChunkGenerator generator) {
        this.generator = generator;
        return this;
    }

    public ChunkGenerator generator() {
        return generator;
    }

    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
