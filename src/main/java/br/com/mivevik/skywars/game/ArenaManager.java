/*
 * Keeps the server's SkyWars state: loaded arenas, lobby spawn points, per-player lobby
 * scoreboards and chest settings per arena mode. The constructor reads arenas and lobby points
 * from the plugin's data folder, starts two repeating tasks that refresh the lobby scoreboards,
 * and then re-runs the join routine for every player already online. Players move between a lobby
 * scoreboard held here and a game scoreboard held by their arena: setGameScore hands a player over
 * to the arena, and quit and teleportLobby hand them back. Player visibility is limited to players
 * in the same world by pairing hideWorld with showWorld.
 */
package br.com.mivevik.skywars.game;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.nms.TagAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.api.player.Tag;
import br.com.mivevik.skywars.api.scoreboard.Board;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.chest.ChestType;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.lobbyinfo.LobbyManager;
import br.com.mivevik.skywars.game.ranked.Ranked;
import br.com.mivevik.skywars.game.utils.SkyIsland;
import br.com.mivevik.skywars.world.WorldRegeneration;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;

@Getter
@Setter
public class ArenaManager {

    /** Encoded string table, decoded once when the class loads. */
    private static String[] strings;

    static {
        // Every entry is read by its index elsewhere in the class, for example as YAML keys in
        // loadArenas, as permission nodes in teleportLobby and as the name placeholder in the quit
        // messages. A helper that fails leaves null in its slot.
        strings = new String[39];
        strings[0] = xorDecode("", "");
        strings[1] = desDecrypt("", "");
        strings[2] = xorDecode("", "");
        strings[3] = xorDecode("", "");
        strings[4] = xorDecode("", "");
        strings[5] = cipherDecrypt("", "");
        strings[6] = xorDecode("", "");
        strings[7] = cipherDecrypt("", "");
        strings[8] = xorDecode("", "");
        strings[9] = xorDecode("", "");
        strings[10] = desDecrypt("", "");
        strings[11] = xorDecode("", "");
        strings[12] = desDecrypt("", "");
        strings[13] = cipherDecrypt("", "");
        strings[14] = cipherDecrypt("", "");
        strings[15] = desDecrypt("", "");
        strings[16] = cipherDecrypt("", "");
        strings[17] = xorDecode("", "");
        strings[18] = xorDecode("", "");
        strings[19] = xorDecode("", "");
        strings[20] = cipherDecrypt("", "");
        strings[21] = xorDecode("", "");
        strings[22] = cipherDecrypt("", "");
        strings[23] = cipherDecrypt("", "");
        strings[24] = xorDecode("", "");
        strings[25] = desDecrypt("", "");
        strings[26] = desDecrypt("", "");
        strings[27] = xorDecode("", "");
        strings[28] = xorDecode("", "");
        strings[29] = xorDecode("", "");
        strings[30] = xorDecode("", "");
        strings[31] = xorDecode("", "");
        strings[32] = cipherDecrypt("", "");
        strings[33] = cipherDecrypt("", "");
        strings[34] = desDecrypt("", "");
        strings[35] = cipherDecrypt("", "");
        strings[36] = xorDecode("", "");
        strings[37] = xorDecode("", "");
        strings[38] = desDecrypt("", "");
    }

    /**
     * Arenas keyed by a string read from each arena file, not by arena.getName(); getPlayerArena
     * scans these values.
     */
    @Getter private HashMap<String, Arena> rooms = new HashMap<>();
    private Ranked ranked;
    private List<Location> lobbies;
    private HashMap<ArenaMode, ChestType> chests;
    /**
     * Lobby scoreboards only; a player in a game is removed from this map by setGameScore, so the
     * two timer tasks leave their game board alone.
     */
    private HashMap<Player, Board> scoreBoard = new HashMap<>();
    private HashMap<Player, List<Player>> party = new HashMap<>();
    private HashMap<String, Cage> cage = new HashMap<>();

