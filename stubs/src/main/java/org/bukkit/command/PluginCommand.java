// Stand-in host (Minecraft 1.8 server): a command declared in a plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    /** A false result sends the usage text, as the server does. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owningPlugin.isEnabled() || executor == null) {
            return false;
        }
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }
}
