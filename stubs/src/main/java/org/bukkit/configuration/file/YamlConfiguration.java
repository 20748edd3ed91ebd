// Stand-in host (Minecraft 1.8 server): YAML configuration through SnakeYAML; Location and Vector are
// written as maps tagged "==" and read back as objects.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Besides FileNotFoundException and NoSuchFileException, which leave the configuration
            // empty, every exception, runtime ones too, is caught; Bukkit catches only IOException
            // and InvalidConfigurationException.
            config.load(file);
        } catch (FileNotFoundException | NoSuchFileException e) {
            // a missing file gives an empty configuration
        } catch (Exception e) {
            // Logs only when a server is set; Bukkit calls its logger unconditionally.
            if (Bukkit.getServer() != null) {
                Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        options.setAllowUnicode(true);
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(options), options);
        String dump = yaml.dump(plain(this));
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object root;
        try {
            // Comment lines at the top of the file are dropped; Bukkit keeps them as the header
            // and writes them back on save.
            root = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
        map.clear();
        if (root instanceof Map) {
            fill(this, (Map<?, ?>) root);
        } else if (root != null) {
            throw new InvalidConfigurationException("Top level is not a map", null);
        }
    }

    private static void fill(MemorySection section, Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map && !((Map<?, ?>) value).containsKey("==")) {
                fill(section.createSection(key), (Map<?, ?>) value);
            } else {
                section.set(key, restore(value));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object restore(Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(restore(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), restore(entry.getValue()));
            }
            Object type = map.get("==");
            // Only Location and Vector are rebuilt; any other map tagged "==" stays a plain map,
            // where Bukkit rebuilds each registered class.
            if ("org.bukkit.Location".equals(type)) {
                return Location.deserialize(map);
            }
            if ("Vector".equals(type) || "org.bukkit.util.Vector".equals(type)) {
                return Vector.deserialize(map);
            }
            return map;
        }
        return value;
    }

    private static Object plain(Object value) {
        if (value instanceof MemorySection) {
            Map<String, Object> map = new LinkedHashMap<>();
            MemorySection section = (MemorySection) value;
            for (String key : section.getKeys(false)) {
                map.put(key, plain(section.get(key)));
            }
            return map;
        }
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("==", value instanceof Vector ? "Vector" : value.getClass().getName());
            for (Map.Entry<String, Object> entry : ((ConfigurationSerializable) value).serialize().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return map;
        }
        return value;
    }
}