    /**
     * Order matters: arenas and lobby points are loaded before online players go through
     * playerJoinServer, so teleportLobby can already pick a lobby point.
     */
    public ArenaManager() {
        ranked = new Ranked();
        chests = new HashMap<>();
        lobbies = new ArrayList<>();
        loadArenas();
        update();
        updateScoreTitle();
        loadLobby();
        // Insane and Ranked share one ChestType instance, while Normal gets its own.
        ChestType type = new ChestType(ArenaMode.Insane);
        chests.put(ArenaMode.Insane, type);
        chests.put(ArenaMode.Ranked, type);
        chests.put(ArenaMode.Normal, new ChestType(ArenaMode.Normal));
        for(Player p :  Bukkit.getOnlinePlayers()){
            playerJoinServer(p);
        }

    }

    /**
     * Every 5 ticks it sets all lobby boards to the next title in the list, wrapping back to 0.
     * With three titles the boards show 0, 1, 2, 0, and so on. The bounds check runs before the
     * read, so the index is always reset before it could pass the end.
     */
    public void updateScoreTitle(){
        new BukkitRunnable(){
            int i = 0;

            @Override
            public void run() {
                if(i == SkyWars.plugin.dataPack.getScoreTitle().size()) i = 0;

                for(Player p : getScoreBoard().keySet()){
                    Board b = getScoreBoard().get(p);
                    b.setTitle(SkyWars.plugin.dataPack.getScoreTitle().get(i));
                }
                i++;
            }
        }.runTaskTimer(SkyWars.plugin, 0, 5);
    }

    /**
     * Data must be loaded first, because setPlayerScore fills the lines through variable
     * replacement and teleportLobby's getTag reads the cached PlayerData. The two-way hide loop
     * makes the player invisible to everyone. The showWorld calls inside teleportLobby then reveal
     * only the players in the lobby world.
     */
    public void playerJoinServer(Player player){
        SkyWars.plugin.dataManager.load(player);
        setPlayerScore(player);
        SkyWars.plugin.boxManager.loadPlayerBox(player);

        for(Player p : Bukkit.getOnlinePlayers()){
            p.hidePlayer(player);
            player.hidePlayer(p);

        }
        teleportLobby(player);
        player.setHealth(20);
        player.setTotalExperience(0);
        SkyAPI.removeArrowBody(player);
    }

    /**
     * Removes the leaving player from every arena list and island and tells the others in the
     * arena's lobby world. Then it drops the lobby board, saves the data and evicts the cache
     * entry. Save has to run before the removal, or the cached data would be gone.
     */
    public void playerQuitServer(Player player){
        if(getPlayerArena(player) != null){
            Arena arena = getPlayerArena(player);
            if(arena.getPlayers().contains(player)) arena.getPlayers().remove(player);
            if(arena.getSpectators().contains(player)) arena.getSpectators().remove(player);
            for(SkyIsland s : arena.getArenaIsland()){
                if(s.getPlayers().contains(player)) s.getPlayers().remove(player);
            }
            arena.getScores().remove(player);
            for(Player p : arena.getLobby().getWorld().getPlayers()){
                if(p != player){
                    // strings[38] is the placeholder in the disconnect message that is replaced by
                    // the player's name.
                    p.sendMessage(SkyWars.plugin.dataPack.getDISCONECTED().replace(strings[38], player.getName()));
                }

            }
        }
        if(getScoreBoard().containsKey(player))getScoreBoard().remove(player);
        SkyWars.plugin.dataManager.save(player);
        SkyWars.plugin.dataManager.getDatas().remove(player.getUniqueId());
        SkyWars.plugin.boxManager.savePlayerBox(player);
    }

    /**
     * Works like playerQuitServer but for someone still on the server. After leaving the arena's
     * lists the player is sent back to the lobby with a fresh board and box, and no data is saved.
     */
    public void quit(Player player, Arena arena){
        if(arena.getPlayers().contains(player)) arena.getPlayers().remove(player);
        hideWorld(player);
        if(arena.getSpectators().contains(player)) arena.getSpectators().remove(player);
        for(SkyIsland s : arena.getArenaIsland()){
            if(s.getPlayers().contains(player)) s.getPlayers().remove(player);
        }
        arena.getScores().remove(player);
        for(Player p : arena.getLobby().getWorld().getPlayers()){
            if(p != player){
                p.sendMessage(SkyWars.plugin.dataPack.getDISCONECTED().replace(strings[19], player.getName()));
            }
        }
        // A name lookup that finds nobody means the player is offline, so the lobby return is
        // skipped.
        if(Bukkit.getPlayer(player.getName()) != null){
            teleportLobby(player);
           setPlayerScore(player);
           SkyWars.plugin.boxManager.loadPlayerBox(player);
        }
    }

