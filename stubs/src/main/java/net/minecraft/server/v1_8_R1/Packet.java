// Stand-in host (Minecraft 1.8 server): NMS packet sent to a client.
package net.minecraft.server.v1_8_R1;

public interface Packet {
}
