// Stand-in host (Minecraft 1.8 server): the server console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
