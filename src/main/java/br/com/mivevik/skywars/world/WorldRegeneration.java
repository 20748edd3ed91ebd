/*
 * Rebuilds Bukkit worlds from template folders. copyWorld unloads the template and the target,
 * clears the target folder through deleteWorld, copies the template's files recursively while
 * skipping the names in stringConstants, then reloads both worlds with an empty-world generator.
 * unloadWorld first moves any players to the spawn of the server's first world, because Bukkit
 * will not unload a world that still has players in it. Every numeric and string constant comes
 * from the intConstants and stringConstants arrays, which the static block at the end fills before
 * any method runs.
 */
package br.com.mivevik.skywars.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

public class WorldRegeneration
{
    /**
     * save is passed straight to Bukkit.unloadWorld. The unload is requested even when the world
     * is not loaded, and its result is ignored.
     */
    public static void unloadWorld(String worldName, boolean save)
    {
        World world = Bukkit.getWorld(worldName);
        if (isNotNull(world))
        {
            // Index 0 picks the first world in Bukkit's list. If worldName is that same world, its
            // players are teleported within it.
            World mainWorld = Bukkit.getWorlds().get(intConstants[0]);
            for (Player player : world.getPlayers())
            {
                player.teleport(mainWorld.getSpawnLocation());
            }
        }
        Bukkit.unloadWorld(worldName, save);
    }
    
    public static void unloadWorld(String worldName)
    {
        // intConstants[1] is 1, so this overload always saves the world while unloading it.
        WorldRegeneration.unloadWorld(worldName, intConstants[1]!=0);
    }
    
    private static String decryptDes(String msg, String senha)
    {
        try {
            // The password's 16-byte MD5 digest is cut to its first 8 bytes, which is the key
            // length DES takes.
            SecretKeySpec chave = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(senha.getBytes(StandardCharsets.UTF_8)), intConstants[4]),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE. The Base64 text is decoded to bytes before
            // decryption, and any failure prints the trace and yields null.
            cipher.init(2, chave);
            byte[] textDecrypto = cipher.doFinal(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)));
            return new String(textDecrypto, StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptBlowfish(String msg, String senha)
    {
        try {
            // Unlike the DES variant, the whole 16-byte MD5 digest serves as the Blowfish key.
            SecretKeySpec chave = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(senha.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, chave);
            byte[] textDecrypto = cipher.doFinal(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)));
            return new String(textDecrypto, StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static void deleteWorld(String worldName)
    {
        unloadWorld(worldName);
        
        File copyFolder = getWorldFolder(worldName);
        deleteFolder(copyFolder);
    }
    
    public static World copyWorld(String copyWorld, String worldName)
    {
        unloadWorld(copyWorld);
        unloadWorld(worldName);
        // The target was just unloaded, so deleteWorld's own unload finds nothing loaded before it
        // clears the folder of stale files.
        deleteWorld(worldName);
        
        File copyFolder = getWorldFolder(copyWorld);
        File newWorldFolder = getWorldFolder(worldName);

        copyWorldFolder(copyFolder, newWorldFolder);
        // Both worlds were unloaded above, so the template is reloaded as well as the copy, but
        // only the copy is returned.
        loadWorld(copyWorld);
        return loadWorld(worldName);
    }
    
    public static void copyWorldFolder(File origins, File destination)
    {
        try {
            // file names that are not copied
            List<String> skipList = new ArrayList<>(Arrays.asList(stringConstants));
            // This check runs at every level of the recursion, so a listed name is excluded at any
            // depth, whether it names a file or a whole subfolder.
            if (skipList.contains(origins.getName())) {
                return;
            }
            
            if(origins.isDirectory()) {
                if(!destination.exists())
                    destination.mkdirs();
                
                // requireNonNull turns an unreadable directory into an exception. The catch below
                // prints it and abandons only this recursive branch, while the caller's loop goes
                // on.
                String files[] = Objects.requireNonNull(origins.list());
                for(String file : files) {
                    File srcFile = new File(origins, file);
                    File destFile = new File(destination, file);
                    
                    copyWorldFolder(srcFile, destFile);
                }
            } else {
                InputStream in = new FileInputStream(origins);
                OutputStream out = new FileOutputStream(destination);
                
                // Files are streamed in 1024-byte chunks, and an existing destination file is
                // overwritten.
                byte[] buffer = new byte[intConstants[3]];
                
                int length;
                while((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                
                in.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static int deleteFolder(File folder)
    {
        // Counts each successful delete() made while walking folder and adds the counts returned
        // for subdirectories. A missing folder gives 0.
        int deleteds = intConstants[0];
        if(folder.exists())
        {
            File[] files = folder.listFiles();
            if(isNotNull(files))
            {
                for(File file : files)
                {
                    if(file.isDirectory())
                    {
                        deleteds += deleteFolder(file);
                    } else {
                        if(file.delete())
                        {
                            ++deleteds;
                        }
                    }
                }
            } else {
                // listFiles returns null when folder is not a directory, so a plain file passed in
                // is deleted here.
                if(folder.delete())
                {
                    ++deleteds;
                }
            }
        }
        return deleteds;
    }
    
    public static World loadWorld(String worldName)
    {
        // createWorld loads an existing world folder or creates a new one, using
        // EmptyWorldGenerator for any chunks it must generate.
        WorldCreator emptyWorldCreator = new WorldCreator(worldName);
        emptyWorldCreator.generator(new EmptyWorldGenerator());
        return emptyWorldCreator.createWorld();
    }
    
    public static File getWorldFolder(String worldName)
    {
        return new File(Bukkit.getWorldContainer(), worldName);
    }
    
    private static boolean isNotNull(Object object)
    {
        return object != null;
    }
    
    private static boolean isZero(int value)
    {
        return value == 0;
    }
    
    private static boolean isNonZero(int value)
    {
        return value != 0;
    }
    
    private static boolean isPositive(int value)
    {
        return value > 0;
    }
    
    private static boolean isLess(int value, int limit)
    {
        return value < limit;
    }
    
    /**
     * Names that copyWorldFolder never copies. It holds two entries decrypted at class load, and
     * an entry is null if its decryption fails.
     */
    private static String[] stringConstants;
    
    private static void initStringConstants()
    {
        stringConstants = new String[intConstants[2]];
        
        stringConstants[0] = decryptDes("gKWhMiFi7PU=", "FQhNi");
        stringConstants[1] = decryptBlowfish("F2AmMC1Q3QoaPYSCdRotog==", "EXRUv");
    }
    
    private static int[] intConstants;
    
    private static void initIntConstants()
    {
        // Index 0 serves as zero and as the first-world index, 1 as the save flag, 2 as the
        // skip-list size, 3 as the copy buffer size, and 4 as the DES key length.
        intConstants = new int[5];
        
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 1024;
        intConstants[4] = 8;
    }
    
    static
    {
        // The order matters, because initStringConstants sizes its array from intConstants[2] and
        // the decrypt helpers read intConstants[4].
        initIntConstants();
        initStringConstants();
    }
}
