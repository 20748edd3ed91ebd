// Stand-in host (Minecraft 1.8 server): a block position of a CraftWorld.
package org.bukkit.craftbukkit.v1_8_R1.block;

import java.util.Objects;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Chunk getChunk() {
        return world.getChunkAt(getLocation());
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Material getType() {
        return Material.getMaterial(getTypeId());
    }

    @Override
    public void setType(Material type) {
        setTypeId(type.getId());
    }

    @Override
    public int getTypeId() {
        return world.getTypeId(x, y, z);
    }

    @Override
    public boolean setTypeId(int id) {
        world.set(x, y, z, id, 0);
        return true;
    }

    @Override
    public byte getData() {
        return (byte) world.getData(x, y, z);
    }

    @Override
    public void setData(byte data) {
        world.set(x, y, z, getTypeId(), data);
    }

    @Override
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        // applyPhysics is ignored, so no neighbour gets a physics update, unlike CraftBukkit when
        // it is true.
        world.set(x, y, z, type, data);
        return true;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return new CraftBlock(world, x + modX, y + modY, z + modZ);
    }

    @Override
    public BlockState getState() {
        Material type = getType();
        // Only chests get their own state class here. CraftBukkit also gives signs, furnaces and
        // other tile blocks their own.
        return type == Material.CHEST || type == Material.TRAPPED_CHEST ? new CraftChest(this) : new CraftBlockState(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftBlock && ((CraftBlock) obj).world == world && ((CraftBlock) obj).x == x && ((CraftBlock) obj).y == y && ((CraftBlock) obj).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, y, z);
    }

    @Override
    public String toString() {
        return "CraftBlock{" + world.getName() + "," + x + "," + y + "," + z + "=" + getType() + "}";
    }
}
