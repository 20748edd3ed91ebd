/*
 * Finds, joins and saves SkyWars arenas. Arenas are kept in lists by type. joinSolo filters them
 * through getArenaByMode, picks one with getRandomArena and hands it to joinArena, which resets
 * the player, moves them to the arena lobby, sets who they can see and announces the join; for
 * Normal and Insane, isParty then pulls a party owner's members into the same arena. save writes
 * an arena's layout to a YAML file and a schematic, then sets the arena back to WAIT so
 * getArenaByMode can pick it again. Message text, config keys and path suffixes come from a static
 * string table, which class loading builds after the integer table that indexes it.
 */
package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.events.DamageEvents;
import br.com.mivevik.skywars.game.ranked.Rank;
import br.com.mivevik.skywars.party.Party;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * The constructor reads SkyWars.plugin.dataPack, so an instance can only be made once that field
 * is set. Arenas are filtered by mode on every call; no per-mode index is kept.
 */
public class ArenaUtils {
   /**
    * Captured once in the constructor and used for the no-arena message; joinArena reads the join
    * text from SkyWars.plugin.dataPack directly instead.
    */
   private Language dataPack;
   /**
    * getArenaByMode loops over this.arenas.get(type), so any type it is asked for must have a list
    * in this map, or the loop throws NullPointerException.
    */
   private HashMap<ArenaType, List<Arena>> arenas = new HashMap<>();

   /**
    * Returns at once if the player is already in an arena, and stops party members who are not the
    * owner. Each mode picks a random waiting arena with a free spawn. Normal and Insane also bring
    * in the owner's party. Ranked does not, and refuses the join when the first player already
    * inside has a higher rank id.
    */
   public void joinSolo(Player p, ArenaMode mode) {
      if (SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
         return;
      }
      // Only a party owner, or a player in no party, may start a join, so members follow their
      // owner instead of scattering.
      if (SkyWars.plugin.partyManager.isParty(p) && !SkyWars.plugin.partyManager.getOwner(p).equals(p)) {
         p.sendMessage(stringTable[intTable[0]]);
         return;
      }
      if (mode == ArenaMode.Normal) {
         List<Arena> arenas = this.getArenaByMode(mode, ArenaType.SOLO);
         if (arenas.isEmpty()) {
            p.sendMessage(this.dataPack.getFOUND_ARENA());
            return;
         }
         // getRandomArena needs a non-empty list, which the isEmpty check above guarantees.
         Arena arena = this.getRandomArena(arenas);
         this.joinArena(p, arena);
         // The owner joins first and takes a slot; isParty then fills only the spawns that are
         // left.
         this.isParty(p, arena);
      }
      if (mode == ArenaMode.Insane) {
         List<Arena> arenas = this.getArenaByMode(mode, ArenaType.SOLO);
         if (arenas.isEmpty()) {
            p.sendMessage(this.dataPack.getFOUND_ARENA());
            return;
         }
         Arena arena = this.getRandomArena(arenas);
         this.joinArena(p, arena);
         this.isParty(p, arena);
      }
      if (mode == ArenaMode.Ranked) {
         List<Arena> arenas = this.getArenaByMode(mode, ArenaType.SOLO);
         if (arenas.isEmpty()) {
            p.sendMessage(this.dataPack.getFOUND_ARENA());
            return;
         }
         Arena arena = this.getRandomArena(arenas);
         Rank rank = SkyWars.plugin.arenaManager.getRanked().getRank(p);
         // Only the first listed player is compared. If that player's rank id is 3 and the
         // joiner's is 2, the joiner gets the no-arena message; an id of 3 or higher may join.
         if (arena.getPlayers().size() > 0) {
            Rank r = SkyWars.plugin.arenaManager.getRanked().getRank(arena.getPlayers().get(0));
            int r2 = SkyWars.plugin.arenaManager.getRanked().getRankId(r);
            int r1 = SkyWars.plugin.arenaManager.getRanked().getRankId(rank);
            if (r2 > r1) {
               p.sendMessage(this.dataPack.getFOUND_ARENA());
               return;
            }
         }
         this.joinArena(p, arena);
      }
   }

   /**
    * Replaces the whole map, including the SOLO list the constructor put in. joinSolo always asks
    * for SOLO, so the new map needs that key.
    */
   public void setArenas(HashMap<ArenaType, List<Arena>> arenas) {
      this.arenas = arenas;
   }

   public HashMap<ArenaType, List<Arena>> getArenas() {
      return this.arenas;
   }

