// Stand-in host (Minecraft 1.8 server): a block of a world, only the members the plug-ins call.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    Chunk getChunk();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Material getType();

    void setType(Material type);

    @Deprecated
    int getTypeId();

    @Deprecated
    boolean setTypeId(int id);

    @Deprecated
    byte getData();

    @Deprecated
    void setData(byte data);

    @Deprecated
    boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);

    Block getRelative(BlockFace face);

    Block getRelative(int modX, int modY, int modZ);

    BlockState getState();
}
