// Stand-in host (Minecraft 1.8 server): a plug-in loaded from its jar; its files live in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader classLoader;
    private boolean enabled;

    /** Called by the host before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.classLoader = classLoader;
        // Fixed relative to the working directory, while Bukkit's loader places it beside the jar.
        this.dataFolder = new File("plugins", description.getName());
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        // Shares the server's logger, unlike Bukkit, which gives each plugin its own logger
        // prefixed with its name.
        return server.getLogger();
    }

    public PluginCommand getCommand(String name) {
        return ((org.bukkit.craftbukkit.v1_8_R1.CraftServer) server).getPluginCommand(name, this);
    }

    /** Read from this plug-in's own jar only. */
    @Override
    public InputStream getResource(String filename) {
        try {
            URL url = classLoader instanceof URLClassLoader ? ((URLClassLoader) classLoader).findResource(filename) : classLoader.getResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void saveResource(String resourcePath, boolean replace) {
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + getName());
        }
        File out = new File(dataFolder, resourcePath);
        out.getParentFile().mkdirs();
        try (InputStream input = in) {
            // An existing file is skipped silently here, while Bukkit logs a warning.
            if (replace || !out.exists()) {
                Files.copy(input, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            getLogger().severe("Could not save " + out.getName() + " to " + out + ": " + e);
        }
    }

    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
