package br.com.mivevik.skywars.api.nms;

import org.bukkit.Sound;

/**
 * The sounds the plug-in plays, by their 1.8 names.
 */
public enum SoundsAPI {
    CHEST_OPEN, CLICK, ENDERDRAGON_GROWL, ENDERMAN_TELEPORT, LEVEL_UP, NOTE_PLING, ORB_PICKUP, WITHER_SPAWN;

    public Sound bukkitSound() {
        return Sound.valueOf(name());
    }
}
