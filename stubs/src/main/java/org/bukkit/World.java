// Stand-in host (Minecraft 1.8 server): a world, only the members the plug-ins call.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's World, this extends neither Metadatable nor PluginMessageRecipient, so worlds
 * here carry no metadata.
 */
public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Chunk getChunkAt(Location location);

    Location getSpawnLocation();

    long getTime();

    void setTime(long time);

    List<Player> getPlayers();

    List<Entity> getEntities();

    Entity spawnEntity(Location location, EntityType type);

    <T extends Entity> T spawn(Location location, Class<T> type);

    void playEffect(Location location, Effect effect, int data);

    <T> void playEffect(Location location, Effect effect, T data);

    org.bukkit.entity.Item dropItemNaturally(Location location, org.bukkit.inventory.ItemStack item);

    java.io.File getWorldFolder();

    int getMaxHeight();

    void save();
}
