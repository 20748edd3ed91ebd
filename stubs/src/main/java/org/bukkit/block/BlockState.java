// Stand-in host (Minecraft 1.8 server): a snapshot of a block, written back by update().
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {
    Block getBlock();

    World getWorld();

    Location getLocation();

    int getX();

    int getY();

    int getZ();

    Material getType();

    void setType(Material type);

    MaterialData getData();

    void setData(MaterialData data);

    boolean update();

    boolean update(boolean force);
}