    /*** PLAYER SCOREBOARD CONTROLLER ***/

    public void setGameScore(Player player, Arena arena){
        // This expects the player to still have a lobby board in scoreBoard. The board's sidebar
        // is cleared and the entry is dropped before a new board is built.
        getScoreBoard().get(player).getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
        getScoreBoard().remove(player);
        // The new board takes the first title and the waiting lines for the arena's mode, Ranked
        // or the default. It is stored in arena.getScores() and then passed to arena.modifyScore.
        Board board = new Board(SkyWars.plugin.dataPack.getScoreTitle().get(0));
        board.setLines(new ArrayList<>());
        if(arena.getMode() == ArenaMode.Ranked){
            board.setLines(SkyWars.plugin.dataPack.getScoreWaitRanked());
        }else{
            board.setLines(SkyWars.plugin.dataPack.getScoreWait());
        }
        board.show(player);
        arena.getScores().put(player, board);
        arena.modifyScore(player);
    }

    /**
     * Builds one line per lobby template line, in order, with the player's variables replaced.
     */
    public List<String> getVariable(Player player){
        List<String> lines = new ArrayList<>();
        for(String d : SkyWars.plugin.dataPack.getScoreLobby()){
            String s = SkyAPI.replaceVariables(player, d);
            lines.add(s);
        }
        return lines;
    }


    /**
     * Every 5 ticks it rebuilds the lines of every lobby board from the templates, so values such
     * as stats stay current. The counter here only cycles and does not change which lines are
     * written.
     */
    public void update(){
        new BukkitRunnable(){
            int i = 0;

            @Override
            public void run() {
                if(i == SkyWars.plugin.dataPack.getScoreTitle().size()){
                    i = 0;
                }

                for(Player p : getScoreBoard().keySet()){
                    Board b = getScoreBoard().get(p);
                    b.setLines(getVariable(p));
                }
                i++;
            }
        }.runTaskTimer(SkyWars.plugin, 0, 5);
    }

    /**
     * Creates and shows a new lobby board and registers it for both timer tasks, replacing any
     * board already held for the player.
     */
    public void setPlayerScore(Player player){
        Board board = new Board(SkyWars.plugin.dataPack.getScoreTitle().get(0));
        board.setLines(getVariable(player));
        board.show(player);
        getScoreBoard().put(player, board);
    }



    /**
     * Resets a player for the lobby. It first hides and then re-shows the player in their current
     * world. It then teleports them to a random saved lobby point, or to the first world's spawn
     * if none is saved. The second showWorld after the teleport reveals the players in the
     * destination world.
     */
    public void teleportLobby(Player player) {

        setPlayerScore(player);

        hideWorld(player);
        showWorld(player);
        if(getLobbies().isEmpty()){
            player.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
        }else{
            int r = new Random().nextInt(lobbies.size());
            player.teleport(getLobbies().get(r));
        }
        // Removes every active effect by type and clears inventory and armor, so nothing carries
        // over from a game.
        for(PotionEffect potionEffect : player.getActivePotionEffects()){
            player.removePotionEffect(potionEffect.getType());
        }
        player.getInventory().clear();
        SkyAPI.clearArmor(player);
        player.setHealth(20);
        player.setFoodLevel(20);
        SkyAPI.removeArrowBody(player);
        showWorld(player);
        LobbyManager manager = new LobbyManager();
        manager.getItems(player);
        player.setGameMode(GameMode.ADVENTURE);
        getTag(player);
        // Only players holding the strings[20] permission announce their join to the world, with
        // strings[21] replaced by their display name.
        if(player.hasPermission(strings[20]))
            for(Player p : player.getWorld().getPlayers()){
                p.sendMessage(SkyWars.plugin.dataPack.getJOIN_MESSAGE().replace(strings[21], player.getDisplayName()));
            }
        // Ops and holders of strings[22] start the lobby flying. Everyone else has flight turned
        // off, which also stops any flight left over from before.
        if(player.hasPermission(strings[22]) || player.isOp()){
            player.setAllowFlight(true);
            player.setFlying(true);
        }else{
            player.setAllowFlight(false);
        }

    }


