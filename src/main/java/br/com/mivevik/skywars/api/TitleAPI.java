/*
 * Sends a title and a subtitle to a player by building server-internal packet objects through
 * reflection and writing them to that player's connection. A static initializer fills an index
 * table and then a string table. Every class, method and field name used in the reflection is read
 * from that string table, so both tables must be filled before any other method runs. sendTitle
 * builds two packets and passes each to sendPacket, which reaches the connection through the
 * player's handle. getNMSClass resolves each short class name against the running server's version
 * package.
 */
package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.api.nms.RexAPI;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TitleAPI {

    // Decoded strings used for the reflective NMS lookups
    private static String[] strings;
    // Index table into the strings array
    private static int[] constants;

    static
    {
        // Must run before initStrings, which sizes and indexes its array through constants; if the
        // order were swapped, constants would still be null.
        initConstants();
        initStrings();
    }

    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut,
            String title, String subtitle)
    {
        try
        {
            String version = RexAPI.getVersion();
            String skippedVersion = strings[constants[5]];
            // Titles are only sent when the server version differs from the skipped one
            if (!version.equals(skippedVersion))
            {
                Object titleObj;

                // Takes the first declared nested class of the looked-up type and uses its static
                // method that takes one String to build the chat component.
                Class<?> iChatBaseComponentClass2 = getNMSClass(strings[constants[6]]).getDeclaredClasses()[constants[0]];
                Method chatCompMethod = iChatBaseComponentClass2.getMethod(strings[constants[7]], String.class);
                // The receiver is null because the method is static; the raw title is placed
                // between two fixed string-table entries before the component is built.
                titleObj = chatCompMethod.invoke(null, strings[constants[8]] + title + strings[constants[9]]);

                // Looks up a constructor taking a nested-class value, a component, and three ints
                // that receive fadeIn, stay and fadeOut in that order.
                Constructor<?> composedTitleClass = getNMSClass(strings[constants[10]])
                        .getConstructor(getNMSClass(strings[constants[11]]).getDeclaredClasses()[constants[0]],
                                getNMSClass(strings[constants[12]]), int.class, int.class, int.class);
                // The first argument is a static field read from a nested class, so get is given
                // null as its receiver.
                Object tPacket = composedTitleClass.newInstance(
                        getNMSClass(strings[constants[13]]).getDeclaredClasses()[constants[0]].getField(strings[constants[14]]).get(null), titleObj,
                        fadeIn, stay, fadeOut);

                Object subtitleObj;

                // Repeats the title steps for the subtitle with separate string-table entries,
                // giving a second, independent packet.
                Class<?> iChatBaseComponentClass = getNMSClass(strings[constants[15]]).getDeclaredClasses()[constants[0]];
                Method chatCompMethod2 = iChatBaseComponentClass.getMethod(strings[constants[16]], String.class);
                subtitleObj = chatCompMethod2.invoke(null, strings[constants[17]] + subtitle + strings[constants[18]]);

                Constructor<?> composedSubclass = getNMSClass(strings[constants[19]])
                        .getConstructor(getNMSClass(strings[constants[20]]).getDeclaredClasses()[constants[0]],
                                getNMSClass(strings[constants[21]]), int.class, int.class, int.class);
                Object sPacket = composedSubclass.newInstance(
                        getNMSClass(strings[constants[22]]).getDeclaredClasses()[constants[0]].getField(strings[constants[23]]).get(null), subtitleObj,
                        fadeIn, stay, fadeOut);
                // Both packets are built before either is sent, so a lookup failure while building
                // the subtitle sends neither; the title always goes out first.
                sendPacket(player, tPacket);
                sendPacket(player, sPacket);
            }
        }
        catch (Exception e)
        {
            // Any reflection failure is printed and swallowed, so callers get no signal that
            // nothing was sent.
            e.printStackTrace();
        }
    }

    /**
     * Fills slots 0 to 27 of a 28-entry table, each through one of three decoders; entries 24 to
     * 27 serve sendPacket and 0 to 4 serve getNMSClass.
     */
    private static void initStrings()
    {
        strings = new String[constants[28]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptHashed("", "");
        strings[constants[2]] = decryptHashed("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptHashed("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = xorDecode("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = xorDecode("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptHashed("", "");
        strings[constants[12]] = decryptHashed("", "");
        strings[constants[13]] = xorDecode("", "");
        strings[constants[14]] = xorDecode("", "");
        strings[constants[15]] = decryptHashed("", "");
        strings[constants[16]] = decryptHashed("", "");
        strings[constants[17]] = decryptHashed("", "");
        strings[constants[18]] = decryptDes("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptHashed("", "");
        strings[constants[21]] = xorDecode("", "");
        strings[constants[22]] = decryptHashed("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[24]] = decryptHashed("", "");
        strings[constants[25]] = decryptDes("", "");
        strings[constants[26]] = xorDecode("", "");
        strings[constants[27]] = decryptDes("", "");
    }

    /**
     * Every entry holds its own index, so constants[k] equals k; the extra last entry, 28, gives
     * the size of the string table.
     */
    private static void initConstants() {
        constants = new int[29];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
        constants[15] = 15;
        constants[16] = 16;
        constants[17] = 17;
        constants[18] = 18;
        constants[19] = 19;
        constants[20] = 20;
        constants[21] = 21;
        constants[22] = 22;
        constants[23] = 23;
        constants[24] = 24;
        constants[25] = 25;
        constants[26] = 26;
        constants[27] = 27;
        constants[28] = 28;
    }

    /**
     * Hashes the key and keeps the first 8 bytes as the DES key, since DES keys are 8 bytes long.
     * Mode 2 is Cipher.DECRYPT_MODE. The input is Base64-decoded, decrypted and read as UTF-8. On
     * failure it prints the trace and returns null.
     */
    private static String decryptDes(String in, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptDes, but uses the whole digest as the key without truncating it.
     */
    private static String decryptHashed(String in, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void sendPacket(Player player, Object packet) {
        try {
            // Calls a no-argument method on the player to get its handle, reads the connection
            // field from it, then calls the send method whose parameter type is looked up by name.
            // Failures here are dropped without any output.
            Object handle = player.getClass().getMethod(strings[constants[24]]).invoke(player);
            Object playerConnection = handle.getClass().getField(strings[constants[25]]).get(handle);
            playerConnection.getClass().getMethod(strings[constants[26]], getNMSClass(strings[constants[27]])).invoke(playerConnection, packet);
        } catch (Exception e) {
        }
    }

    public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
        // Takes the package name of the server implementation class, rewrites and splits it, keeps
        // element 3, then appends entry 3. Entry 4 is added in front to form the fully qualified
        // class name.
        String versionPackage = Bukkit.getServer().getClass().getPackage().getName()
                        .replace(strings[constants[0]], strings[constants[1]]).split(strings[constants[2]])[constants[3]]
                + strings[constants[3]];
        String className = strings[constants[4]] + versionPackage + name;
        return Class.forName(className);
    }

    /**
     * Base64-decodes the text, then XORs each char with the key char at its position modulo the
     * key length; with a 3-char key, the fifth char (i = 4) uses keyChars[1].
     */
    private static String xorDecode(String line, String key) {
        line = new String(Base64.getDecoder().decode(line.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder chars = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = constants[0];
        for (char j : line.toCharArray())
        {
            chars.append((char) (j ^ keyChars[i % keyChars.length]));
            ++i;
        }
        return String.valueOf(chars);
    }

}
