// Stand-in host (Minecraft 1.8 server): an armour stand, used by the plug-ins as a hologram line.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    boolean hasGravity();

    void setGravity(boolean gravity);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isSmall();

    void setSmall(boolean small);
}
