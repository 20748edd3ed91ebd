// Stand-in host (Minecraft 1.8 server): the console; what it is sent is printed as "[console] ...".
package org.bukkit.craftbukkit.v1_8_R1;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

/**
 * Prints each message as a "[console]" line. Unlike the server's console, hasPermission is true
 * even for permissions whose default is false.
 */
public class CraftConsole implements ConsoleCommandSender {
    private final CraftServer server;

    public CraftConsole(CraftServer server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[console] " + message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
