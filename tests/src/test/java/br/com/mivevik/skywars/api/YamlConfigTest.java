/*
 * Saves a value into a YamlConfig, merges defaults and reloads, then wipes the folder that holds
 * the file.
 */
package br.com.mivevik.skywars.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

/** The settings file of an arena: defaults fill only what is missing; wiping empties a folder that holds files. */
class YamlConfigTest {

    @Test
    void defaultsKeepSetValuesAndWipingEmptiesAFullFolder() throws Exception {
        File folder = new File("yamlconfig");
        // Deleting and recreating the folder keeps a file left by an earlier run from affecting
        // the test.
        FileUtils.deleteQuietly(folder);
        folder.mkdirs();
        YamlConfig config = new YamlConfig(folder, "arena.yml");
        config.getConfig().set("radius", 30);
        config.save();

        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("radius", 10);
        defaults.put("mode", "Normal");
        config.addDefaults(defaults);
        config.reload();
        // The saved radius 30 beats the default 10, while the missing mode is filled with
        // "Normal".
        assertEquals(30, config.getConfig().getInt("radius"));
        assertEquals("Normal", config.getConfig().getString("mode"));

        config.wipeDirectory();
        assertTrue(folder.isDirectory());
        // Wiping removes the file but keeps the folder itself.
        assertEquals(0, folder.list().length);
    }
}
