// Stand-in host (Minecraft 1.8 server): NMS chat packet; position 2 is the action bar.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent text;
    final byte position;

    public PacketPlayOutChat(IChatBaseComponent text, byte position) {
        this.text = text;
        this.position = position;
    }
}
