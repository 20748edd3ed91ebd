// Stand-in host (Minecraft 1.8 server): a 3D vector, stored in YAML as a map tagged "Vector".
package org.bukkit.util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class Vector implements Cloneable, ConfigurationSerializable {
    private double x;
    private double y;
    private double z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector add(Vector other) {
        x += other.x;
        y += other.y;
        z += other.z;
        return this;
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }

    /**
     * Compares the components exactly, unlike Bukkit, which counts differences below a small
     * epsilon as equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Vector && ((Vector) obj).x == x && ((Vector) obj).y == y && ((Vector) obj).z == z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("x", x);
        map.put("y", y);
        map.put("z", z);
        return map;
    }

    /**
     * A missing key throws here, whereas Bukkit leaves that component at 0.
     */
    public static Vector deserialize(Map<String, Object> map) {
        return new Vector(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
    }
}
