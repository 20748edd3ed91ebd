/*
 * Each call looks the classes up again by the version name read from the running server's package,
 * so no server version is fixed at compile time. Errors are printed; ping then gives "0".
 */
package br.com.mivevik.skywars.api.nms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Server version, ping and action bar, reached through the server's own classes by reflection.
 */
public class RexAPI {

    /** The version package of the server classes, e.g. "v1_8_R1". */
    public static String getVersion() {
        // For example, org.bukkit.craftbukkit.v1_8_R1.CraftServer splits into org, bukkit,
        // craftbukkit and v1_8_R1, so index 3 is the version.
        return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
    }

    public static boolean isAbove1_9() {
        // For "v1_8_R1" the middle part is 8, which gives false; "v1_9_R2" gives 9, which gives
        // true.
        return Integer.parseInt(getVersion().split("_")[1]) >= 9;
    }

    public static String getPing(Player player) {
        try {
            Object handle = player.getClass().getMethod("getHandle").invoke(player);
            return String.valueOf(handle.getClass().getField("ping").getInt(handle));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /** The text over the hotbar: a chat packet at position 2. */
    public static void sendActionBar(Player player, String message) {
        try {
            Object text = nms("ChatComponentText").getConstructor(String.class).newInstance(message);
            // The constructor is looked up by its exact parameter types, IChatBaseComponent and
            // byte. Position 2 puts the text over the hotbar.
            Object packet = nms("PacketPlayOutChat").getConstructor(nms("IChatBaseComponent"), byte.class).newInstance(text, (byte) 2);
            Object handle = player.getClass().getMethod("getHandle").invoke(player);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            connection.getClass().getMethod("sendPacket", nms("Packet")).invoke(connection, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static Class<?> nms(String name) throws ClassNotFoundException {
        return Class.forName("net.minecraft.server." + getVersion() + "." + name);
    }
}
