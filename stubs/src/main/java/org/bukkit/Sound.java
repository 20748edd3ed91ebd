// Stand-in host (Minecraft 1.8 server): the 1.8 sound names the plug-ins play; sounds are not rendered.
package org.bukkit;

public enum Sound {
    CHEST_OPEN, CLICK, ENDERDRAGON_GROWL, ENDERMAN_TELEPORT, LEVEL_UP, NOTE_PLING, ORB_PICKUP, WITHER_SPAWN
}
