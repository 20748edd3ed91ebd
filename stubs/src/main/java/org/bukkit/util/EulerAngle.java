// Stand-in host (Minecraft 1.8 server): an armour stand pose angle.
package org.bukkit.util;

public class EulerAngle {
    private final double x;
    private final double y;
    private final double z;

    public EulerAngle(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
