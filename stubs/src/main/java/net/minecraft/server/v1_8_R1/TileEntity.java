// Stand-in host (Minecraft 1.8 server): NMS tile entity; w() gives its block type.
package net.minecraft.server.v1_8_R1;

public class TileEntity {
    private final Block block;

    public TileEntity(Block block) {
        this.block = block;
    }

    public Block w() {
        return block;
    }
}
