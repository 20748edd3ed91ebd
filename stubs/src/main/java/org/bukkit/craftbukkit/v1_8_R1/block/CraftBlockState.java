// Stand-in host (Minecraft 1.8 server): the type and data of a block, taken when the state was asked for.
package org.bukkit.craftbukkit.v1_8_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.material.MaterialData;

public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private Material type;
    private MaterialData data;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
        this.data = new MaterialData(type, block.getData());
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public World getWorld() {
        return block.getWorld();
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public int getX() {
        return block.getX();
    }

    @Override
    public int getY() {
        return block.getY();
    }

    @Override
    public int getZ() {
        return block.getZ();
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public MaterialData getData() {
        return data.clone();
    }

    @Override
    public void setData(MaterialData data) {
        // There is no check that the data class fits the type, unlike CraftBukkit, which throws
        // IllegalArgumentException on a mismatch.
        this.data = data.clone();
    }

    @Override
    public boolean update() {
        return update(false);
    }

    /** Writes the state's type and data back to the block. */
    @Override
    public boolean update(boolean force) {
        if (!force && block.getType() != type) {
            return false;
        }
        block.setTypeIdAndData(type.getId(), data.getData(), true);
        return true;
    }
}