   /**
    * Returns a new list of arenas in WAIT state with the requested mode and fewer players than
    * spawns. An arena with 8 spawns and 8 players is left out, while one with 7 players is kept.
    */
   public List<Arena> getArenaByMode(ArenaMode mode, ArenaType type) {
      List<Arena> arenas = new ArrayList<>();
      for (Arena arena2 : this.arenas.get(type)) {
         if (arena2.getState() == ArenaState.WAIT && arena2.getMode() == mode && arena2.getPlayers().size() < arena2.getSpawns().size()) {
            arenas.add(arena2);
         }
      }
      return arenas;
   }

   /**
    * Maps each player to their rank id, sorts descending and takes the first value, so this is the
    * highest rank id in the arena. For ids 2, 5 and 3 it returns 5.
    */
   public Integer getArenaRank(Arena arena) {
      Map<Player, Integer> rank = new HashMap<>();
      for (Player player : arena.getPlayers()) {
         Rank r = SkyWars.plugin.arenaManager.getRanked().getRank(player);
         rank.put(player, SkyWars.plugin.arenaManager.getRanked().getRankId(r));
      }
      List<Map.Entry<Player, Integer>> playersSortedByRank = rank.entrySet().stream().sorted((r1, r2) -> r2.getValue().compareTo(r1.getValue())).collect(Collectors.toList());
      // Stays 0 for an arena with no players, because the loop below then never runs.
      Integer topRank = 0;
      for (Map.Entry<Player, Integer> player2 : playersSortedByRank) {
         topRank = player2.getValue();
         break;
      }
      return topRank;
   }

   /**
    * Pastes the solo schematic of the player's saved cage at loc, or of a fixed cage key from the
    * string table when none is saved. It expects PlayerData for the UUID and a matching cage to
    * exist; a null from either get is dereferenced.
    */
   public void getPlayerCage(Player p, Location loc) {
      PlayerData data = SkyWars.plugin.dataManager.getDatas().get(p.getUniqueId());
      if (data.getSavecage() != null && !data.getSavecage().isEmpty()) {
         SkyWars.plugin.cageManager.getCages().get(data.getSavecage()).getSoloSchematic().paste(loc);
      } else {
         SkyWars.plugin.cageManager.getCages().get(stringTable[intTable[22]]).getSoloSchematic().paste(loc);
      }
   }

   public void joinArena(Player p, Arena arena) {
      // Leaves any current arena through quit first, so the player is never listed in two arenas.
      if (SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
         SkyWars.plugin.arenaManager.quit(p, SkyWars.plugin.arenaManager.getPlayerArena(p));
      }
      // Hides the player from everyone before the teleport. After the teleport, showWorld makes
      // them visible again only to players in the lobby's world.
      this.hideWorld(p);
      p.getInventory().clear();
      // Drops any entry kept for this player in DamageEvents.cache before the new game.
      DamageEvents.cache.remove(p);
      // The player is added before the message and the scoreboard, so both count them. The third
      // player in an arena with 8 spawns makes the count read 3 and 8, joined by a table string.
      arena.getPlayers().add(p);
      p.teleport(arena.getLobby());
      this.showWorld(p);
      p.setHealth(20.0);
      p.setExp(0.0f);
      p.setLevel(intTable[0]);
      p.setFlying(intTable[0] != 0);
      p.setAllowFlight(intTable[0] != 0);
      p.setGameMode(GameMode.ADVENTURE);
      SkyAPI.removeArrowBody(p);
      p.setPlayerListName(ChatColor.GREEN + p.getDisplayName());
      for (PotionEffect effect : p.getActivePotionEffects()) {
         p.removePotionEffect(effect.getType());
      }
      SkyAPI.clearArmor(p);
      p.getInventory().setItem(intTable[0], SkyAPI.add(Material.BOW, intTable[0], intTable[1], stringTable[intTable[17]]));
      p.getInventory().setItem(intTable[8], SkyAPI.add(Material.BED, intTable[0], intTable[1], stringTable[intTable[18]]));
      // Two placeholders are replaced: one with the player count and spawn count, the other with
      // the player's name.
      String join = SkyWars.plugin.dataPack.getJOIN().replace(stringTable[intTable[19]], arena.getPlayers().size() + stringTable[intTable[20]] + arena.getSpawns().size()).replace(stringTable[intTable[21]], p.getName());
      this.sendArenaMessage(arena, join);
      // Runs last, after the player is in the list and has their items.
      SkyWars.plugin.arenaManager.setGameScore(p, arena);
   }

