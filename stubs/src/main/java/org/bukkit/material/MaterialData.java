// Stand-in host (Minecraft 1.8 server): a material with its data value.
package org.bukkit.material;

import org.bukkit.Material;

/**
 * Lacks Bukkit's equals and hashCode, so instances compare by identity.
 */
public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public byte getData() {
        return data;
    }

    @Deprecated
    public void setData(byte data) {
        this.data = data;
    }

    @Override
    public MaterialData clone() {
        return new MaterialData(type, data);
    }
}
