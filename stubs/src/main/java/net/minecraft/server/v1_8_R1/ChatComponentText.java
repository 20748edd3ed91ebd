// Stand-in host (Minecraft 1.8 server): NMS plain text chat component.
package net.minecraft.server.v1_8_R1;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
