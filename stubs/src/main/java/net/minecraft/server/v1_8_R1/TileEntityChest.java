// Stand-in host (Minecraft 1.8 server): NMS chest tile entity.
package net.minecraft.server.v1_8_R1;

public class TileEntityChest extends TileEntity {
    public TileEntityChest(Block block) {
        super(block);
    }
}
