// Stand-in host (Minecraft 1.8 server): NMS chat component.
package net.minecraft.server.v1_8_R1;

public interface IChatBaseComponent {
    String getText();
}
