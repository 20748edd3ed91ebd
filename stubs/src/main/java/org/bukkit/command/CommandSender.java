// Stand-in host (Minecraft 1.8 server): who sends a command and receives messages.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String[] messages);

    String getName();

    Server getServer();

    boolean isOp();

    boolean hasPermission(String name);
}
