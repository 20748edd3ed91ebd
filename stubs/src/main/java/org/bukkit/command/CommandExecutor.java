// Stand-in host (Minecraft 1.8 server): runs a plug-in's command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
