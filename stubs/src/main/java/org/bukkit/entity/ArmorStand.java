// Stand-in host (Minecraft 1.8 server): an armour stand, used by the plug-ins as a hologram line.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    void setGravity(boolean gravity);

    void setVisible(boolean visible);

    void setSmall(boolean small);
}