    /**
     * Looks up the tag chosen in the player's cached data and applies it both above the head, with
     * its sort order, and as a prefix in the tab list. It requires loaded player data and a known
     * tag id.
     */
    public void getTag(Player player) {
        PlayerData data = SkyWars.plugin.dataManager.getDatas().get(player.getUniqueId());
        Tag tag = SkyWars.plugin.dataPack.getTAGS().get(data.getTag());
        TagAPI.sendNameTag(player, tag.getTag(), strings[23], tag.getOrder());
        player.setPlayerListName(tag.getTag() + player.getName());
    }

    /**
     * Returns the first arena that lists the player as a player or a spectator, or null if none
     * does. The check is a linear scan over rooms.
     */
    public Arena getPlayerArena(Player player){
        for (Arena b : getRooms().values()) {
            if (b.getPlayers().contains(player) || b.getSpectators().contains(player))
                return b;
        }
        return null;
    }

    /**
     * Each file in the arena folder is read as YAML and becomes one Arena in state WAIT. It is
     * registered both in rooms and in the list for its arena type in arenaUtils.
     */
    public void loadArenas() {
        File arenas = new File(SkyWars.plugin.getDataFolder() + strings[0]);
        if (arenas.exists()) {
            for (File file : arenas.listFiles()) {
                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                // The world name is the first piece of a serialized location string. It is loaded
                // before any location is deserialized, since the locations refer to that world.
                String name = config.getString(strings[1]).split(strings[2])[0];
                WorldRegeneration.loadWorld(name);
                Location l = SkyWars.deserialize(config.getString(strings[3]));
                Location s = SkyWars.deserialize(config.getString(strings[4]));
                List<Location> locations = new ArrayList<>();
                List<Location> chest1 = new ArrayList<>();
                List<Location> chest2 = new ArrayList<>();
                List<Location> feast = new ArrayList<>();
                List<Location> balloons = new ArrayList<>();

                for (String tmp : config.getStringList(strings[5])) {
                    locations.add(SkyWars.deserialize(tmp));
                }
                for (String tmp : config.getStringList(strings[6])) {
                    balloons.add(SkyWars.deserialize(tmp));
                }
                for (String tmp : config.getStringList(strings[7])) {
                    chest1.add(SkyWars.deserialize(tmp));
                }
                for (String tmp : config.getStringList(strings[8])) {
                    chest2.add(SkyWars.deserialize(tmp));
                }
                for (String tmp : config.getStringList(strings[9])) {
                    feast.add(SkyWars.deserialize(tmp));
                }
                ArenaType type = SkyAPI.getType(config.getString(strings[10]));
                ArenaMode mode = SkyAPI.getMode(config.getString(strings[11]));
                Arena arena = new Arena(config.getString(strings[12]), type, mode);
                // The mini schematic is read from a file named after the arena and pasted at the
                // lobby location before that location is stored.
                arena.getMiniSchematic().reload(new File(SkyWars.plugin.getDataFolder() + strings[13], arena.getName()));
                arena.getMiniSchematic().paste(l);
                arena.setLobby(l);
                arena.setRadius(config.getInt(strings[14]));
                arena.setPos1(SkyWars.deserialize(config.getString(strings[15])));
                arena.setPos2(SkyWars.deserialize(config.getString(strings[16])));
                arena.setChest1(chest1);
                arena.setChest2(chest2);
                arena.setFeast(feast);
                arena.setSpecsLobby(s);
                arena.setSpawns(locations);
                arena.setState(ArenaState.WAIT);
                arena.setBalloons(balloons);
                arena.update();
                getRooms().put(config.getString(strings[17]), arena);
                SkyWars.plugin.arenaUtils.getArenas().get(arena.getArenaType()).add(arena);
                Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + strings[18] + arena.getName());
                // Removes every entity in the lobby world once the arena is set up, including
                // anything the paste spawned.
                for(Entity e : l.getWorld().getEntities()){
                    e.remove();
                }
            }
        }
    }

    /**
     * Adds the point in memory and rewrites the whole list to the lobby file. If saving fails the
     * stack trace is printed, and the point stays usable until restart but is not persisted.
     */
    public void setLobby(Location location) {
        getLobbies().add(location);
        File lob = new File(SkyWars.plugin.getDataFolder(), strings[36]);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(lob);
        List<String> list = new ArrayList<>();
        for (Location l : getLobbies()) {
            list.add(SkyWars.serialize(l));
        }
        config.set(strings[37], list);
        try {
            config.save(lob);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly if the file or the stored list is missing. Otherwise each entry's world is
     * loaded first, using the part before the separator, and then the entry is deserialized into a
     * lobby point.
     */
    public void loadLobby() {
        File lob = new File(SkyWars.plugin.getDataFolder(), strings[24]);
        if (!lob.exists()) return;

        YamlConfiguration config = YamlConfiguration.loadConfiguration(lob);

        if(config.getStringList(strings[25]).isEmpty()) return;

        for (String tmp : config.getStringList(strings[26])) {
            WorldRegeneration.loadWorld(tmp.split(strings[27])[0]);
            getLobbies().add(SkyWars.deserialize(tmp));
        }
    }

    /**
     * The first loop covers the player's own world and the second covers every other world, so the
     * player and all online players end up mutually hidden.
     */
    public void hideWorld(Player player) {
        if(!player.getWorld().getPlayers().isEmpty()){
            for (Player onlines : player.getWorld().getPlayers()) {
                onlines.hidePlayer(player);
                player.hidePlayer(onlines);
            }
        }
        for (Player p : Bukkit.getOnlinePlayers()) {
            if(player.getWorld() != p.getWorld()){
                p.hidePlayer(player);
                player.hidePlayer(p);
            }
        }
    }

    /**
     * Undoes the hiding only within the player's current world. Called after hideWorld, this
     * leaves the player seeing and seen by that world alone.
     */
    public void showWorld(Player player) {
        if(!player.getWorld().getPlayers().isEmpty()){
            for (Player onlines : player.getWorld().getPlayers()) {
                onlines.showPlayer(player);
                player.showPlayer(onlines);
            }
        }
    }

    /**
     * Values below 1,000,000 are formatted as they are with the suffix at index 0. Larger values
     * are divided by 1000 until they fall below 1000, and each division moves one suffix along.
     * For example, 2,500,000 becomes 2500 and then 2.5, which is formatted with suffix index 2.
     */
    public String convert(double value) {
        String[] arrays = new String[7];

        arrays[0] = strings[28];
        arrays[1] = strings[29];
        arrays[2] = strings[30];
        arrays[3] = strings[31];
        arrays[4] = strings[32];
        arrays[5] = strings[33];
        arrays[6] = strings[34];
        List<String> array = Arrays.asList(arrays);
        int index = 0;
        if (value >= 1000000) {
            for (; value / 1000 >= 1; value = value / 1000, index++) ;
        }
        DecimalFormat format = new DecimalFormat(strings[35]);
        return format.format(value) + array.get(index);
    }

    /**
     * Base64-decodes the input and then XORs each character with the key characters in turn,
     * repeating the key as often as needed.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return builder.toString();
    }

    /**
     * Derives the key by hashing the key text and keeping the first 8 bytes, then decrypts the
     * Base64 payload as UTF-8. Any exception prints a stack trace and yields null.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like desDecrypt, but the full digest is used as key material for the cipher. It also prints
     * the exception and returns null on any failure.
     */
    private static String cipherDecrypt(String encoded, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
