// Stand-in host (Minecraft 1.8 server): NMS world behind a CraftWorld; block actions (chest lid animations) are seen by players only.
package net.minecraft.server.v1_8_R1;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;

public class WorldServer {
    private final CraftWorld world;

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    public TileEntity getTileEntity(BlockPosition position) {
        int id = world.getTypeId(position.getX(), position.getY(), position.getZ());
        return id == Material.CHEST.getId() || id == Material.TRAPPED_CHEST.getId() ? new TileEntityChest(new Block(id)) : null;
    }

    public void playBlockAction(BlockPosition position, Block block, int action, int param) {
    }
}
