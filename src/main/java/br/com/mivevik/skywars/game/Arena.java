/*
 * Runs one sky-island match: it holds the arena layout (lobby, spawns, balloons, chest and feast
 * locations, border radius), the players and spectators, their scoreboards, a timer, a state and a
 * game event. The constructor picks waiting scoreboard lines by mode and starts a task that
 * rotates board titles. update starts a once-per-second task that moves the arena through WAIT,
 * START, GAME and RESTART, calling teleport, getKit, modifyScore and convertVariable on the way.
 * When RESTART runs out, that task builds a fresh Arena with the same name, type, mode and layout,
 * swaps it into the plugin's registries and cancels both of its own tasks. Two static tables of
 * numbers and strings, filled before any instance exists, supply the indices, limits and
 * placeholder texts the methods use.
 */
package br.com.mivevik.skywars.game;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.MiniSchematic;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.TitleAPI;
import br.com.mivevik.skywars.api.nms.RexAPI;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.api.nms.TagAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.api.scoreboard.Board;
import br.com.mivevik.skywars.game.enums.ArenaEvent;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.utils.SkyIsland;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class Arena {
   /**
    * Players taking part in the match. Its size decides when the SOLO countdown runs and when a
    * SOLO game ends. Whoever is still in it when the restart timer reaches one is credited with
    * the win.
    */
   private List<Player> players = new ArrayList<>();
   private Location pos1;
   private ArenaState state;
   /**
    * Seconds counter whose meaning changes with the state: the waiting and start countdowns, the
    * game clock toward refill and deathmatch, and the delay before the restart. update's task
    * lowers it once per second.
    */
   private int timer;
   private Location pos2;
   private List<Location> chest1 = new ArrayList<>();
   /**
    * One Board per viewer. The game loop walks its keys every second through convertVariable and
    * the title task walks them every five ticks. modifyScore puts entries and the restart path
    * removes winners and spectators.
    */
   private HashMap<Player, Board> scores = new HashMap<>();
   private List<Location> feast = new ArrayList<>();
   private ArenaType arenaType;
   private Location lobby;
   /**
    * Islands built by teleport for SOLO arenas. Each holds its players and a per-player kill
    * count, which getKills, cageDebug and the START pull-back all read.
    */
   private List<SkyIsland> arenaIsland = new ArrayList<>();
   /**
    * Handle of the title-rotation task started by the constructor, kept so the restart path can
    * cancel it when this arena is replaced.
    */
   private BukkitTask titleTask;
   private ArenaMode mode;
   private List<Location> chest2 = new ArrayList<>();
   private MiniSchematic miniSchematic = new MiniSchematic();
   private List<Location> spawns = new ArrayList<>();
   private ArenaEvent arenaEvent;
   private Language dataPack;
   private List<Location> balloons = new ArrayList<>();
   private Location specsLobby;
   private List<Player> spectators = new ArrayList<>();
   /**
    * Starting radius of the shrinking border. update's task copies it once when it is created, so
    * changing it later does not affect a loop that is already running.
    */
   private int radius;
   /**
    * Scoreboard template lines, swapped as the match moves between waiting, game, deathmatch and
    * end. modifyScore and convertVariable substitute placeholders into each line.
    */
   private List<String> scoreLine;
   private String name;
   /**
    * Filled by initConstants. Its entries serve as array indices into strings, loop bounds, timer
    * values and API arguments across the class.
    */
   private static int[] constants;
   /**
    * Placeholder patterns and texts filled by initStrings. They are always indexed through
    * constants, never by literal numbers.
    */
   private static String[] strings;

   static {
      // initConstants must run first, because initStrings sizes its array from constants and every
      // decoder reads constants. Reversing these two calls would fail during class initialisation.
      initConstants();
      initStrings();
   }

   /**
    * Returns -1, 0 or 1 like Double.compare for ordinary values. When either argument is NaN both
    * tests fail and the result is 1.
    */
   private static int compareDouble(double first, double second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Fills the integer table used throughout the class
   private static void initConstants() {
      // Each entry is read elsewhere as a strings index or as an argument. Changing one moves
      // which string or value a call site gets, so an entry and its uses must change together.
      constants = new int[35];
      constants[0] = 0x57 ^ 0x5d;
      constants[1] = (0x44 ^ 0x60 ^ (7 ^ 0x14)) & (0x1e ^ 0x2f ^ (0xb3 ^ 0xb5) ^ -" ".length());
      constants[2] = -(~0xc04 & 0x1e7f) & (~0x6400 & 0x777a);
      constants[3] = " ".length();
      constants[4] = "  ".length();
      constants[5] = "   ".length();
      constants[6] = 0x56 ^ 0x68 ^ (0x15 ^ 0x2f);
      constants[7] = 0x51 ^ 1 ^ (0xcd ^ 0x98);
      constants[8] = 0xfb ^ 0xaa ^ (0xc4 ^ 0x93);
      constants[9] = 0xe5 ^ 0x8f ^ (0xb ^ 0x66);
      constants[10] = 0x37 ^ 0x62 ^ (0xdf ^ 0x82);
      constants[11] = 132 + 21 - 94 + 88 ^ 60 + 58 - 32 + 68;
      constants[12] = 0x39 ^ 0x32;
      constants[13] = 0xa3 ^ 0xaf;
      constants[14] = 0x57 ^ 0x71 ^ (0x58 ^ 0x73);
      constants[15] = 0xc6 ^ 0x96 ^ (0xc2 ^ 0x9c);
      constants[16] = 0x94 ^ 0xc0 ^ (0x12 ^ 0x49);
      constants[17] = 59 + 56 - 111 + 187 ^ 114 + 58 - 96 + 99;
      constants[18] = 62 + 88 - 65 + 46 ^ 31 + 66 - 53 + 102;
      constants[19] = 0x46 ^ 0x40 ^ (0xbc ^ 0xa8);
      constants[20] = 0xcc ^ 0xa7 ^ (3 ^ 0x7b);
      constants[21] = 0x7a ^ 0x69 ^ (0x6a ^ 0x6d);
      constants[22] = 0x8e ^ 0x9b;
      constants[23] = 137 + 45 - 111 + 83 ^ 25 + 20 - 5 + 100;
      constants[24] = 0xd2 ^ 0xc5;
      constants[25] = 0xb4 ^ 0xac;
      constants[26] = 5 + 126 - -3 + 17 ^ 133 + 14 - 79 + 74;
      constants[27] = 0xf9 ^ 0xba ^ (0xcd ^ 0x94);
      constants[28] = 47 + 2 - -56 + 37 ^ 77 + 17 - 46 + 101;
      constants[29] = 0xae ^ 0xb2;
      constants[30] = 0x93 ^ 0xba ^ (0x10 ^ 0x24);
      constants[31] = 0x10 ^ 0xe;
      constants[32] = 0x67 ^ 1 ^ (0xbc ^ 0xc5);
      constants[33] = -(~0x2b2c & 0x7f3d) & (~0 & 0x57f7);
      constants[34] = 0xb ^ 0x4e ^ (0xa ^ 0x6f);
   }

   // Builds the string table through the decoders below
   private static void initStrings() {
      // The array length comes from the table, so every index assigned below must be smaller than
      // it. Otherwise class initialisation fails with ArrayIndexOutOfBoundsException.
      strings = new String[constants[34]];
      // decryptCipher and decryptDes catch their errors and return null, so any entry here may be
      // null. xorDecode has no catch, so an exception it throws escapes the static initialiser.
      strings[constants[1]] = decryptCipher("", "");
      strings[constants[3]] = decryptDes("", "");
      strings[constants[4]] = xorDecode("", "");
      strings[constants[5]] = xorDecode("", "");
      strings[constants[6]] = decryptCipher("", "");
      strings[constants[7]] = decryptCipher("", "");
      strings[constants[8]] = decryptCipher("", "");
      strings[constants[9]] = decryptCipher("", "");
      strings[constants[10]] = decryptDes("", "");
      strings[constants[11]] = decryptCipher("", "");
      strings[constants[0]] = decryptDes("", "");
      strings[constants[12]] = xorDecode("", "");
      strings[constants[13]] = decryptCipher("", "");
      strings[constants[14]] = decryptCipher("", "");
      strings[constants[15]] = xorDecode("", "");
      strings[constants[16]] = decryptCipher("", "");
      strings[constants[17]] = decryptDes("", "");
      strings[constants[18]] = xorDecode("", "");
      strings[constants[19]] = decryptCipher("", "");
      strings[constants[20]] = xorDecode("", "");
      strings[constants[21]] = decryptCipher("", "");
      strings[constants[22]] = decryptCipher("", "");
      strings[constants[23]] = decryptCipher("", "");
      strings[constants[24]] = decryptDes("", "");
      strings[constants[25]] = decryptDes("", "");
      strings[constants[26]] = xorDecode("", "");
      strings[constants[27]] = decryptDes("", "");
      strings[constants[28]] = decryptDes("", "");
      strings[constants[29]] = decryptDes("", "");
      strings[constants[30]] = decryptDes("", "");
      strings[constants[31]] = decryptCipher("", "");
      strings[constants[32]] = decryptDes("", "");
   }

   public List<Location> getSpawns() {
      return this.spawns;
   }

   public HashMap<Player, Board> getScores() {
      return this.scores;
   }

   public ArenaEvent getArenaEvent() {
      return this.arenaEvent;
   }

   public int getRadius() {
      return this.radius;
   }

   public void cageDebug() {
      // Re-caging pass. For every island, cage is called at that island's spawn for each of its
      // players; only SOLO arenas actually get a cage, because cage checks the type.
      Iterator<SkyIsland> islandIterator = this.getArenaIsland().iterator();

      // The boolean is turned into 1 or 0 and tested with isNonZero, which behaves the same as
      // testing hasNext directly. This pattern recurs in every loop of the class.
      while(isNonZero(islandIterator.hasNext() ? 1 : 0)) {
         SkyIsland island = islandIterator.next();
         Iterator<Player> playerIterator = island.getPlayers().iterator();

         while(isNonZero(playerIterator.hasNext() ? 1 : 0)) {
            Player player = playerIterator.next();
            this.cage(island.getSpawn(), player);
         }
      }

   }

   // Base64-decodes the input and XORs it with the key characters
   private static String xorDecode(String encoded, String key) {
      // The Base64 input is decoded into UTF-8 text first, so the XOR below runs over chars, not
      // raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int index = constants[1]; isLess(index, length); ++index) {
         char character = chars[index];
         // keyIndex advances once per character and wraps modulo the key length, so the key
         // repeats across the text. With a three-character key, successive characters cycle
         // through key positions 0, 1, 2, 0, 1 and so on, counted from the starting offset.
         builder.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
      }

      return String.valueOf(builder);
   }

   public void teleport() {
      // For SOLO arenas the island list is rebuilt from scratch, one island per player in list
      // order. The spawn and balloon lists must each hold at least as many entries as there are
      // players, or get throws IndexOutOfBoundsException.
      if (isSame(this.getArenaType(), ArenaType.SOLO)) {
         this.getArenaIsland().clear();
         int spawnIndex = constants[1];
         Iterator<Player> playerIterator = this.getPlayers().iterator();

         while(isNonZero(playerIterator.hasNext() ? 1 : 0)) {
            Player player = playerIterator.next();
            // Every SOLO player gets a red name tag and a red tab-list name, built from table
            // texts.
            TagAPI.sendNameTag(player, ChatColor.RED + strings[constants[30]], strings[constants[31]], strings[constants[32]]);
            player.setPlayerListName(ChatColor.RED + player.getName());
            Location spawnPoint = this.getSpawns().get(spawnIndex);
            // The spawn is rebuilt in the lobby's world with the configured coordinates, yaw and
            // pitch, so the world stored in the spawn list is ignored.
            Location spawn = new Location(this.lobby.getWorld(), spawnPoint.getX(), spawnPoint.getY(), spawnPoint.getZ(), spawnPoint.getYaw(), spawnPoint.getPitch());
            // A second point three blocks below the spawn is handed to SkyIsland together with the
            // balloon location at the same index.
            Location belowSpawn = new Location(this.lobby.getWorld(), spawnPoint.getX(), spawnPoint.getY() - 3.0D, spawnPoint.getZ(), spawnPoint.getYaw(), spawnPoint.getPitch());
            SkyIsland island = new SkyIsland(spawn, belowSpawn, this.getBalloons().get(spawnIndex));
            island.getPlayers().add(player);
            "".length();
            // Seeds this player's kill count, so getKills finds an entry for the island.
            island.getPlayerKills().put(player, constants[1]);
            "".length();
            this.getArenaIsland().add(island);
            "".length();
            // spawnIndex moves on once per player, so consecutive players take consecutive spawn
            // and balloon entries.
            ++spawnIndex;
            "".length();
            if (-" ".length() >= 0) {
               return;
            }
         }
      }

      // This loop runs for every arena type over the island list as it stands, since only the SOLO
      // branch above rebuilds it.
      Iterator<SkyIsland> islandIterator = this.getArenaIsland().iterator();

      while(isNonZero(islandIterator.hasNext() ? 1 : 0)) {
         SkyIsland island = islandIterator.next();
         Iterator<Player> islandPlayerIterator = island.getPlayers().iterator();

         while(isNonZero(islandPlayerIterator.hasNext() ? 1 : 0)) {
            Player islandPlayer = islandPlayerIterator.next();
            // Slowness with its duration and amplifier taken from the table. It stays on until the
            // game-start step removes all potion effects.
            islandPlayer.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, constants[33], constants[21]));
            "".length();
            islandPlayer.teleport(island.getSpawn());
            "".length();
            // cageDebug re-cages every player on every island, and it is called once per
            // teleported player. With three solo players that is nine cage calls, and earlier
            // players are caged again after later ones are moved.
            this.cageDebug();
            "".length();
         }

         "".length();
      }

   }

   // Collects the non-air blocks on a circle around the center, from the bottom up to a fixed height
   public static List<Location> generateCyl(Location center, int radius, boolean hollow) {
      // Samples the circle every 0.1 degree, roughly 3600 points, starting at 0 and stopping below
      // 360. Neighbouring samples often truncate to the same x and z, so the same block can appear
      // several times in the result.
      List<Location> locations = new ArrayList<>();
      double angle = 0.0D;

      while(isNegative(compareDouble(angle, 360.0D))) {
         double radians = angle * Math.PI / 180.0D;
         // The int cast truncates toward zero, so negative coordinates round up: a computed x of
         // -3.7 becomes -3, not -4.
         int x = (int)(center.getX() + radius * Math.cos(radians));
         int z = (int)(center.getZ() + radius * Math.sin(radians));
         int y = constants[1];

         // For each sampled column, every y from the table's start value up to just below its
         // limit is probed. The result therefore covers the whole column height of the ring, not a
         // single layer.
         while(isLess(y, constants[2])) {
            Location location = new Location(center.getWorld(), x, y, z);
            // isZero on the air test keeps a location only when its block is not air.
            if (isZero(location.getBlock().getType().equals(Material.AIR) ? 1 : 0)) {
               locations.add(new Location(center.getWorld(), x, y, z));
               "".length();
            }

            ++y;
            "".length();
            if (" ".length() < 0) {
               return null;
            }
         }

         angle += 0.1D;
         "".length();
         if ((0x25 ^ 0x4e ^ (0x22 ^ 0x4d)) < 0) {
            return null;
         }
      }

      return locations;
   }

   public void setChest2(List<Location> chest2) {
      this.chest2 = chest2;
   }

   public MiniSchematic getMiniSchematic() {
      return this.miniSchematic;
   }

   public int getTimer() {
      return this.timer;
   }

   public void setPos1(Location pos1) {
      this.pos1 = pos1;
   }

   public void setPlayers(List<Player> players) {
      this.players = players;
   }

   // Decrypts a Base64 payload with a key digested from the second argument
   private static String decryptCipher(String encoded, String key) {
      try {
         // The key bytes are the digest of the key text's UTF-8 bytes. The cipher algorithm and
         // key algorithm are named by the strings passed here.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // The mode entry is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // On any failure, such as an unknown algorithm, a wrong key size, bad Base64 or bad
         // padding, the trace is printed and null is returned instead of an exception.
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean isNotSame(Object first, Object second) {
      return first != second;
   }

   public void setSpecsLobby(Location specsLobby) {
      this.specsLobby = specsLobby;
   }

   public ArenaState getState() {
      return this.state;
   }

   public void setState(ArenaState state) {
      this.state = state;
   }

   public Location getSpecsLobby() {
      return this.specsLobby;
   }

   public void setScores(HashMap<Player, Board> scores) {
      this.scores = scores;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   public List<Location> getChest2() {
      return this.chest2;
   }

   public void getKit() {
      // Prepares every participant for play: empty inventory and survival mode, then the items of
      // the kit the kit manager holds for them, then equipArmor. Players without a kit entry get
      // no items but still go through equipArmor.
      Iterator<Player> playerIterator = this.getPlayers().iterator();

      while(isNonZero(playerIterator.hasNext() ? 1 : 0)) {
         Player player = playerIterator.next();
         player.getInventory().clear();
         player.setGameMode(GameMode.SURVIVAL);
         player.getActivePotionEffects().clear();
         if (isNonZero(SkyWars.plugin.kitManager.getPlayerKit().containsKey(player) ? 1 : 0)) {
            Iterator<ItemStack> itemIterator = SkyWars.plugin.kitManager.getPlayerKit().get(player).getItems().iterator();

            while(isNonZero(itemIterator.hasNext() ? 1 : 0)) {
               ItemStack item = itemIterator.next();
               // The leftover map that addItem returns is ignored, so items that do not fit into
               // the inventory are not given.
               player.getInventory().addItem(new ItemStack[]{item});
               "".length();
               "".length();
            }
         }

         SkyAPI.equipArmor(player);
         "".length();
      }

   }

   public String getName() {
      return this.name;
   }

   public Arena getArena() {
      return this;
   }

   public int getKills(Player player) {
      // Returns the count from the first island whose player list contains the player. A player on
      // no island, for example a spectator or anyone before teleport, gets the table default
      // instead.
      Iterator<SkyIsland> islandIterator = this.getArenaIsland().iterator();

      while(isNonZero(islandIterator.hasNext() ? 1 : 0)) {
         SkyIsland island = islandIterator.next();
         if (isNonZero(island.getPlayers().contains(player) ? 1 : 0)) {
            return island.getPlayerKills().get(player);
         }

         "".length();
      }

      return constants[1];
   }

   public void setArenaType(ArenaType arenaType) {
      this.arenaType = arenaType;
   }

   public void setArenaIsland(List<SkyIsland> arenaIsland) {
      this.arenaIsland = arenaIsland;
   }

   public List<String> getScoreLine() {
      return this.scoreLine;
   }

   public void cage(Location location, Player player) {
      // Only SOLO arenas build a cage; for any other type this method does nothing. The
      // arena-utils call is made for its effect, and its result is not used.
      if (isSame(this.getArenaType(), ArenaType.SOLO)) {
         SkyWars.plugin.arenaUtils.getPlayerCage(player, location);
      }

   }

   public List<Location> getFeast() {
      return this.feast;
   }

   public void setScoreLine(List<String> scoreLine) {
      this.scoreLine = scoreLine;
   }

   public void setMiniSchematic(MiniSchematic miniSchematic) {
      this.miniSchematic = miniSchematic;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setArenaEvent(ArenaEvent arenaEvent) {
      this.arenaEvent = arenaEvent;
   }

   public void setMode(ArenaMode mode) {
      this.mode = mode;
   }

   public List<Location> getBalloons() {
      return this.balloons;
   }

   public void setSpawns(List<Location> spawns) {
      this.spawns = spawns;
   }

   public void setLobby(Location lobby) {
      this.lobby = lobby;
   }

   public List<Player> getPlayers() {
      return this.players;
   }

   public ArenaType getArenaType() {
      return this.arenaType;
   }

   public void setSpectators(List<Player> spectators) {
      this.spectators = spectators;
   }

   public void setRadius(int radius) {
      this.radius = radius;
   }

   public void setPos2(Location pos2) {
      this.pos2 = pos2;
   }

   public Location getPos1() {
      return this.pos1;
   }

   public void setChest1(List<Location> chest1) {
      this.chest1 = chest1;
   }

   public void setFeast(List<Location> feast) {
      this.feast = feast;
   }

   // DES variant of the decoder, with the digest cut to the key length
   private static String decryptDes(String encoded, String key) {
      try {
         // Arrays.copyOf cuts the digest to the table length, or pads it with zero bytes if
         // shorter, giving the fixed-size key that the DES key spec is built from.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public void setDataPack(Language dataPack) {
      this.dataPack = dataPack;
   }

   public List<Player> getSpectators() {
      return this.spectators;
   }

   public ArenaMode getMode() {
      return this.mode;
   }

   public List<Location> getChest1() {
      return this.chest1;
   }

   public Language getDataPack() {
      return this.dataPack;
   }

   public void updateScoreTitle() {
      // Rotates board titles. Every five ticks, which is four times a second at 20 ticks a second,
      // each board's title is set to the current frame of the data pack's score-title list, and
      // the frame index moves on.
      this.titleTask = (new BukkitRunnable() {
         int i = constants[0];
         // This anonymous class declares its own static constants table, which shadows Arena's.
         // Every constants[...] inside it reads this two-entry table.
         private static int[] constants;

         public void run() {
            // The wrap is tested before the frame is used and only on exact equality. The index
            // therefore stays valid only as long as the title list does not shrink below it while
            // the task runs.
            if (isEqual(this.i, SkyWars.plugin.dataPack.getScoreTitle().size())) {
               this.i = constants[0];
            }

            Iterator<Player> scoreIterator = Arena.this.getScores().keySet().iterator();

            while(isNonZero(scoreIterator.hasNext() ? 1 : 0)) {
               Player player = scoreIterator.next();
               Board board = Arena.this.getScores().get(player);
               board.setTitle(SkyWars.plugin.dataPack.getScoreTitle().get(this.i));
               "".length();
               if ((0xc6 ^ 0xc3) <= 0) {
                  return;
               }
            }

            this.i += constants[1];
         }

         private static boolean isNonZero(int value) {
            return value != 0;
         }

         private static void initConstants() {
            constants = new int[2];
            constants[0] = (51 + 116 - 111 + 153 ^ 18 + 133 - 135 + 182) & (154 + 55 - 90 + 60 ^ 80 + 123 - 46 + 7 ^ -" ".length());
            constants[1] = " ".length();
         }

         private static boolean isEqual(int first, int second) {
            return first == second;
         }

         static {
            initConstants();
         }
      }).runTaskTimer(SkyWars.plugin, 0L, 5L);
      "".length();
   }

   public void setBalloons(List<Location> balloons) {
      this.balloons = balloons;
   }

   public void modifyScore(Player player) {
      // Builds a brand-new Board whose first title is one frame of the title list; the title task
      // overwrites it on its next run.
      Board board = new Board(SkyWars.plugin.dataPack.getScoreTitle().get(constants[1]));
      // Rows are numbered from the line count downward. With four template lines the first line
      // gets row 4 and the last gets row 1.
      int lineNumber = this.getScoreLine().size();
      Iterator<String> lineIterator = this.getScoreLine().iterator();

      while(isNonZero(lineIterator.hasNext() ? 1 : 0)) {
         String rawLine = lineIterator.next();
         // Each line first gets a plain literal replace, then a chain of replaceAll calls whose
         // patterns come from the strings table. replaceAll reads the pattern as a regex and the
         // replacement as replacement syntax, so a '$' or backslash in an arena name or rank
         // display is interpreted rather than copied.
         String line = rawLine.replace(strings[constants[17]], strings[constants[18]]);
         // For example, five players in an arena with twelve spawns gives 5, then the table
         // separator, then 12.
         String playerCount = this.getPlayers().size() + strings[constants[19]] + this.getSpawns().size();
         // The rank display depends only on the player, but it is looked up again for every line.
         String rankDisplay = SkyWars.plugin.arenaManager.getRanked().getRank(player).getDisplay();
         line = line.replaceAll(strings[constants[20]], this.getName());
         line = line.replaceAll(strings[constants[21]], playerCount);
         line = line.replaceAll(strings[constants[22]], this.getArenaType().name());
         line = line.replaceAll(strings[constants[23]], this.getPlayers().size() + strings[constants[24]]);
         line = line.replaceAll(strings[constants[25]], SkyAPI.getTempo(this.getTimer()));
         line = line.replaceAll(strings[constants[26]], SkyAPI.getMode(this.getMode()));
         line = line.replaceAll(strings[constants[27]], this.getKills(player) + strings[constants[28]]);
         line = line.replaceAll(strings[constants[29]], rankDisplay);
         board.setLine(lineNumber, line);
         --lineNumber;
         "".length();
         if (-" ".length() > "  ".length()) {
            return;
         }
      }

      // Shows the new board and then stores it, replacing any earlier board for this player. From
      // now on convertVariable and the title task update this board.
      board.show(player);
      this.getScores().put(player, board);
      "".length();
   }

   public Location getLobby() {
      return this.lobby;
   }

   public void setTimer(int timer) {
      this.timer = timer;
   }

   public Arena(String name, ArenaType arenaType, ArenaMode mode) {
      // The plugin's current data pack is captured here. The game loop's countdown and phase texts
      // read this copy, while other lines read SkyWars.plugin.dataPack directly.
      this.dataPack = SkyWars.plugin.dataPack;
      this.scoreLine = new ArrayList<>();
      this.name = name;
      this.arenaType = arenaType;
      this.mode = mode;
      // Ranked arenas wait with the ranked waiting template; every other mode uses the plain one.
      if (isSame(mode, ArenaMode.Ranked)) {
         this.setScoreLine(SkyWars.plugin.dataPack.getScoreWaitRanked());
         "".length();
         if (-(0x12 ^ 0x16) > 0) {
            throw null;
         }
      } else {
         this.setScoreLine(SkyWars.plugin.dataPack.getScoreWait());
      }

      // The title task starts at construction, so every Arena has one running until the restart
      // path cancels it. The game loop is not started here; update must be called, as the restart
      // path does after copying the layout.
      this.updateScoreTitle();
      this.setArenaEvent(ArenaEvent.REFILL);
      // REFILL is the first event, so the first part of the game counts down to a chest refill.
      this.setState(ArenaState.WAIT);
   }

   public void convertVariable(Player player) {
      // Refreshes the lines of the player's existing board in place. The scores map must already
      // hold a board for the player, otherwise scores.get returns null and setLine throws; update
      // only calls this for keys of that map.
      int lineNumber = this.getScoreLine().size();
      Iterator<String> lineIterator = this.getScoreLine().iterator();

      while(isNonZero(lineIterator.hasNext() ? 1 : 0)) {
         String rawLine = lineIterator.next();
         String line = rawLine.replace(strings[constants[1]], strings[constants[3]]);
         String playerCount = this.getPlayers().size() + strings[constants[4]] + this.getSpawns().size();
         // This first value is overwritten by both branches below.
         String time = strings[constants[5]];
         String rankDisplay = SkyWars.plugin.arenaManager.getRanked().getRank(player).getDisplay();
         // During WAIT and START the timer is shown as plain seconds plus a suffix; in any other
         // state it is formatted by SkyAPI.getTempo.
         if (isNotSame(this.getState(), ArenaState.WAIT) && !isSame(this.getState(), ArenaState.START)) {
            time = SkyAPI.getTempo(this.getTimer());
         } else {
            time = this.getTimer() + strings[constants[6]];
            "".length();
            if (((200 + 80 - 201 + 171 ^ 44 + 76 - 18 + 96) & (37 + 42 - -29 + 42 ^ 47 + 64 - -14 + 45 ^ -" ".length())) != 0) {
               return;
            }
         }

         line = line.replaceAll(strings[constants[7]], this.getName());
         line = line.replaceAll(strings[constants[8]], playerCount);
         line = line.replaceAll(strings[constants[9]], this.getArenaType().name());
         line = line.replaceAll(strings[constants[10]], this.getPlayers().size() + strings[constants[11]]);
         line = line.replaceAll(strings[constants[0]], time);
         line = line.replaceAll(strings[constants[12]], SkyAPI.getMode(this.getMode()));
         line = line.replaceAll(strings[constants[13]], this.getKills(player) + strings[constants[14]]);
         line = line.replaceAll(strings[constants[15]], rankDisplay);
         // Each row is written twice per call at the same row number: first with a fixed table
         // entry, then with the substituted text.
         this.scores.get(player).setLine(lineNumber, strings[constants[16]]);
         this.scores.get(player).setLine(lineNumber, line);
         --lineNumber;
         "".length();
         if ((108 + 28 - 68 + 72 ^ 82 + 43 - 117 + 129) == 0) {
            return;
         }
      }

   }

   public Location getPos2() {
      return this.pos2;
   }

   public List<SkyIsland> getArenaIsland() {
      return this.arenaIsland;
   }

   public void update() {
      // The timer is reset to a table value, then the game loop starts: first run after 20 ticks,
      // then every 20 ticks, once a second at the normal tick rate. Each run refreshes boards,
      // then checks the WAIT, START, GAME and RESTART blocks in that order. A state change takes
      // effect in the same run, so GAME switching to RESTART makes the RESTART block decrement at
      // once.
      this.setTimer(constants[0]);
      // Game loop, ticking once per second through the arena states
      (new BukkitRunnable() {
         // Frame counter that wraps like the title task's and moves on each run, but nothing here
         // reads it to pick a title.
         int i = constants[0];
         // Seconds left until the next border shrink during ENDGAME.
         int death = constants[1];
         // Like the title task, this class has its own strings and constants tables that shadow
         // Arena's, and every index inside run refers to these inner tables.
         private static String[] strings;
         private static int[] constants;
         // Copied from getRadius once, when the task is built. Shrinking changes only this copy,
         // so the restart path still hands the original radius to the new arena.
         int radius = Arena.this.getRadius();

         public void run() {
            if (isEqual(this.i, SkyWars.plugin.dataPack.getScoreTitle().size())) {
               this.i = constants[0];
            }

            Iterator<Player> scoreIterator = Arena.this.getScores().keySet().iterator();

            // Boards are refreshed before the state blocks run, so they show the timer and state
            // from before this second's changes.
            while(isNonZero(scoreIterator.hasNext() ? 1 : 0)) {
               Player scoredPlayer = scoreIterator.next();
               Arena.this.convertVariable(scoredPlayer);
               "".length();
               if (" ".length() >= (0xa0 ^ 0xa4)) {
                  return;
               }
            }

            // Inner entry 2 is " ".length(), so the counter moves by one.
            this.i += constants[2];
            if (isSame(Arena.this.getState(), ArenaState.WAIT)) {
               Iterator<Player> waitingIterator = Arena.this.getPlayers().iterator();

               while(isNonZero(waitingIterator.hasNext() ? 1 : 0)) {
                  Player waitingPlayer = waitingIterator.next();
                  // Food level is set from the table and health is refilled every second, so
                  // waiting players cannot starve or stay hurt.
                  waitingPlayer.setFoodLevel(constants[3]);
                  waitingPlayer.setHealth(waitingPlayer.getMaxHealth());
                  "".length();
                  if ("   ".length() != "   ".length()) {
                     return;
                  }
               }

               if (isSame(Arena.this.getArenaType(), ArenaType.SOLO)) {
                  // Inner entry 4 is 2, so the SOLO countdown runs only with at least two players.
                  // Below that the timer is reset to the table start value every second, so a
                  // player leaving restarts the countdown from the beginning.
                  if (isGreaterOrEqual(Arena.this.getPlayers().size(), constants[4])) {
                     Arena.this.setTimer(Arena.this.getTimer() - constants[2]);
                     Iterator<Player> countdownIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(countdownIterator.hasNext() ? 1 : 0)) {
                        Player countdownPlayer = countdownIterator.next();
                        RexAPI.sendActionBar(countdownPlayer, Arena.this.dataPack.getSTART_IN().replace(strings[constants[0]], Arena.this.getTimer() + strings[constants[2]]));
                        "".length();
                        if (((2 + 72 - -75 + 21 ^ 157 + 92 - 78 + 9) & (0x1e ^ 0x5c ^ (0x5c ^ 0) ^ -" ".length())) != 0) {
                           return;
                        }
                     }

                     "".length();
                     if (((1 ^ 0x22) & ~(0x59 ^ 0x7a)) >= "   ".length()) {
                        return;
                     }
                  } else {
                     Arena.this.setTimer(constants[5]);
                  }
               }

               // This check runs for every type. Once the timer is at or below zero, the arena
               // moves to START, sets the cage countdown and calls teleport, which builds the
               // islands and cages.
               if (isNonPositive(Arena.this.getTimer())) {
                  Arena.this.setState(ArenaState.START);
                  Arena.this.setTimer(constants[1]);
                  Arena.this.teleport();
               }
            }

            if (isSame(Arena.this.getState(), ArenaState.START)) {
               // While starting, food is held steady and any player more than one block from their
               // island spawn is pulled back to it, keeping them at their spawns until the
               // countdown ends.
               Iterator<Player> startIterator = Arena.this.getPlayers().iterator();

               while(isNonZero(startIterator.hasNext() ? 1 : 0)) {
                  Player startingPlayer = startIterator.next();
                  startingPlayer.setFoodLevel(constants[3]);
                  Iterator<SkyIsland> islandIterator = Arena.this.getArenaIsland().iterator();

                  while(isNonZero(islandIterator.hasNext() ? 1 : 0)) {
                     SkyIsland island = islandIterator.next();
                     // compareDouble above zero means the distance is strictly greater than 1.0.
                     if (isNonZero(island.getPlayers().contains(startingPlayer) ? 1 : 0) && isPositive(compareDouble(startingPlayer.getLocation().distance(island.getSpawn()), 1.0D))) {
                        startingPlayer.teleport(island.getSpawn());
                        "".length();
                     }

                     "".length();
                     if ("  ".length() >= (0xb6 ^ 0x92 ^ (0x1b ^ 0x3b))) {
                        return;
                     }
                  }

                  "".length();
                  if (" ".length() >= ("  ".length() ^ (0x46 ^ 0x40))) {
                     return;
                  }
               }

               // A SOLO arena with at least two players loses one second each run and shows the
               // action bar, a title and a click. If players drop below two, the state goes back
               // to WAIT without resetting the timer; the WAIT block resets it on the next run if
               // the count is still short.
               if (isSame(Arena.this.getArenaType(), ArenaType.SOLO)) {
                  if (isGreaterOrEqual(Arena.this.getPlayers().size(), constants[4])) {
                     Arena.this.setTimer(Arena.this.getTimer() - constants[2]);
                     Iterator<Player> countdownIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(countdownIterator.hasNext() ? 1 : 0)) {
                        Player countdownPlayer = countdownIterator.next();
                        RexAPI.sendActionBar(countdownPlayer, Arena.this.dataPack.getSTART_IN().replace(strings[constants[4]], Arena.this.getTimer() + strings[constants[6]]));
                        String title = Arena.this.dataPack.getTITLE_START().replace(strings[constants[7]], Arena.this.getTimer() + strings[constants[1]]);
                        String subtitle = Arena.this.dataPack.getSUBTITLE_START().replace(strings[constants[8]], Arena.this.getTimer() + strings[constants[9]]);
                        TitleAPI.sendTitle(countdownPlayer, constants[0], constants[10], constants[0], title, subtitle);
                        countdownPlayer.playSound(countdownPlayer.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1.0F, 1.0F);
                        "".length();
                        if ((0x42 ^ 0x22 ^ (0xfe ^ 0x9a)) <= "  ".length()) {
                           return;
                        }
                     }

                     "".length();
                     if (-" ".length() > "   ".length()) {
                        return;
                     }
                  } else {
                     Arena.this.setState(ArenaState.WAIT);
                  }
               }

               // Below the table threshold, a chat message and a second title and click are added,
               // so in the last seconds players get both the countdown display and chat.
               if (isLessThan(Arena.this.getTimer(), constants[8])) {
                  Iterator<Player> announceIterator = Arena.this.getPlayers().iterator();

                  while(isNonZero(announceIterator.hasNext() ? 1 : 0)) {
                     Player announcedPlayer = announceIterator.next();
                     announcedPlayer.sendMessage(Arena.this.dataPack.getSTART_IN().replace(strings[constants[11]], Arena.this.getTimer() + strings[constants[12]]));
                     announcedPlayer.playSound(announcedPlayer.getLocation(), SoundsAPI.CLICK.bukkitSound(), 1.0F, 1.0F);
                     String announceTitle = SkyWars.plugin.dataPack.getTITLE_START().replace(strings[constants[5]], Arena.this.getTimer() + strings[constants[13]]);
                     String announceSubtitle = SkyWars.plugin.dataPack.getSUBTITLE_START().replace(strings[constants[14]], Arena.this.getTimer() + strings[constants[15]]);
                     TitleAPI.sendTitle(announcedPlayer, constants[0], constants[10], constants[0], announceTitle, announceSubtitle);
                     "".length();
                     if ((0xb7 ^ 0xb2) <= 0) {
                        return;
                     }
                  }
               }

               // Only an exact zero starts the game. Because START lowers the timer one step per
               // run, it passes through zero rather than skipping it.
               if (isZero(Arena.this.getTimer())) {
                  // The data pack's game timer becomes the clock that runs until the chest refill.
                  Arena.this.setTimer(SkyWars.plugin.dataPack.getGameTimer());
                  Arena.this.setState(ArenaState.GAME);
                  if (isSame(Arena.this.getMode(), ArenaMode.Ranked)) {
                     Arena.this.setScoreLine(SkyWars.plugin.dataPack.getScoreGameRanked());
                     "".length();
                     if (-" ".length() > "  ".length()) {
                        return;
                     }
                  } else {
                     Arena.this.setScoreLine(SkyWars.plugin.dataPack.getScoreGame());
                  }

                  Arena.this.getKit();
                  Arena.this.setArenaEvent(ArenaEvent.REFILL);
                  // Chests are filled through the room registered under this arena's name, which
                  // is this arena until the restart path replaces it.
                  SkyAPI.Chest(SkyWars.plugin.arenaManager.getRooms().get(Arena.this.getName()));
                  Iterator<Player> gameIterator = Arena.this.getPlayers().iterator();

                  while(isNonZero(gameIterator.hasNext() ? 1 : 0)) {
                     Player gamePlayer = gameIterator.next();
                     TitleAPI.sendTitle(gamePlayer, constants[0], constants[10], constants[0], SkyWars.plugin.dataPack.getGO(), strings[constants[16]]);
                     gamePlayer.playSound(gamePlayer.getLocation(), SoundsAPI.ENDERDRAGON_GROWL.bukkitSound(), 1.0F, 1.0F);
                     // Removes the block directly below each player's feet as play begins.
                     gamePlayer.getLocation().getBlock().getRelative(BlockFace.DOWN).setType(Material.AIR);
                     // modifyScore builds a new board from the game template that was just set.
                     Arena.this.modifyScore(gamePlayer);
                     gamePlayer.closeInventory();
                     // Every active effect is removed, including the slowness that teleport
                     // applied.
                     Iterator<PotionEffect> effectIterator = gamePlayer.getActivePotionEffects().iterator();

                     while(isNonZero(effectIterator.hasNext() ? 1 : 0)) {
                        PotionEffect effect = effectIterator.next();
                        gamePlayer.removePotionEffect(effect.getType());
                        "".length();
                        if (null != null) {
                           return;
                        }
                     }

                     "".length();
                     if (((0x43 ^ 0x1a ^ (0x60 ^ 0x7c)) & (0xc2 ^ 0x9a ^ (0xdb ^ 0xc6) ^ -" ".length())) <= -" ".length()) {
                        return;
                     }
                  }
               }
            }

            if (isSame(Arena.this.getState(), ArenaState.GAME)) {
               if (isNotSame(Arena.this.getArenaEvent(), ArenaEvent.ENDGAME)) {
                  // Outside ENDGAME the clock drops one per second. In REFILL, reaching zero or
                  // below triggers the refill and moves to DEATHMATH with a new timer; in
                  // DEATHMATH, reaching exactly zero starts the end phase.
                  Arena.this.setTimer(Arena.this.getTimer() - constants[2]);
                  if (isSame(Arena.this.getArenaEvent(), ArenaEvent.REFILL) && isNonPositive(Arena.this.getTimer())) {
                     Arena.this.setTimer(constants[17]);
                     Arena.this.setArenaEvent(ArenaEvent.DEATHMATH);
                     SkyAPI.Chest(SkyWars.plugin.arenaManager.getRooms().get(Arena.this.getName()));
                     Iterator<Player> refillIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(refillIterator.hasNext() ? 1 : 0)) {
                        Player refillPlayer = refillIterator.next();
                        TitleAPI.sendTitle(refillPlayer, constants[0], constants[10], constants[0], Arena.this.dataPack.getCHEST_REFILL_TITLE(), Arena.this.dataPack.getCHEST_REFILL_SUBTITLE());
                        refillPlayer.playSound(refillPlayer.getLocation(), SoundsAPI.CHEST_OPEN.bukkitSound(), 1.0F, 1.0F);
                        // The deathmatch template is set inside the loop, with the same value each
                        // time, before each player's board is rebuilt. Only players get the new
                        // board here, not spectators.
                        Arena.this.setScoreLine(SkyWars.plugin.dataPack.getDeathmatch());
                        Arena.this.modifyScore(refillPlayer);
                        "".length();
                        if (null != null) {
                           return;
                        }
                     }
                  }

                  // Uses exact zero, unlike the REFILL test, and relies on the one-per-second
                  // decrement from the value set on entering DEATHMATH.
                  if (isSame(Arena.this.getArenaEvent(), ArenaEvent.DEATHMATH) && isZero(Arena.this.getTimer())) {
                     Iterator<Player> deathmatchIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(deathmatchIterator.hasNext() ? 1 : 0)) {
                        Player deathmatchPlayer = deathmatchIterator.next();
                        TitleAPI.sendTitle(deathmatchPlayer, constants[0], constants[17], constants[0], Arena.this.dataPack.getDEATHMATCH(), strings[constants[18]]);
                        deathmatchPlayer.playSound(deathmatchPlayer.getLocation(), SoundsAPI.WITHER_SPAWN.bukkitSound(), 1.0F, 1.0F);
                        "".length();
                        if (-" ".length() >= " ".length()) {
                           return;
                        }
                     }

                     // ENDGAME stops the clock decrement above and enables border shrinking below.
                     // Boards are rebuilt for spectators first, then for players.
                     Arena.this.setArenaEvent(ArenaEvent.ENDGAME);
                     Arena.this.setScoreLine(SkyWars.plugin.dataPack.getScoreEnd());
                     Arena.this.setScoreLine(SkyWars.plugin.dataPack.getScoreEnd());
                     Iterator<Player> spectatorIterator = Arena.this.getSpectators().iterator();

                     while(isNonZero(spectatorIterator.hasNext() ? 1 : 0)) {
                        Player spectator = spectatorIterator.next();
                        Arena.this.modifyScore(spectator);
                        "".length();
                        if (" ".length() < 0) {
                           return;
                        }
                     }

                     Iterator<Player> playerIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(playerIterator.hasNext() ? 1 : 0)) {
                        Player player = playerIterator.next();
                        Arena.this.modifyScore(player);
                        "".length();
                        if (" ".length() != " ".length()) {
                           return;
                        }
                     }
                  }
               }

               if (isSame(Arena.this.getArenaEvent(), ArenaEvent.ENDGAME)) {
                  // death falls by one each second. When it hits zero while the radius is still
                  // above one, it resets to 3 (inner entry 6 is "   ".length()), the radius drops
                  // by one and the ring at the new radius is cleared; a radius of 30 thus clears
                  // ring 29, then ring 28 three seconds later. Once the radius reaches one, death
                  // keeps falling below zero, never equals zero again, and shrinking stops.
                  this.death -= constants[2];
                  if (isZero(this.death) && isGreater(this.radius, constants[2])) {
                     this.death = constants[6];
                     this.radius -= constants[2];
                     // The ring is centred on the lobby location. Every non-air block in its full
                     // column height is set to air.
                     Iterator<Location> cylinderIterator = Arena.generateCyl(Arena.this.getLobby(), this.radius, constants[2] != 0).iterator();

                     while(isNonZero(cylinderIterator.hasNext() ? 1 : 0)) {
                        Location blockLocation = cylinderIterator.next();
                        // A new Random is made for each block. The particle shows only when the
                        // draw falls below the table threshold, so just a share of the removed
                        // blocks get one.
                        int chance = (new Random()).nextInt(constants[19]);
                        if (isLessThan(chance, constants[1])) {
                           blockLocation.getWorld().playEffect(blockLocation, Effect.HAPPY_VILLAGER, constants[2]);
                        }

                        blockLocation.getBlock().setType(Material.AIR);
                        "".length();
                        if (((0x34 ^ 0x78) & ~(0x22 ^ 0x6e)) < 0) {
                           return;
                        }
                     }
                  }
               }

               // A SOLO game ends when one or no players remain; the isEmpty test is already
               // covered by size ≤ 1. The check runs every second of GAME, whatever the current
               // event.
               if (isSame(Arena.this.getArenaType(), ArenaType.SOLO) && (!isZero(Arena.this.getPlayers().isEmpty() ? 1 : 0) || isLessOrEqual(Arena.this.getPlayers().size(), constants[2]))) {
                  Arena.this.setState(ArenaState.RESTART);
                  Arena.this.setArenaEvent(ArenaEvent.ENDGAME);
                  Arena.this.setScoreLine(SkyWars.plugin.dataPack.getScoreEnd());
                  Iterator<Player> endPlayerIterator = Arena.this.getPlayers().iterator();

                  while(isNonZero(endPlayerIterator.hasNext() ? 1 : 0)) {
                     Player endPlayer = endPlayerIterator.next();
                     Arena.this.modifyScore(endPlayer);
                     "".length();
                     if (-"   ".length() >= 0) {
                        return;
                     }
                  }

                  Iterator<Player> endSpectatorIterator = Arena.this.getSpectators().iterator();

                  while(isNonZero(endSpectatorIterator.hasNext() ? 1 : 0)) {
                     Player endSpectator = endSpectatorIterator.next();
                     Arena.this.modifyScore(endSpectator);
                     "".length();
                     if (-"   ".length() > 0) {
                        return;
                     }
                  }

                  // The timer becomes the restart delay. Ender dragons without a visible custom
                  // name are removed from the lobby's whole world.
                  Arena.this.setTimer(constants[5]);
                  Iterator<Entity> entityIterator = Arena.this.getLobby().getWorld().getEntities().iterator();

                  while(isNonZero(entityIterator.hasNext() ? 1 : 0)) {
                     Entity entity = entityIterator.next();
                     if (isNonZero(entity instanceof EnderDragon ? 1 : 0) && isZero(entity.isCustomNameVisible() ? 1 : 0)) {
                        entity.remove();
                     }

                     "".length();
                     if (-" ".length() > "  ".length()) {
                        return;
                     }
                  }
               }
            }

            if (isSame(Arena.this.getState(), ArenaState.RESTART)) {
               // RESTART lowers the timer by one each second. Reaching zero rebuilds the arena,
               // reaching exactly one credits and sends off the players, and values above one show
               // fireworks. With a delay of 4, the run that enters RESTART makes it 3 (fireworks),
               // then 2 (fireworks), 1 (rewards) and 0 (rebuild).
               Arena.this.setTimer(Arena.this.getTimer() - constants[2]);
               if (isZero(Arena.this.getTimer())) {
                  // cancel stops only future runs; the rest of this run still executes, but with
                  // the timer at zero the reward and firework blocks below do not match.
                  this.cancel();
                  Arena.this.titleTask.cancel();
                  // The new arena's constructor starts its own title task and picks waiting lines
                  // by mode. The layout setters pass this arena's list objects, so the old and new
                  // arena share the same spawn, chest, feast and balloon lists.
                  Arena newArena = new Arena(Arena.this.getName(), Arena.this.getArenaType(), Arena.this.getMode());
                  // The schematic is reloaded from a file named after the arena, in a table-named
                  // folder under the plugin's data folder. It is then pasted at the lobby to
                  // restore the map.
                  newArena.getMiniSchematic().reload(new File(SkyWars.plugin.getDataFolder() + strings[constants[20]], newArena.getName()));
                  "".length();
                  newArena.getMiniSchematic().paste(Arena.this.lobby);
                  newArena.setLobby(Arena.this.getLobby());
                  newArena.setSpecsLobby(Arena.this.getSpecsLobby());
                  newArena.setArenaEvent(ArenaEvent.REFILL);
                  newArena.setSpawns(Arena.this.getSpawns());
                  newArena.setState(ArenaState.WAIT);
                  newArena.setFeast(Arena.this.getFeast());
                  newArena.setChest1(Arena.this.getChest1());
                  newArena.setChest2(Arena.this.getChest2());
                  newArena.setPos1(Arena.this.getPos1());
                  newArena.setPos2(Arena.this.getPos2());
                  newArena.setBalloons(Arena.this.getBalloons());
                  newArena.setRadius(Arena.this.getRadius());
                  // The new arena's game loop starts before the registries are swapped.
                  newArena.update();
                  // The rooms map entry is replaced under the same name, and the per-type arena
                  // list then drops this arena and adds the new one.
                  SkyWars.plugin.arenaManager.getRooms().remove(Arena.this.getName());
                  "".length();
                  SkyWars.plugin.arenaManager.getRooms().put(Arena.this.getName(), newArena);
                  "".length();
                  ((List)SkyWars.plugin.arenaUtils.getArenas().get(Arena.this.getArenaType())).remove(Arena.this.getArena());
                  "".length();
                  ((List)SkyWars.plugin.arenaUtils.getArenas().get(Arena.this.getArenaType())).add(newArena);
                  "".length();
                  // This arena's own schematic object is also pasted at the lobby, after the new
                  // arena's paste.
                  Arena.this.getMiniSchematic().paste(Arena.this.getLobby());
                  Iterator<Entity> worldEntityIterator = Arena.this.getLobby().getWorld().getEntities().iterator();

                  while(isNonZero(worldEntityIterator.hasNext() ? 1 : 0)) {
                     // Every non-player entity in the lobby's world is removed, not only those
                     // inside the arena.
                     Entity worldEntity = worldEntityIterator.next();
                     if (isZero(worldEntity instanceof Player ? 1 : 0)) {
                        worldEntity.remove();
                     }

                     "".length();
                     if (-(74 + 110 - 128 + 93 ^ 105 + 71 - 132 + 101) > 0) {
                        return;
                     }
                  }
               }

               // True only for a timer of exactly one, since inner entries 2 and 4 are 1 and 2.
               if (isGreaterOrEqual(Arena.this.getTimer(), constants[2]) && isLessThan(Arena.this.getTimer(), constants[4])) {
                  if (isZero(Arena.this.getPlayers().isEmpty() ? 1 : 0)) {
                     Iterator<Player> winnerIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(winnerIterator.hasNext() ? 1 : 0)) {
                        Player winner = winnerIterator.next();
                        // A SOLO win adds one solo win. A Ranked win adds 3 rank points and calls
                        // evolve for the winner.
                        PlayerData data = SkyWars.plugin.dataManager.getDatas().get(winner.getUniqueId());
                        if (isSame(Arena.this.getArenaType(), ArenaType.SOLO)) {
                           data.addSoloWins(constants[2]);
                        }

                        if (isSame(Arena.this.getMode(), ArenaMode.Ranked)) {
                           data.addRankPoints(constants[6]);
                           SkyWars.plugin.arenaManager.getRanked().evolve(winner);
                        }

                        // Dropping the board stops the loop from refreshing it for a player who
                        // has left. The players list itself is not changed.
                        Arena.this.getScores().remove(winner);
                        "".length();
                        SkyWars.plugin.arenaManager.teleportLobby(winner);
                        "".length();
                        if ("  ".length() == -" ".length()) {
                           return;
                        }
                     }
                  }

                  if (isZero(Arena.this.getSpectators().isEmpty() ? 1 : 0)) {
                     Iterator<Player> leavingSpectatorIterator = Arena.this.getSpectators().iterator();

                     while(isNonZero(leavingSpectatorIterator.hasNext() ? 1 : 0)) {
                        Player leavingSpectator = leavingSpectatorIterator.next();
                        Arena.this.getScores().remove(leavingSpectator);
                        "".length();
                        SkyWars.plugin.arenaManager.teleportLobby(leavingSpectator);
                        "".length();
                        if (null != null) {
                           return;
                        }
                     }
                  }
               }

               if (isGreater(Arena.this.getTimer(), constants[2])) {
                  if (isZero(Arena.this.getPlayers().isEmpty() ? 1 : 0)) {
                     Iterator<Player> celebrationIterator = Arena.this.getPlayers().iterator();

                     while(isNonZero(celebrationIterator.hasNext() ? 1 : 0)) {
                        Player celebratingPlayer = celebrationIterator.next();
                        Location playerLocation = celebratingPlayer.getLocation();
                        // Location.add changes playerLocation in place and returns it, so
                        // fireworkLocation is the same object. Each horizontal axis gets an offset
                        // in [-0.5, 0.5) times the table multiplier.
                        Location fireworkLocation = playerLocation.add((new Vector(Math.random() - 0.5D, 0.0D, Math.random() - 0.5D)).multiply(constants[5]));
                        // Three fireworks are spawned at the same point, and only when
                        // RexAPI.isAbove1_9 returns true; the win title is sent either way.
                        if (isNonZero(RexAPI.isAbove1_9() ? 1 : 0)) {
                           playerLocation.getWorld().spawnEntity(fireworkLocation, EntityType.FIREWORK);
                           "".length();
                           playerLocation.getWorld().spawnEntity(fireworkLocation, EntityType.FIREWORK);
                           "".length();
                           playerLocation.getWorld().spawnEntity(fireworkLocation, EntityType.FIREWORK);
                           "".length();
                        }

                        String winTitle = SkyWars.plugin.dataPack.getWIN_TITLE();
                        String winSubtitle = SkyWars.plugin.dataPack.getWIN_SUBTITLE();
                        TitleAPI.sendTitle(celebratingPlayer, constants[0], constants[10], constants[0], winTitle, winSubtitle);
                        "".length();
                        if (-" ".length() >= "  ".length()) {
                           return;
                        }
                     }
                  }
               }
            }

         }

         private static boolean isLessOrEqual(int first, int second) {
            return first <= second;
         }

         private static boolean isLessThan(int first, int second) {
            return first < second;
         }

         private static boolean isNonPositive(int value) {
            return value <= 0;
         }

         private static boolean isNonZero(int value) {
            return value != 0;
         }

         private static boolean isNotSame(Object first, Object second) {
            return first != second;
         }

         private static boolean isZero(int value) {
            return value == 0;
         }

         private static boolean isSame(Object first, Object second) {
            return first == second;
         }

         private static boolean isEqual(int first, int second) {
            return first == second;
         }

         private static boolean isPositive(int value) {
            return value > 0;
         }

         private static boolean isGreater(int first, int second) {
            return first > second;
         }

         // Same results as Arena.compareDouble for ordinary numbers, but NaN gives -1 here instead
         // of 1. A NaN distance in the START check therefore never triggers the pull-back
         // teleport.
         private static int compareDouble(double first, double second) {
            return first > second ? 1 : (first == second ? 0 : -1);
         }

         static {
            // Same ordering need as in Arena: constants must be filled before initStrings and the
            // decoders read them.
            initConstants();
            initStrings();
         }

         // Decrypts a Base64 payload with a key digested from the second argument
         private static String decryptCipher(String encoded, String key) {
            try {
               SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
               Cipher cipher = Cipher.getInstance("");
               // Inner entry 4 is also 2, Cipher.DECRYPT_MODE, matching the outer decoder.
               cipher.init(constants[4], keySpec);
               return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
               exception.printStackTrace();
               return null;
            }
         }

         private static boolean isGreaterOrEqual(int first, int second) {
            return first >= second;
         }

         // DES variant of the decoder, with the digest cut to the key length
         private static String decryptDesPadded(String encoded, String key) {
            try {
               // The key length comes from this inner table's entry 11, not from the outer
               // decoder's length entry. Arrays.copyOf cuts a longer digest and pads a shorter one
               // with zero bytes.
               SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
               Cipher cipher = Cipher.getInstance("DES");
               cipher.init(constants[4], keySpec);
               return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
               exception.printStackTrace();
               return null;
            }
         }

         // Base64-decodes the input and XORs it with the key characters
         private static String xorDecode(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray();
            // The key offset starts at this class's entry 0 and wraps modulo the key length
            // exactly as in Arena.xorDecode.
            int keyIndex = constants[0];
            char[] chars = encoded.toCharArray();
            int length = chars.length;

            for(int index = constants[0]; isLessThan(index, length); ++index) {
               char character = chars[index];
               builder.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
               "".length();
               ++keyIndex;
               "".length();
               if (-"  ".length() >= 0) {
                  return null;
               }
            }

            return String.valueOf(builder);
         }

         // Builds the string table through the decoders above
         private static void initStrings() {
            // The array is sized by inner entry 21, so every index assigned below must stay under
            // it.
            strings = new String[constants[21]];
            strings[constants[0]] = decryptCipher("", "");
            strings[constants[2]] = xorDecode("", "");
            strings[constants[4]] = decryptDesPadded("", "");
            strings[constants[6]] = decryptCipher("", "");
            strings[constants[7]] = xorDecode("", "");
            strings[constants[1]] = decryptCipher("", "");
            strings[constants[8]] = decryptCipher("", "");
            strings[constants[9]] = xorDecode("", "");
            strings[constants[11]] = xorDecode("", "");
            strings[constants[12]] = decryptDesPadded("", "");
            strings[constants[5]] = decryptCipher("", "");
            strings[constants[13]] = decryptCipher("", "");
            strings[constants[14]] = decryptCipher("", "");
            strings[constants[15]] = decryptCipher("", "");
            strings[constants[16]] = decryptDesPadded("", "");
            strings[constants[18]] = xorDecode("", "");
            strings[constants[20]] = xorDecode("", "");
         }

         // Fills the integer table used by this task
         private static void initConstants() {
            // Entries 2, 4 and 6 are 1, 2 and 3. They act as the per-second step, the two-player
            // threshold and decrypt mode, and the shrink interval and ranked reward. Changing them
            // alters all of those uses at once.
            constants = new int[22];
            constants[0] = (149 + 139 - 219 + 99 ^ 107 + 20 - 5 + 30) & (88 + 99 - 110 + 96 ^ 91 + 73 - 67 + 60 ^ -" ".length());
            constants[1] = 86 + 28 - -15 + 8 ^ 74 + 121 - 134 + 79;
            constants[2] = " ".length();
            constants[3] = 2 ^ 0x16;
            constants[4] = "  ".length();
            constants[5] = 0x90 ^ 0x8e ^ (0x36 ^ 0x22);
            constants[6] = "   ".length();
            constants[7] = 0x8b ^ 0x8f;
            constants[8] = 0x4c ^ 0x2e ^ (0xcd ^ 0xa9);
            constants[9] = 0xff ^ 0xad ^ (0x1e ^ 0x4b);
            constants[10] = 0x32 ^ 0x2c;
            constants[11] = 0x91 ^ 0x9d ^ (0xaf ^ 0xab);
            constants[12] = 0x37 ^ 0x69 ^ (0xd5 ^ 0x82);
            constants[13] = 0xcf ^ 0xa2 ^ (0x23 ^ 0x45);
            constants[14] = 0x6a ^ 0x66;
            constants[15] = 0x8f ^ 0xa9 ^ (0x4b ^ 0x60);
            constants[16] = 0xfe ^ 0x9a ^ (0x4d ^ 0x27);
            constants[17] = 0x55 ^ 0x29 ^ (0xed ^ 0xad);
            constants[18] = 83 + 180 - 257 + 196 ^ 149 + 66 - 79 + 61;
            constants[19] = 0xcc ^ 0xa8;
            constants[20] = 0x64 ^ 0x4a ^ (0x15 ^ 0x2b);
            constants[21] = 0x85 ^ 0xc2 ^ (0x4c ^ 0x1a);
         }
      }).runTaskTimer(SkyWars.plugin, 20L, 20L);
      "".length();
   }
}
