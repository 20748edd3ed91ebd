// Stand-in host (Minecraft 1.8 server): an online player, only the members the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();

    void setDisplayName(String name);

    void setPlayerListName(String name);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    void playSound(Location location, Sound sound, float volume, float pitch);

    float getExp();

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    int getFoodLevel();

    void setFoodLevel(int value);

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void setTotalExperience(int exp);

    PermissionAttachment addAttachment(Plugin plugin);

    void removeAttachment(PermissionAttachment attachment);

    Spigot spigot();

    /** The Spigot additions to the player. */
    class Spigot {
        public void respawn() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
