// Stand-in host (Minecraft 1.8 server): NMS block position.
package net.minecraft.server.v1_8_R1;

public class BlockPosition {
    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(double x, double y, double z) {
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