   /**
    * Hides the player both ways from everyone in their world, then from every online player in
    * other worlds, so in the end no one online sees them.
    */
   public void hideWorld(Player player) {
      if (!player.getWorld().getPlayers().isEmpty()) {

         for (Player ps : player.getWorld().getPlayers()) {
            ps.hidePlayer(player);
            player.hidePlayer(ps);
         }
      }

      for (Player ps2 : Bukkit.getOnlinePlayers()) {
         if (player.getWorld() != ps2.getWorld()) {
            ps2.hidePlayer(player);
            player.hidePlayer(ps2);
         }
      }

   }

   /**
    * Shows the player both ways only to players in their current world; players elsewhere stay
    * hidden after hideWorld.
    */
   public void showWorld(Player player) {
      if (!player.getWorld().getPlayers().isEmpty()) {
         for (Player ps : player.getWorld().getPlayers()) {
            ps.showPlayer(player);
            player.showPlayer(ps);
         }
      }
   }

   /**
    * Only a party owner triggers joins. Each other member joins while the arena still has a free
    * spawn, and every joinArena adds one player, so the check tightens as it goes. With 8 spawns
    * and 6 players after the owner joined, two members get in.
    */
   public boolean isParty(Player p, Arena arena) {
      if (SkyWars.plugin.partyManager.isParty(p)) {
         Party party = SkyWars.plugin.partyManager.getPlayerParty(p);
         if (party.getOwner().equals(p)) {
            for (Player pl : party.getPlayers()) {
               // pl != p compares references, which skips the owner, who has already joined.
               if (pl != p && arena.getPlayers().size() < arena.getSpawns().size()) {
                  this.joinArena(pl, arena);
               }
            }
         }
      }
      return false;
   }

   /**
    * Sends the same text to players first, then to spectators.
    */
   public void sendArenaMessage(Arena arena, String message) {
      for (Player p : arena.getPlayers()) {
         p.sendMessage(message);
      }
      for (Player p : arena.getSpectators()) {
         p.sendMessage(message);
      }
   }

   /**
    * Makes a new Random on each call. nextInt throws IllegalArgumentException for size 0, so
    * callers check for an empty list first. With 3 arenas the index is 0, 1 or 2.
    */
   public Arena getRandomArena(List<Arena> arenas) {
      Random rand = new Random();
      int index = rand.nextInt(arenas.size());
      return arenas.get(index);
   }

   /**
    * Filled once in the static initializer. Both its size and the slots it is read from come from
    * intTable.
    */
   private static String[] stringTable;

   /**
    * Built before stringTable, whose length and indexes depend on it.
    */
   private static int[] intTable;

