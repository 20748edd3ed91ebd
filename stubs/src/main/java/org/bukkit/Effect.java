// Stand-in host (Minecraft 1.8 server): world effects; effects are not rendered.
package org.bukkit;

public enum Effect {
    HAPPY_VILLAGER, STEP_SOUND
}
