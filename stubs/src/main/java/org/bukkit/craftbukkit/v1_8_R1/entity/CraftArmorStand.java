// Stand-in host (Minecraft 1.8 server): an armour stand.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class CraftArmorStand extends CraftEntity implements ArmorStand {
    private boolean gravity = true;
    private boolean visible = true;
    private boolean small;

    public CraftArmorStand(CraftWorld world, Location location) {
        super(world, location, EntityType.ARMOR_STAND);
    }

    /**
     * Only stores the flag here, while on the server turning gravity off keeps the stand from
     * falling.
     */
    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setSmall(boolean small) {
        this.small = small;
    }
}
