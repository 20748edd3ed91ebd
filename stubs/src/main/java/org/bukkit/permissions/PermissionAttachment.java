// Stand-in host (Minecraft 1.8 server): permissions a plug-in sets on a player; they count at once.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PermissionAttachment {
    private final Plugin plugin;
    private final Player permissible;
    private final Map<String, Boolean> permissions = new LinkedHashMap<>();

    /**
     * Bukkit throws here when the plugin is null or disabled, but this stub checks nothing.
     */
    public PermissionAttachment(Plugin plugin, Player permissible) {
        this.plugin = plugin;
        this.permissible = permissible;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Map<String, Boolean> getPermissions() {
        return new LinkedHashMap<>(permissions);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(), value);
    }

    public boolean remove() {
        permissible.removeAttachment(this);
        return true;
    }
}