   /**
    * Base64-decodes str into text, then XORs each character with the key, cycling through it by
    * index modulo the key length. With a 3-character key, character 4 uses key[1].
    */
   private static String decodeXorBase64(String str, String keyStr) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] key = keyStr.toCharArray();
      int keyIndex = intTable[0];
      char[] chars = str.toCharArray();
      int charsLength = chars.length;
      int charsIndex = intTable[0];
      while (isLess(charsIndex, charsLength)) {
         char ch = chars[charsIndex];
         sb.append((char) (ch ^ key[keyIndex % key.length]));

         "".length();
         keyIndex++;
         charsIndex++;
         "".length();
         if ("   ".length() <= -" ".length())
            return null;
      }
      return String.valueOf(sb);
   }

   /**
    * Plain reference comparison: two distinct but equal objects give false.
    */
   private static boolean isSame(Object arenaState, Object wait) {
      return arenaState == wait;
   }

   /**
    * Fills all 24 entries from constant arithmetic. Every stringTable lookup, and several slot and
    * level arguments, go through these values.
    */
   private static void initIntTable() {
      intTable = new int[24];
      intTable[0] = (0x66 ^ 0x3B) & ~(0x6D ^ 0x30);
      intTable[1] = " ".length();
      intTable[2] = "  ".length();
      intTable[3] = "   ".length();
      intTable[4] = 0x80 ^ 0x84;
      intTable[5] = (19 + 34 - 32 + 109 ^ 51 + 25 - -48 + 11);
      intTable[6] = 0x85 ^ 0x83;
      intTable[7] = (0x71 ^ 0x69) ^ (0x6 ^ 0x19);
      intTable[8] = (0xDE ^ 0x89) ^ (0xC0 ^ 0x9F);
      intTable[9] = 0x6C ^ 0x65;
      intTable[10] = 0xB9 ^ 0xB3;
      intTable[11] = (0x7F ^ 0x7A) ^ (0xCD ^ 0xC3);
      intTable[12] = 0x6 ^ 0xA;
      intTable[13] = (0xC8 ^ 0xA3) ^ (0x26 ^ 0x40);
      intTable[14] = (0xE ^ 0x49) ^ (0x63 ^ 0x2A);
      intTable[15] = (13 + 57 - 58 + 165 ^ 41 + 88 - 41 + 102);
      intTable[16] = (41 + 97 - 78 + 84 ^ 34 + 73 - 83 + 104);
      intTable[17] = (0xD4 ^ 0xA1) ^ (0x16 ^ 0x72);
      intTable[18] = 0xA6 ^ 0xB4;
      intTable[19] = 0x5 ^ 0x16;
      intTable[20] = (51 + 114 - 49 + 36 ^ 119 + 80 - 108 + 49);
      intTable[21] = 0x97 ^ 0x82;
      intTable[22] = 0x16 ^ 0x0;
      intTable[23] = 0x17 ^ 0x0;
   }

   /**
    * Hashes p2, keeps the first intTable[8] bytes as a DES key and decrypts Base64 p1 in the mode
    * given by intTable[2]. Any exception prints a stack trace and returns null, and that null is
    * then stored in the table.
    */
   private static String decryptDes(String p1, String p2) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(Arrays.copyOf(
                 MessageDigest.getInstance("").digest(p2.getBytes(StandardCharsets.UTF_8)), intTable[8]),
                 "DES");
         Cipher localCipher = Cipher.getInstance("DES");
         localCipher.init(intTable[2], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(p1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static boolean isZero(int p1) {
      return p1 == 0;
   }

   /**
    * Writes the arena's config to a file named from the arena name plus a suffix, in a data-folder
    * subdirectory. It then saves the region schematic in another folder and reopens the arena for
    * joining.
    */
   public void save(Arena arena) {
      File file = new File(SkyWars.plugin.getDataFolder() + stringTable[intTable[1]],
              arena.getName() + stringTable[intTable[2]]);
      YamlConfig cfg = new YamlConfig(file, arena.getName());
      cfg.getConfig().set(stringTable[intTable[3]], arena.getArenaType().name());
      // Each location list is serialized with SkyWars.serialize, one string per location, in the
      // same order.
      List<String> spawns_l = new ArrayList<>();
      List<String> ballons_l = new ArrayList<>();
      List<String> chest1_l = new ArrayList<>();
      List<String> chest2_l = new ArrayList<>();
      List<String> feast_l = new ArrayList<>();

      for (Location l : arena.getSpawns()) {
         spawns_l.add(SkyWars.serialize(l));
         "".length();
         "".length();
         if (-"   ".length() > 0) {
            return;
         }
      }
      for (Location l : arena.getBalloons()) {
         ballons_l.add(SkyWars.serialize(l));
         "".length();
         "".length();
         if ((71 + 58 - 67 + 83 ^ 73 + 136 - 200 + 139) == 0) {
            return;
         }
      }
      for (Location l : arena.getChest1()) {
         chest1_l.add(SkyWars.serialize(l));
         "".length();
         "".length();
         if (((64 + 21 - -64 + 48 ^ 76 + 7 - 75 + 184) & (0xF9 ^ 0x9E ^ (0x5F ^ 0x3D) ^ -" ".length()))
                 <= -" ".length()) {
            return;
         }
      }

      for (Location l : arena.getChest2()) {
         chest2_l.add(SkyWars.serialize(l));
         "".length();
         "".length();
         if ("   ".length() < 0)
            return;
      }
      for (Location l : arena.getFeast()) {
         feast_l.add(SkyWars.serialize(l));
         "".length();
         "".length();
         if ((0x9C ^ 0x98) != (0x3A ^ 0x3E))
            return;
      }

      cfg.getConfig().set(stringTable[intTable[4]], arena.getName());
      cfg.getConfig().set(stringTable[intTable[5]], SkyWars.serialize(arena.getPos1()));
      cfg.getConfig().set(stringTable[intTable[6]], SkyWars.serialize(arena.getPos2()));
      cfg.getConfig().set(stringTable[intTable[7]], spawns_l);
      cfg.getConfig().set(stringTable[intTable[8]], chest1_l);
      cfg.getConfig().set(stringTable[intTable[9]], chest2_l);
      cfg.getConfig().set(stringTable[intTable[10]], arena.getRadius());
      cfg.getConfig().set(stringTable[intTable[11]], ballons_l);
      cfg.getConfig().set(stringTable[intTable[12]], feast_l);
      cfg.getConfig().set(stringTable[intTable[13]], SkyWars.serialize(arena.getLobby()));
      cfg.getConfig().set(stringTable[intTable[14]], SkyWars.serialize(arena.getSpecsLobby()));
      cfg.getConfig().set(stringTable[intTable[15]], arena.getMode().name());
      // A failed save is only printed; the method goes on to save the schematic and reset the
      // state.
      try {
         cfg.getConfig().save(file);
      } catch (IOException e) {
         e.printStackTrace();
         "".length();
         if (" ".length() < 0)
            return;
      }
      // pos1 is set as the high corner and pos2 as the low corner, and the copy is taken relative
      // to the lobby location.
      arena.getMiniSchematic().setHigh(arena.getPos1().toVector());
      arena.getMiniSchematic().setLow(arena.getPos2().toVector());
      arena.getMiniSchematic().copy(arena.getLobby());
      arena.getMiniSchematic().save(
              new File(SkyWars.plugin.getDataFolder() + stringTable[intTable[16]], arena.getName()));
      // WAIT is the state getArenaByMode requires, so the saved arena becomes joinable again.
      arena.setState(ArenaState.WAIT);
      arena.update();
   }

   private static boolean isGreater(int p1, int p2) {
      return p1 > p2;
   }

   /**
    * Sizes the array from intTable[23] and fills the slots intTable[0] through intTable[22], each
    * through one of three decoders.
    */
   private static void initStringTable() {
      stringTable = new String[intTable[23]];
      stringTable[intTable[0]] = decodeXorBase64("", "");
      stringTable[intTable[1]] = decryptDes("", "");
      stringTable[intTable[2]] = decodeXorBase64("", "");
      stringTable[intTable[3]] = decodeXorBase64("", "");
      stringTable[intTable[4]] = decryptCipher("", "");
      stringTable[intTable[5]] = decryptCipher("", "");
      stringTable[intTable[6]] = decodeXorBase64("", "");
      stringTable[intTable[7]] = decryptDes("", "");
      stringTable[intTable[8]] = decryptDes("", "");
      stringTable[intTable[9]] = decodeXorBase64("", "");
      stringTable[intTable[10]] = decryptDes("", "");
      stringTable[intTable[11]] = decryptCipher("", "");
      stringTable[intTable[12]] = decodeXorBase64("", "");
      stringTable[intTable[13]] = decryptCipher("", "");
      stringTable[intTable[14]] = decryptCipher("", "");
      stringTable[intTable[15]] = decryptCipher("", "");
      stringTable[intTable[16]] = decryptCipher("", "");
      stringTable[intTable[17]] = decodeXorBase64("", "");
      stringTable[intTable[18]] = decryptCipher("", "");
      stringTable[intTable[19]] = decryptDes("", "");
      stringTable[intTable[20]] = decodeXorBase64("", "");
      stringTable[intTable[21]] = decodeXorBase64("", "");
      stringTable[intTable[22]] = decryptDes("", "");
   }

   /**
    * Like decryptDes, but it uses the full digest as the key and takes the algorithm name from its
    * literals. A failure likewise returns null.
    */
   private static String decryptCipher(String p1, String p2) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(
                 MessageDigest.getInstance("").digest(p2.getBytes(StandardCharsets.UTF_8)),
                 "");
         Cipher localCipher = Cipher.getInstance("");
         localCipher.init(intTable[2], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(p1.getBytes(StandardCharsets.UTF_8))),
                 StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static boolean isNotNull(Object arenaManager) {
      return arenaManager != null;
   }

   private static boolean isNotSame(Object p1, Object p2) {
      return p1 != p2;
   }

   private static boolean isLess(int p1, int p2) {
      return p1 < p2;
   }

   private static boolean isNonZero(int p1) {
      return p1 != 0;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   /**
    * Seeds SOLO with an empty list, so joinSolo works before setArenas is called and simply
    * reports that no arena was found.
    */
   public ArenaUtils() {
      this.dataPack = SkyWars.plugin.dataPack;
      this.arenas.put(ArenaType.SOLO, new ArrayList<>());
      "".length();
   }

   static {
      // intTable must be built first, because initStringTable reads both its size and its slots
      // from it.
      initIntTable();
      initStringTable();
   }
}
