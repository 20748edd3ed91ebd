// Stand-in host (Minecraft 1.8 server): what a plugin.yml says (name, main, version, commands).
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;

public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands;

    public PluginDescriptionFile(String name, String version, String main, Map<String, Map<String, Object>> commands) {
        // Kept as given, while Bukkit replaces spaces in the name with underscores.
        this.name = name;
        this.version = version;
        this.main = main;
        this.commands = commands == null ? Collections.emptyMap() : commands;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
