// Stand-in host (Minecraft 1.8 server): a section of a configuration, with dotted paths.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

import org.bukkit.util.Vector;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    boolean isSet(String path);

    Object get(String path);

    Object get(String path, Object def);

    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    ConfigurationSection getConfigurationSection(String path);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    int getInt(String path, int def);

    double getDouble(String path);

    boolean getBoolean(String path);

    List<?> getList(String path);

    List<String> getStringList(String path);

    Vector getVector(String path);
}
