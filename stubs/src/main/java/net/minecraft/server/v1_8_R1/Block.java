// Stand-in host (Minecraft 1.8 server): NMS block type.
package net.minecraft.server.v1_8_R1;

public class Block {
    private final int id;

    public Block(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
