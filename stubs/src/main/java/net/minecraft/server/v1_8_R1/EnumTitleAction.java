// Stand-in host (Minecraft 1.8 server): NMS what a title packet carries.
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
    TITLE, SUBTITLE, TIMES, CLEAR, RESET
}
