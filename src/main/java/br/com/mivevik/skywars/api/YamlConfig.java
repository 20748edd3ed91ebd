/*
 * Wraps one YAML file inside a data folder as a Bukkit FileConfiguration. The constructor builds
 * the file name from the given name plus a stored suffix and loads the file. Callers then read it
 * through getConfig, fill missing keys with addDefault or addDefaults (each of which writes to
 * disk), and persist other changes with save. The file and folder helpers create, reset or delete
 * the file, its folder and subfolders. A static initializer fills a lookup table of numbers, then
 * uses it to build the suffix and the two exception texts.
 */
package br.com.mivevik.skywars.api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

class YamlConfig {

    /**
     * The file is a child of pluginDataFolder; both are fixed at construction.
     */
    private File file;
    private File pluginDataFolder;

    private FileConfiguration config;

    private String name;

    public FileConfiguration getConfig() {
        return config;
    }

    public void deleteFile() {
        file.delete();
    }

    public void reset() {
        // Leaves the in-memory config as it was, so getConfig still shows the old values until
        // reload is called.
        deleteFile();

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        // Swaps in a new config object, so references obtained earlier from getConfig keep the old
        // one.
        config = YamlConfiguration.loadConfiguration(file);
    }


    private static String[] messages;
    private static int[] constants;

    static {
        // The constants must exist first, because initMessages reads them for the array size, the
        // indices and the starting index in decodeXor.
        initConstants();
        initMessages();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 8;

    }

    private static void initMessages() {
        // constants[3] is 3, giving slots 0 to 2 for the suffix and the two exception messages.
        messages = new String[constants[3]];
        messages[constants[0]] = decodeXor("", "");
        messages[constants[1]] = decryptDes("", "");
        messages[constants[2]] = decodeXor("", "");
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decodeXor(String encodedKey, String keyupd) {
        encodedKey = new String(Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] decodedChars = keyupd.toCharArray();
        int idx = constants[0];
        for (char c : encodedKey.toCharArray()) {
            decodedString.append((char) (c ^ decodedChars[idx % decodedChars.length]));
            idx++;
        }
        return String.valueOf(decodedString);
    }

    // Decrypts Base64 DES text with a key derived from the digest of the given key string
    private static String decryptDes(String encrypted, String key) {
        try {
            // The digest is cut to 8 bytes (constants[4]), the DES key length.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher des = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            des.init(constants[2], keySpec);
            return new String(des.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure yields null, so that message slot holds null.
            e.printStackTrace();
        }
        return null;
    }




    public void save() {
        try {
            this.config.save(file);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public void addDefault(String key, String value) {
        if(isNull(config.getString(key))) {
            config.set(key, value);

            try {
                this.config.save(file);
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void addDefaults(Map<String, Object> defaults) {
        for(String key : defaults.keySet()) {
            // Only keys that are absent get set, and the file is saved after each one, so three
            // missing keys mean three writes.
            if(!isNull(config.get(key))) continue;
            config.set(key, defaults.get(key));

            try {
                this.config.save(file);
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void createConfig() {
        // Uses mkdir, so only the last folder level is created; an existing file is left
        // untouched.
        if(isZero(file.exists() ? 1 : 0)) {
            if(isZero(pluginDataFolder.exists() ? 1 : 0)) {
                pluginDataFolder.mkdir();
            } try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void createSubDirectory(String name) throws IOException {
        if(isZero(pluginDataFolder.exists() ? 1 : 0)) {
            // Fails when the data folder is missing, and below when the subfolder already exists.
            throw new IOException(messages[constants[1]]);
        }

        File file = new File(this.pluginDataFolder, name);

        if(isNonZero(file.exists() ? 1 : 0)) {
            throw new IOException(messages[constants[2]]);
        }

        file.mkdir();
    }

    public boolean contains(String path) {
        return this.config.contains(path);
    }

    private static boolean isZero(int inp2) {
        return inp2 == 0;
    }

    private static boolean isNonZero(int inp2) {
        return inp2 != 0;
    }

    public void deleteParentDir() {
        // Removes the whole data folder, config file included, without throwing.
        FileUtils.deleteQuietly(this.getDirectory());
    }


    public void wipeDirectory() {
        FileUtils.deleteQuietly(this.getDirectory());
        // Recreates the folder empty; the config file is not recreated.
        this.pluginDataFolder.mkdir();
    }

    public String getName() {
        return name;
    }

    public File getDirectory() {
        return pluginDataFolder;
    }

    public File getFile() {
        return file;
    }

    public YamlConfig(File file, String name) {
        // The stored name includes the suffix, so getName returns it with the suffix.
        this.name = name + messages[constants[0]];
        this.file = new File(file, this.name);
        this.pluginDataFolder = file;

        this.config = YamlConfiguration.loadConfiguration(this.file);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
