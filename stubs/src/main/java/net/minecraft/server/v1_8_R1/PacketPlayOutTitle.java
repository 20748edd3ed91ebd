// Stand-in host (Minecraft 1.8 server): NMS title packet: a title, a subtitle, or the fade in, stay and fade out times in ticks.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle implements Packet {
    final EnumTitleAction action;
    final IChatBaseComponent text;
    final int stay;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.stay = stay;
    }
}
