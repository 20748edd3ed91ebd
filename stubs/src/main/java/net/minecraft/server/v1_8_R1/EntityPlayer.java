// Stand-in host (Minecraft 1.8 server): NMS player behind a CraftPlayer.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class EntityPlayer {
    public final PlayerConnection playerConnection;
    public int ping;

    public EntityPlayer(CraftPlayer player) {
        this.playerConnection = new PlayerConnection(player);
    }
}
