/*
 * Makes a player-head item whose owner is the name looked up from the UUID.
 */
package br.com.mivevik.skywars.api;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCreator {

    /** The head of the player with this id. */
    public static ItemStack itemFromUuid(UUID id) {
        // PLAYER's ordinal is 3, the damage value of a player head.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(Bukkit.getOfflinePlayer(id).getName());
        item.setItemMeta(meta);
        return item;
    }
}
