// Stand-in host (Minecraft 1.8 server): NMS connection to a client: titles are kept on the player, action bar text is printed.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /**
     * Unlike the server, which sends every packet to the client, this stub drops other packet
     * kinds and the fade times.
     */
    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutTitle) {
            PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
            String text = title.text == null ? null : title.text.getText();
            if (title.action == EnumTitleAction.TITLE) {
                player.setTitle(text, null, -1);
            } else if (title.action == EnumTitleAction.SUBTITLE) {
                player.setTitle(null, text, -1);
            } else if (title.action == EnumTitleAction.TIMES) {
                player.setTitle(null, null, title.stay);
            }
        } else if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat chat = (PacketPlayOutChat) packet;
            if (chat.position == 2) {
                ((org.bukkit.craftbukkit.v1_8_R1.CraftServer) player.getServer()).print("[" + player.getName() + " action bar] " + chat.text.getText());
            } else {
                player.sendMessage(chat.text.getText());
            }
        }
    }
}
