/*
 * Runs one plugin command for both players and the server console. It picks an action by comparing
 * the first argument, case-insensitively, with entries of the lookupStrings table, then branches
 * on the argument count. Players can build cages, set up arenas, set the lobby, join or quit
 * games, set a radius and assign tags; the console grants death screams, kits, coins and mystery
 * boxes to online players. Unfinished per-player work is kept between calls in three static maps
 * keyed by Player, so a cage or arena has to be started before the steps that edit it. All option
 * words, permission nodes and replies come from lookupStrings, which the static initializer fills
 * once, after intConstants is built.
 */
package br.com.mivevik.skywars.commands;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.MiniSchematic;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.cages.Cage;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.utils.ArenaSettings;
import br.com.mivevik.skywars.mysterybox.MysteryBoxes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit executor for the command. The three work-in-progress maps are static, so every instance,
 * and any other class reading these public fields, shares the same per-player cages, arenas and
 * settings.
 */
public class GameCommand implements CommandExecutor {
    /**
     * Table of every sub-command word, permission node and chat line used below. initLookupStrings
     * gives it one slot per index from 0 to 151. A slot is null when its decrypt helper catches an
     * exception, so a missing text shows up where that slot is used rather than at startup.
     */
    private static String[] lookupStrings;
    /**
     * Index table that onCommand, getItems and the decrypt helpers read instead of integer
     * literals. Every array index, argument count, slot number and return flag comes from here.
     * The entries worked through in initIntConstants equal their own index, so reordering or
     * editing an entry silently changes which text, argument or slot a branch uses.
     */
    private static int[] intConstants;
    /**
     * ArenaSettings for each player with an arena in setup. Both arena-creating paths in onCommand
     * add an entry next to the one in cache, and the radius action reads it. The two maps are
     * expected to hold the same players.
     */
    public static HashMap<Player, ArenaSettings> arenaSettingsHashMap;
	/**
	 * Copied from the static SkyWars.plugin when an instance is built, so that field must already
	 * be assigned before this executor is constructed. Later reassignment of SkyWars.plugin is not
	 * seen here.
	 */
	private SkyWars plugin = SkyWars.plugin;
    private MiniSchematic miniSchematic;
    private Language lang;
    /**
     * Cages under construction, at most one per player. The create action adds an entry, the solo
     * and team schematic actions edit it, and the save action registers it with cageManager and
     * then removes it. Nothing else shown here clears an entry.
     */
    public static HashMap<Player, Cage> cages;
    /**
     * Arenas under construction, one per player. An entry blocks starting another arena setup, and
     * it enables the item refill and radius actions.
     */
    public static HashMap<Player, Arena> cache;

	static {
		// This order is required. initLookupStrings sizes its array with intConstants[152], and
		// the decrypt helpers index intConstants while they run, so the int table has to exist
		// first or the static initializer fails.
		initIntConstants();
		initLookupStrings();
		// The maps are created after the tables. Nothing in the two init methods touches them, so
		// only the tables depend on each other's order.
		cache = new HashMap<>();
		arenaSettingsHashMap = new HashMap<>();
        cages = new HashMap<>();
	}
    {
        // Instance initializer that reads the language pack from SkyWars.plugin.dataPack when the
        // object is created. The no-permission replies below come from this object.
        this.lang = SkyWars.plugin.dataPack;
    }

    /**
     * The small predicates in this class wrap plain comparisons. A boolean call is first turned
     * into 1 or 0 and then tested, so isZero(x ? 1 : 0) reads as "not x" and isNonZero(x ? 1 : 0)
     * reads as "x".
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Strict less-than test. The XOR loop in decryptXor uses it as its bound check, so the index
     * runs from 0 to length minus 1.
     */
    private static boolean isLessThan(int n, int bound) {
        return n < bound;
    }

    /**
     * Null test used by the quit action before it asks arenaManager to remove the player from
     * their arena.
     */
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Explicit returns use intConstants[1] != 0, which is true because intConstants[1] is 1.
     * Falling off the end uses intConstants[0] != 0, which is false because intConstants[0] is 0,
     * and Bukkit then shows the command's usage text. The sub-command checks are separate ifs, not
     * else-ifs, so a handler that ends without a return lets the later checks run on the same
     * arguments.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Player branch. A sender that is neither a Player nor a ConsoleCommandSender matches
        // neither branch, gets no reply, and the method returns false.
        if (GameCommand.isNonZero(commandSender instanceof Player ? 1 : 0)) {
            Player p = (Player) commandSender;
            // With at least one argument, args[0] is the sub-command. With none, the help branch
            // near the end of this block runs instead.
            if (GameCommand.isPositive(args.length)) {
                String subCommand = args[intConstants[0]];
                // Refill action. It acts only while the player has an arena in cache: it clears
                // the whole inventory, switches to creative, then calls getItems so the two setup
                // items go into the emptied slots. Without a cache entry the word is ignored and
                // later checks carry on.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[0]]) ? 1 : 0) && GameCommand.isNonZero(cache.containsKey(p) ? 1 : 0)) {
                    p.getInventory().clear();
                    p.setGameMode(GameMode.CREATIVE);
                    this.getItems(p);
                }
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[1]]) ? 1 : 0)) {
                    // Permission gate used throughout. The player is refused only when they lack
                    // the node and are also not op, so being op alone is enough. This cage action
                    // uses the node at intConstants[74], the same node the no-argument help branch
                    // checks.
                    if (GameCommand.isZero(p.hasPermission(lookupStrings[intConstants[74]]) ? 1 : 0) && !GameCommand.isNonZero(p.isOp() ? 1 : 0)) {
                        p.sendMessage(this.lang.getNO_PERM());
                        return intConstants[1] != 0;
                    }
                    // With just the sub-command (args.length 1) the player gets one usage line and
                    // the method stops.
                    if (GameCommand.isEqual(args.length, intConstants[1])) {
                        p.sendMessage(lookupStrings[intConstants[2]]);
                        return intConstants[1] != 0;
                    }
                    // Two-argument forms. One action word only replies; the other finishes the
                    // player's cage in progress.
                    if (GameCommand.isEqual(args.length, intConstants[2])) {
                        String action = args[intConstants[1]];
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[3]]) ? 1 : 0)) {
                            p.sendMessage(lookupStrings[intConstants[4]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[5]]) ? 1 : 0)) {
                            // Saving needs a cage started by the create action. Without an entry
                            // in cages the player gets a message and nothing is written or
                            // registered.
                            if (GameCommand.isZero(cages.containsKey(p) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[6]]);
                                return intConstants[1] != 0;
                            }
                            // The order matters. The cage saves itself, is added to cageManager
                            // under its own name, and the manager saves. Only then is the map
                            // entry removed, so a failure before removal leaves the cage in
                            // progress and the player can try again.
                            cages.get(p).save();
                            SkyWars.plugin.cageManager.addCage(cages.get(p).getName(), cages.get(p));
                            SkyWars.plugin.cageManager.save();
                            cages.remove(p);
                            "".length();
                            p.sendMessage(lookupStrings[intConstants[7]]);
                            return intConstants[1] != 0;
                        }
                    }
                    // Three-argument forms take an action and a second word. For create, the
                    // second word is the new cage name. For the solo and team schematic actions it
                    // is a point word compared with further lookupStrings entries.
                    if (GameCommand.isEqual(args.length, intConstants[3])) {
                        String action = args[intConstants[1]];
                        String cageName = args[intConstants[2]];
                        // One guard covers both schematic actions (the words at intConstants[17]
                        // and [24]). It ensures that cages.get(p) in those blocks finds an entry;
                        // without a cage in progress the player is told and the method returns.
                        if (GameCommand.isZero(cages.containsKey(p) ? 1 : 0) && (action.equalsIgnoreCase(lookupStrings[intConstants[17]]) || action.equalsIgnoreCase(lookupStrings[intConstants[24]]))) {
                            p.sendMessage(lookupStrings[intConstants[6]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[8]]) ? 1 : 0)) {
                            // Create refuses a name already registered with cageManager. It also
                            // refuses while the player already has an unsaved cage, and names that
                            // cage in the reply. This keeps one unfinished cage per player and
                            // prevents overwriting registered ones.
                            if (GameCommand.isNonZero(SkyWars.plugin.cageManager.isRegistred(cageName) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[9]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNonZero(cages.containsKey(p) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[10]] + cages.get(p).getName());
                                return intConstants[1] != 0;
                            }
                            // A fresh Cage is stored under the player, followed by six guidance
                            // lines. There is no return here, so the later checks still compare
                            // the same action word.
                            Cage cage = new Cage(cageName);
                            cages.put(p, cage);
                            "".length();
                            p.sendMessage(lookupStrings[intConstants[11]]);
                            p.sendMessage(lookupStrings[intConstants[12]]);
                            p.sendMessage(lookupStrings[intConstants[13]]);
                            p.sendMessage(lookupStrings[intConstants[14]]);
                            p.sendMessage(lookupStrings[intConstants[15]]);
                            p.sendMessage(lookupStrings[intConstants[16]]);
                        }
                        // Solo schematic edits. The point word selects one of three steps: store
                        // the low corner as a vector of the player's location, store the high
                        // corner the same way, or copy at the player's current location. The two
                        // corner steps return after confirming; the copy step falls through.
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[17]]) ? 1 : 0)) {
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[18]]) ? 1 : 0)) {
                                cages.get(p).getSoloSchematic().setLow(p.getLocation().toVector());
                                p.sendMessage(lookupStrings[intConstants[19]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[20]]) ? 1 : 0)) {
                                cages.get(p).getSoloSchematic().setHigh(p.getLocation().toVector());
                                p.sendMessage(lookupStrings[intConstants[21]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[22]]) ? 1 : 0)) {
                                cages.get(p).getSoloSchematic().copy(p.getLocation());
                                p.sendMessage(lookupStrings[intConstants[23]]);
                            }
                        }
                        // Team schematic edits. They mirror the solo block above but act on
                        // getTeamSchematic and use their own three point words, so solo and team
                        // shapes are defined separately within the same cage.
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[24]]) ? 1 : 0)) {
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[25]]) ? 1 : 0)) {
                                cages.get(p).getTeamSchematic().setLow(p.getLocation().toVector());
                                p.sendMessage(lookupStrings[intConstants[26]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[27]]) ? 1 : 0)) {
                                cages.get(p).getTeamSchematic().setHigh(p.getLocation().toVector());
                                p.sendMessage(lookupStrings[intConstants[28]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNonZero(cageName.equalsIgnoreCase(lookupStrings[intConstants[29]]) ? 1 : 0)) {
                                cages.get(p).getTeamSchematic().copy(p.getLocation());
                                p.sendMessage(lookupStrings[intConstants[30]]);
                            }
                        }
                    }
                }
                // Lobby action, gated by the node at intConstants[32] or op. It stores the
                // player's current location through arenaManager.setLobby and confirms. The
                // argument count is not checked, so extra words are ignored.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[31]]) ? 1 : 0)) {
                    if (GameCommand.isZero(p.hasPermission(lookupStrings[intConstants[32]]) ? 1 : 0) && !GameCommand.isNonZero(p.isOp() ? 1 : 0)) {
                        p.sendMessage(this.lang.getNO_PERM());
                    } else {
                        SkyWars.plugin.arenaManager.setLobby(p.getLocation());
                        p.sendMessage(lookupStrings[intConstants[33]]);
                        "".length();
                        if ("   ".length() < 0) {
                            return ((0x4b ^ 0x61 ^ (0x70 ^ 0xe)) & (0x3d ^ 0x43 ^ (0x4f ^ 0x65) ^ -" ".length()) & 1) != 0;
                        }
                    }
                }
                // Quit acts only when arenaManager reports an arena for the player, and it looks
                // that arena up a second time for the quit call. This action has no permission
                // check and ignores extra arguments.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[34]]) ? 1 : 0) && GameCommand.isNotNull(this.plugin.arenaManager.getPlayerArena(p))) {
                    this.plugin.arenaManager.quit(p, this.plugin.arenaManager.getPlayerArena(p));
                }
                // Join action, with no permission check. One argument gets usage. Two arguments
                // echo the word back inside a hint. Three arguments, with the second word matching
                // the entry at intConstants[39], call arenaUtils.joinSolo with whatever
                // SkyAPI.getMode returns for the third word.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[35]]) ? 1 : 0)) {
                    if (GameCommand.isEqual(args.length, intConstants[1])) {
                        p.sendMessage(lookupStrings[intConstants[36]]);
                        return intConstants[1] != 0;
                    }
                    if (GameCommand.isEqual(args.length, intConstants[2])) {
                        String cageName = args[intConstants[1]];
                        p.sendMessage(lookupStrings[intConstants[37]] + cageName + lookupStrings[intConstants[38]]);
                        return intConstants[1] != 0;
                    }
                    if (GameCommand.isEqual(args.length, intConstants[3])) {
                        String cagess = args[intConstants[1]];
                        String name = args[intConstants[2]];
                        if (GameCommand.isNonZero(cagess.equalsIgnoreCase(lookupStrings[intConstants[39]]) ? 1 : 0)) {
                            this.plugin.arenaUtils.joinSolo(p, SkyAPI.getMode(name));
                            return intConstants[1] != 0;
                        }
                    }
                }
                // Arena setup, gated by the node at intConstants[41] or op. A player who already
                // has an arena in cache is told its name and stopped, so one setup at a time per
                // player; finishing or dropping a setup must remove the cache entry elsewhere.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[40]]) ? 1 : 0)) {
                    if (GameCommand.isZero(p.hasPermission(lookupStrings[intConstants[41]]) ? 1 : 0) && !GameCommand.isNonZero(p.isOp() ? 1 : 0)) {
                        p.sendMessage(this.lang.getNO_PERM());
                    } else {
                        if (GameCommand.isNonZero(cache.containsKey(p) ? 1 : 0)) {
                            p.sendMessage(lookupStrings[intConstants[42]] + cache.get(p).getName());
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isEqual(args.length, intConstants[1])) {
                            p.sendMessage(lookupStrings[intConstants[43]]);
                            return intConstants[1] != 0;
                        }
                        // Two arguments never create anything. If the name is already a key of
                        // arenaManager.getRooms() the player is told it exists; otherwise a hint
                        // is sent that quotes the name.
                        if (GameCommand.isEqual(args.length, intConstants[2])) {
                            String cages = args[intConstants[1]];
                            if (GameCommand.isNonZero(this.plugin.arenaManager.getRooms().containsKey(cages) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[44]]);
                                return intConstants[1] != 0;
                            }
                            p.sendMessage(lookupStrings[intConstants[45]] + cages + lookupStrings[intConstants[46]]);
                            return intConstants[1] != 0;
                        }
                        // Three arguments create the arena. The name must not already be a room
                        // key, and SkyAPI.getMode must resolve the mode word to a non-null value;
                        // otherwise the player gets a message and no map is touched.
                        if (GameCommand.isEqual(args.length, intConstants[3])) {
                            String cages = args[intConstants[1]];
                            String mode = args[intConstants[2]];
                            if (GameCommand.isNonZero(this.plugin.arenaManager.getRooms().containsKey(cages) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[47]]);
                                return intConstants[1] != 0;
                            }
                            if (GameCommand.isNull(SkyAPI.getMode(mode))) {
                                p.sendMessage(lookupStrings[intConstants[48]]);
                                return intConstants[1] != 0;
                            }
                            // This branch runs only when the mode word matches both lookupStrings
                            // entries at once. It builds the arena as ArenaType.SOLO with
                            // ArenaMode.Ranked rather than the resolved mode, stores it in cache
                            // and settings, and then sends the confirmation plus SkyAPI.getResult.
                            if (GameCommand.isNonZero(mode.equalsIgnoreCase(lookupStrings[intConstants[49]]) ? 1 : 0) && GameCommand.isNonZero(mode.equalsIgnoreCase(lookupStrings[intConstants[50]]) ? 1 : 0)) {
                                p.getInventory().clear();
                                this.getItems(p);
                                Arena arena = new Arena(cages, ArenaType.SOLO, ArenaMode.Ranked);
                                cache.put(p, arena);
                                GameCommand.arenaSettingsHashMap.put(p, new ArenaSettings(p));
                                "".length();
                                p.sendMessage(lookupStrings[intConstants[51]] + cages + lookupStrings[intConstants[52]] + mode + lookupStrings[intConstants[53]]);
                                p.sendMessage(SkyAPI.getResult(arena));
                                p.setGameMode(GameMode.CREATIVE);
                                return intConstants[1] != 0;
                            }
                            // A mode word matching this entry only gets a reply quoting the name
                            // and mode. No arena is created and no map changes.
                            if (GameCommand.isNonZero(mode.equalsIgnoreCase(lookupStrings[intConstants[54]]) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[55]] + cages + lookupStrings[intConstants[56]] + mode);
                                return intConstants[1] != 0;
                            }
                            // General path. The inventory is cleared before getItems so the setup
                            // items land in empty slots. The arena is stored as ArenaType.SOLO
                            // with the resolved mode, the player switches to creative, and
                            // ArenaSettings is stored last. Both maps must have entries before the
                            // radius action can run.
                            p.getInventory().clear();
                            this.getItems(p);
                            Arena arena = new Arena(cages, ArenaType.SOLO, SkyAPI.getMode(mode));
                            cache.put(p, arena);
                            "".length();
                            p.sendMessage(lookupStrings[intConstants[57]] + cages + lookupStrings[intConstants[58]] + mode + lookupStrings[intConstants[59]] + mode + lookupStrings[intConstants[60]]);
                            p.sendMessage(SkyAPI.getResult(arena));
                            p.setGameMode(GameMode.CREATIVE);
                            GameCommand.arenaSettingsHashMap.put(p, new ArenaSettings(p));
                            "".length();
                            "".length();
                            if ("   ".length() <= -" ".length()) {
                                return ((0x1b ^ 0x4e ^ (0x69 ^ 0x70)) & (78 + 144 - 62 + 56 ^ 66 + 122 - 93 + 53 ^ -" ".length()) & 1) != 0;
                            }
                        }
                    }
                }
                // The labelled block lets a bad number leave the radius action with break. The
                // method then goes on to the tag check and ends with false instead of returning
                // true.
                setRadius: {
                    // The radius applies only to a player with an arena in cache. It reads the
                    // ArenaSettings stored with that arena, so the two maps have to stay paired.
                    if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[61]]) ? 1 : 0) && GameCommand.isNonZero(cache.containsKey(p) ? 1 : 0)) {
                        if (GameCommand.isEqual(args.length, intConstants[1])) {
                            p.sendMessage(lookupStrings[intConstants[62]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isEqual(args.length, intConstants[2])) {
                            try {
                                // Integer.parseInt runs before setRadius. Input such as "abc" or
                                // "10.5" throws, so nothing is changed and the error reply is
                                // sent. A value such as "-3" parses and is passed on unchecked
                                // here. After a successful set the player is told, then
                                // setrConfirm(true) is called on the same settings.
                                arenaSettingsHashMap.get(p).setRadius(Integer.parseInt(args[intConstants[1]]));
                                p.sendMessage(lookupStrings[intConstants[63]]);
                                arenaSettingsHashMap.get(p).setrConfirm(intConstants[1] != 0);
                            }
                            catch (NumberFormatException ex2) {
                                p.sendMessage(lookupStrings[intConstants[64]]);
                                break setRadius;
                            }
                            "".length();
                            if (" ".length() > " ".length()) {
                                return ((0x41 ^ 0x16) & ~(0xf3 ^ 0xa4) & 1) != 0;
                            }
                        }
                    }
                }
                // Tag action, gated by the node at intConstants[66] or op. Two arguments only
                // check that the named player is online through Bukkit.getPlayer and reply with
                // the name; no tag changes.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[65]]) ? 1 : 0)) {
                    if (GameCommand.isZero(p.hasPermission(lookupStrings[intConstants[66]]) ? 1 : 0) && !GameCommand.isNonZero(p.isOp() ? 1 : 0)) {
                        p.sendMessage(this.lang.getNO_PERM());
                    } else {
                        if (GameCommand.isEqual(args.length, intConstants[1])) {
                            p.sendMessage(lookupStrings[intConstants[67]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isEqual(args.length, intConstants[2])) {
                            String name = args[intConstants[1]];
                            if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                p.sendMessage(lookupStrings[intConstants[68]]);
                                return intConstants[1] != 0;
                            }
                            p.sendMessage(lookupStrings[intConstants[69]] + name + lookupStrings[intConstants[70]]);
                        }
                        // Three arguments assign a tag. The target must be online and the tag must
                        // be a key of dataPack.getTAGS(). The target's PlayerData is then fetched
                        // by UUID from dataManager and given the tag, and arenaManager.getTag is
                        // called for the target.
                        if (GameCommand.isEqual(args.length, intConstants[3])) {
                            String name = args[intConstants[1]];
                            if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                p.sendMessage(lookupStrings[intConstants[71]]);
                                return intConstants[1] != 0;
                            }
                            String tag = args[intConstants[2]];
                            if (GameCommand.isZero(SkyWars.plugin.dataPack.getTAGS().containsKey(tag) ? 1 : 0)) {
                                p.sendMessage(lookupStrings[intConstants[72]]);
                                return intConstants[1] != 0;
                            }
                            Player target = Bukkit.getPlayer(name);
                            // This expects dataManager to hold data for the target's UUID. The tag
                            // is written onto that stored object, so no separate save call follows
                            // here.
                            PlayerData data = SkyWars.plugin.dataManager.getDatas().get(target.getUniqueId());
                            data.setTag(tag);
                            SkyWars.plugin.arenaManager.getTag(target);
                            p.sendMessage(lookupStrings[intConstants[73]]);
                            "".length();
                            if (((0x6f ^ 0x1f ^ (0x58 ^ 0x37)) & (71 + 24 - 58 + 94 ^ 136 + 35 - 38 + 23 ^ -" ".length())) != 0) {
                                return ((0xfe ^ 0x9a ^ (0x3e ^ 0x6a)) & (0x68 ^ 0x5b ^ "   ".length() ^ -" ".length()) & 1) != 0;
                            }
                        }
                    }
                }
                "".length();
                if (null != null) {
                    return ((0xec ^ 0xac ^ (0x2a ^ 0x4d)) & (0x91 ^ 0x87 ^ (0x16 ^ 0x27) ^ -" ".length()) & 1) != 0;
                }
            } else if (GameCommand.isZero(p.isOp() ? 1 : 0) && !GameCommand.isNonZero(p.hasPermission(lookupStrings[intConstants[74]]) ? 1 : 0)) {
                p.sendMessage(lookupStrings[intConstants[78]]);
                p.sendMessage(lookupStrings[intConstants[79]]);
            } else {
                p.sendMessage(lookupStrings[intConstants[75]]);
                p.sendMessage(lookupStrings[intConstants[76]]);
                p.sendMessage(lookupStrings[intConstants[77]]);
                "".length();
                if (((177 + 167 - 183 + 78 ^ 136 + 171 - 227 + 100) & (14 + 167 - -16 + 51 ^ 107 + 61 - 62 + 57 ^ -" ".length())) >= "  ".length()) {
                    return ((0x79 ^ 3 ^ (0xdb ^ 0xa6)) & (0xc1 ^ 0x8b ^ (0x1b ^ 0x56) ^ -" ".length()) & 1) != 0;
                }
            }
        }
        // Console branch. A player whose handler fell through does not reach the actions below,
        // because a Player is not a ConsoleCommandSender.
        if (GameCommand.isNonZero(commandSender instanceof ConsoleCommandSender ? 1 : 0)) {
            if (GameCommand.isPositive(args.length)) {
                String subCommand = args[intConstants[0]];
                // The console has one sub-command, matched by the entry at intConstants[80]. Every
                // reply goes back through commandSender. With one argument it prints five usage
                // lines.
                if (GameCommand.isNonZero(subCommand.equalsIgnoreCase(lookupStrings[intConstants[80]]) ? 1 : 0)) {
                    if (GameCommand.isEqual(args.length, intConstants[1])) {
                        commandSender.sendMessage(lookupStrings[intConstants[81]]);
                        commandSender.sendMessage(lookupStrings[intConstants[82]]);
                        commandSender.sendMessage(lookupStrings[intConstants[83]]);
                        commandSender.sendMessage(lookupStrings[intConstants[84]]);
                        commandSender.sendMessage(lookupStrings[intConstants[85]]);
                        return intConstants[1] != 0;
                    }
                    // Two arguments. Five action words each get one reply line and return. Any
                    // other word prints the five-line help and falls through to a false return.
                    if (GameCommand.isEqual(args.length, intConstants[2])) {
                        String action = args[intConstants[1]];
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[86]]) ? 1 : 0)) {
                            commandSender.sendMessage(lookupStrings[intConstants[87]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[88]]) ? 1 : 0)) {
                            commandSender.sendMessage(lookupStrings[intConstants[89]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[90]]) ? 1 : 0)) {
                            commandSender.sendMessage(lookupStrings[intConstants[91]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[92]]) ? 1 : 0)) {
                            commandSender.sendMessage(lookupStrings[intConstants[93]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[94]]) ? 1 : 0)) {
                            commandSender.sendMessage(lookupStrings[intConstants[95]]);
                            return intConstants[1] != 0;
                        }
                        commandSender.sendMessage(lookupStrings[intConstants[96]]);
                        commandSender.sendMessage(lookupStrings[intConstants[97]]);
                        commandSender.sendMessage(lookupStrings[intConstants[98]]);
                        commandSender.sendMessage(lookupStrings[intConstants[99]]);
                        commandSender.sendMessage(lookupStrings[intConstants[100]]);
                    }
                    // Three arguments. The actions at intConstants[101], [103], [105] and [107]
                    // only report an offline player and otherwise fall through silently. The
                    // action at intConstants[109] replies whether or not the player is online,
                    // without changing any data.
                    if (GameCommand.isEqual(args.length, intConstants[3])) {
                        String action = args[intConstants[1]];
                        String name = args[intConstants[2]];
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[101]]) ? 1 : 0) && GameCommand.isNull(Bukkit.getPlayer(name))) {
                            commandSender.sendMessage(lookupStrings[intConstants[102]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[103]]) ? 1 : 0) && GameCommand.isNull(Bukkit.getPlayer(name))) {
                            commandSender.sendMessage(lookupStrings[intConstants[104]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[105]]) ? 1 : 0) && GameCommand.isNull(Bukkit.getPlayer(name))) {
                            commandSender.sendMessage(lookupStrings[intConstants[106]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[107]]) ? 1 : 0) && GameCommand.isNull(Bukkit.getPlayer(name))) {
                            commandSender.sendMessage(lookupStrings[intConstants[108]]);
                            return intConstants[1] != 0;
                        }
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[109]]) ? 1 : 0)) {
                            if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                commandSender.sendMessage(lookupStrings[intConstants[110]]);
                                return intConstants[1] != 0;
                            }
                            commandSender.sendMessage(lookupStrings[intConstants[111]]);
                            return intConstants[1] != 0;
                        }
                    }
                    // Labelled so that a bad coin amount can break out, skip the rest of the
                    // four-argument handling, and reach the five-argument check and the false
                    // return.
                    giveCoins: {
                        // Four arguments: action word, online player name, and a key that is a
                        // box, scream or kit name, or a coin amount, depending on the action.
                        if (GameCommand.isEqual(args.length, intConstants[4])) {
                            String action = args[intConstants[1]];
                            String name = args[intConstants[2]];
                            String key = args[intConstants[3]];
                            // Box action with four arguments. It checks that the player is online
                            // and the key is in boxManager.getBoxes(), then only replies. The
                            // five-argument form below is the one that gives boxes.
                            if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[112]]) ? 1 : 0)) {
                                if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                    commandSender.sendMessage(lookupStrings[intConstants[113]]);
                                    return intConstants[1] != 0;
                                }
                                if (GameCommand.isZero(SkyWars.plugin.boxManager.getBoxes().containsKey(key) ? 1 : 0)) {
                                    commandSender.sendMessage(lookupStrings[intConstants[114]]);
                                    return intConstants[1] != 0;
                                }
                                commandSender.sendMessage(lookupStrings[intConstants[115]] + name + lookupStrings[intConstants[116]] + key + lookupStrings[intConstants[117]]);
                            }
                            if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[118]]) ? 1 : 0)) {
                                if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                    commandSender.sendMessage(lookupStrings[intConstants[119]]);
                                    return intConstants[1] != 0;
                                }
                                // The scream key must be registered with deathScreemsManager. Next
                                // the player's PlayerData is fetched by UUID, and a key already in
                                // their list is rejected, so granting the same key twice gives a
                                // reply instead of a second entry.
                                if (GameCommand.isZero(SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().containsKey(key) ? 1 : 0)) {
                                    commandSender.sendMessage(lookupStrings[intConstants[120]]);
                                    return intConstants[1] != 0;
                                }
                                PlayerData data = SkyWars.plugin.dataManager.getDatas().get(Bukkit.getPlayer(name).getUniqueId());
                                if (GameCommand.isNonZero(data.getScreems().contains(key) ? 1 : 0)) {
                                    commandSender.sendMessage(lookupStrings[intConstants[121]]);
                                    return intConstants[1] != 0;
                                }
                                // Adds the registered scream's getName() rather than the raw key.
                                // The list then holds whatever name the registry reports for that
                                // key.
                                data.getScreems().add(SkyWars.plugin.deathScreemsManager.getDeathScreams().getRegistredscrems().get(key).getName());
                                "".length();
                                commandSender.sendMessage(lookupStrings[intConstants[122]] + key + lookupStrings[intConstants[123]] + name);
                            }
                            if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[124]]) ? 1 : 0)) {
                                if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                    commandSender.sendMessage(lookupStrings[intConstants[125]]);
                                    return intConstants[1] != 0;
                                }
                                // Kit grant, following the same steps as the scream grant: the key
                                // must be in kitManager.getRegistredKits(), the player must not
                                // already list it in getKits(), and then the registered kit's name
                                // is added.
                                if (GameCommand.isZero(SkyWars.plugin.kitManager.getRegistredKits().containsKey(key) ? 1 : 0)) {
                                    commandSender.sendMessage(lookupStrings[intConstants[126]]);
                                    return intConstants[1] != 0;
                                }
                                PlayerData data = SkyWars.plugin.dataManager.getDatas().get(Bukkit.getPlayer(name).getUniqueId());
                                if (GameCommand.isNonZero(data.getKits().contains(key) ? 1 : 0)) {
                                    commandSender.sendMessage(lookupStrings[intConstants[127]]);
                                    return intConstants[1] != 0;
                                }
                                data.getKits().add(SkyWars.plugin.kitManager.getRegistredKits().get(key).getName());
                                "".length();
                                commandSender.sendMessage(lookupStrings[intConstants[128]] + key + lookupStrings[intConstants[129]] + name);
                            }
                            // This action word only handles an offline player. For an online
                            // player it does nothing and falls through.
                            if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[130]]) ? 1 : 0) && GameCommand.isNull(Bukkit.getPlayer(name))) {
                                commandSender.sendMessage(lookupStrings[intConstants[131]]);
                                return intConstants[1] != 0;
                            }
                            // Coin grant. The player must be online before the key is parsed as
                            // the amount.
                            if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[132]]) ? 1 : 0)) {
                                if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                    commandSender.sendMessage(lookupStrings[intConstants[133]]);
                                    return intConstants[1] != 0;
                                }
                                try {
                                    int amount = Integer.parseInt(key);
                                    // When dataPack.isMysql() is true, coins go through
                                    // mySQL.addCoins by UUID and the handler returns at once.
                                    // Otherwise the stored PlayerData is updated: a balance of 100
                                    // plus "25" becomes 125. The sign is not checked, so "-30"
                                    // lowers 100 to 70.
                                    if (GameCommand.isNonZero(SkyWars.plugin.dataPack.isMysql() ? 1 : 0)) {
                                        SkyWars.plugin.mySQL.addCoins(Bukkit.getPlayer(name).getUniqueId(), amount);
                                        commandSender.sendMessage(lookupStrings[intConstants[134]] + amount + lookupStrings[intConstants[135]] + name);
                                        return intConstants[1] != 0;
                                    }
                                    PlayerData data = SkyWars.plugin.dataManager.getDatas().get(Bukkit.getPlayer(name).getUniqueId());
                                    data.setCoin(data.getCoin() + amount);
                                    commandSender.sendMessage(lookupStrings[intConstants[136]] + amount + lookupStrings[intConstants[137]] + name);
                                }
                                catch (NumberFormatException ex2) {
                                    commandSender.sendMessage(lookupStrings[intConstants[138]]);
                                    break giveCoins;
                                }
                                "".length();
                                if (((0x5e ^ 0x68) & ~(0x3b ^ 0xd)) != 0) {
                                    return ((0x7f ^ 0x2b) & ~(0x3f ^ 0x6b) & 1) != 0;
                                }
                            }
                        }
                    }
                    // Five arguments: action word, online player name, box key, and the amount of
                    // boxes as args[4].
                    if (GameCommand.isEqual(args.length, intConstants[5])) {
                        String action = args[intConstants[1]];
                        String name = args[intConstants[2]];
                        String boxKey = args[intConstants[3]];
                        if (GameCommand.isNonZero(action.equalsIgnoreCase(lookupStrings[intConstants[139]]) ? 1 : 0)) {
                            if (GameCommand.isNull(Bukkit.getPlayer(name))) {
                                commandSender.sendMessage(lookupStrings[intConstants[140]]);
                                return intConstants[1] != 0;
                            }
                            // The box key must be registered in boxManager.getBoxes(), whose entry
                            // supplies the item, name, display, lore and drop copied below.
                            if (GameCommand.isZero(SkyWars.plugin.boxManager.getBoxes().containsKey(boxKey) ? 1 : 0)) {
                                commandSender.sendMessage(lookupStrings[intConstants[141]]);
                                return intConstants[1] != 0;
                            }
                            try {
                                // The amount is parsed before anything is built. A bad value goes
                                // straight to the catch block, which replies, falls through, and
                                // ends with false.
                                int amount = Integer.parseInt(args[intConstants[4]]);
                                ItemStack item = SkyWars.plugin.boxManager.getBoxes().get(boxKey).getItem();
                                String boxName = SkyWars.plugin.boxManager.getBoxes().get(boxKey).getName();
                                String display = SkyWars.plugin.boxManager.getBoxes().get(boxKey).getDisplay();
                                List<String> lore = SkyWars.plugin.boxManager.getBoxes().get(boxKey).getLore();
                                List<String> drop = SkyWars.plugin.boxManager.getBoxes().get(boxKey).getDrop();
                                // One new MysteryBoxes is built from the registered box's fields,
                                // and that single instance is what the loop below adds.
                                MysteryBoxes box = new MysteryBoxes(item, boxName, display, lore, drop);
                                // Adds the box instance amount times to the list
                                // boxManager.getPlayerboxes() holds for the player's UUID, so an
                                // entry for that UUID must exist. With amount 3 the list grows by
                                // three references to the same object. With 0 or a negative amount
                                // the loop does not run, but the confirmation is still sent.
                                for (int k = 0; k < amount; k++)
                                    SkyWars.plugin.boxManager.getPlayerboxes().get(Bukkit.getPlayer(name).getUniqueId()).add(box);
                                "".length();
                                commandSender.sendMessage(lookupStrings[intConstants[142]] + boxKey + lookupStrings[intConstants[143]] + amount + lookupStrings[intConstants[144]] + name);
                                return intConstants[1] != 0;
                            }
                            catch (NumberFormatException exception) {
                                commandSender.sendMessage(lookupStrings[intConstants[145]]);
                            }
                        }
                    }
                }
                "".length();
                if ("  ".length() > "   ".length()) {
                    return ((0xa ^ 0x17) & ~(0x70 ^ 0x6d) & 1) != 0;
                }
            } else {
                // Console with no arguments: four help lines, then the false return.
                commandSender.sendMessage(lookupStrings[intConstants[146]]);
                commandSender.sendMessage(lookupStrings[intConstants[147]]);
                commandSender.sendMessage(lookupStrings[intConstants[148]]);
                commandSender.sendMessage(lookupStrings[intConstants[149]]);
            }
        }
        // Reached when no branch returned: intConstants[0] is 0, so false, and Bukkit prints the
        // command's usage text.
        return intConstants[0] != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Builds two items with SkyAPI.add, a chest and an emerald, each with a lookupStrings label.
     * They go into inventory slots 0 and 8 (intConstants[8] is 8), replacing whatever was there.
     * The refill and arena paths clear the inventory first, so these are the only items the player
     * then holds.
     */
    public void getItems(Player player) {
    	final ItemStack getItem = SkyAPI.add(Material.CHEST, intConstants[0], intConstants[1], lookupStrings[intConstants[150]]);
    	final ItemStack setModo = SkyAPI.add(Material.EMERALD, intConstants[0], intConstants[1], lookupStrings[intConstants[151]]);
    	player.getInventory().setItem(intConstants[0], getItem);
    	player.getInventory().setItem(intConstants[8], setModo);
    }

    /**
     * Allocates intConstants[152] slots, which is 152, and fills indices 0 to 151 in turn, each
     * through one of the three decrypt helpers. An index used by onCommand or getItems must be
     * assigned here, and a helper that catches an exception leaves that index null.
     */
    private static void initLookupStrings() {
    	lookupStrings = new String[intConstants[152]];
    	GameCommand.lookupStrings[0] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[1] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[2] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[3] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[4] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[5] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[6] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[7] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[8] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[9] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[10] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[11] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[12] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[13] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[14] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[15] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[16] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[17] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[18] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[19] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[20] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[21] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[22] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[23] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[24] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[25] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[26] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[27] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[28] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[29] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[30] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[31] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[32] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[33] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[34] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[35] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[36] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[37] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[38] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[39] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[40] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[41] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[42] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[43] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[44] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[45] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[46] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[47] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[48] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[49] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[50] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[51] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[52] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[53] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[54] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[55] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[56] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[57] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[58] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[59] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[60] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[61] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[62] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[63] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[64] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[65] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[66] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[67] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[68] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[69] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[70] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[71] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[72] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[73] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[74] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[75] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[76] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[77] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[78] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[79] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[80] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[81] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[82] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[83] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[84] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[85] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[86] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[87] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[88] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[89] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[90] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[91] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[92] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[93] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[94] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[95] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[96] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[97] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[98] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[99] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[100] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[101] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[102] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[103] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[104] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[105] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[106] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[107] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[108] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[109] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[110] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[111] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[112] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[113] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[114] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[115] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[116] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[117] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[118] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[119] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[120] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[121] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[122] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[123] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[124] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[125] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[126] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[127] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[128] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[129] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[130] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[131] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[132] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[133] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[134] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[135] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[136] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[137] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[138] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[139] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[140] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[141] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[142] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[143] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[144] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[145] = GameCommand.decryptAes("", "");
    	GameCommand.lookupStrings[146] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[147] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[148] = GameCommand.decryptDes("", "");
    	GameCommand.lookupStrings[149] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[150] = GameCommand.decryptXor("", "");
    	GameCommand.lookupStrings[151] = GameCommand.decryptXor("", "");
    }

    private static boolean isEqual(int n, int expected) {
        return n == expected;
    }

    /**
     * Used for the argument-count tests: args.length greater than 0 routes to the sub-command
     * checks, and 0 routes to the help lines.
     */
    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8. Each character is then XORed with a
     * key character chosen by its position modulo the key length, so the key repeats. With a
     * 3-character key, text positions 0, 1, 2, 3 and 4 use key characters 0, 1, 2, 0 and 1. The
     * result is assembled in a StringBuilder and returned.
     */
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sB = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyCharInd = intConstants[0];
        char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        int start = intConstants[0];
        for (int index = start; GameCommand.isLessThan(index, length); ++index) {
            char encryptedChar = charArray[index];
            // The key index counts up with the text index, so the modulo keeps it in range however
            // long the decoded text is.
            sB.append((char)(encryptedChar ^ keyChars[keyCharInd % keyChars.length]));
            "".length();
            ++keyCharInd;
            "".length();
            if (null == null) continue;
            return null;
        }
        return String.valueOf(sB);
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest, and the digest becomes the key material for
     * a SecretKeySpec. The cipher is set up with mode intConstants[2], which is 2, the value of
     * Cipher.DECRYPT_MODE. The Base64-decoded input is then decrypted and read as UTF-8. Any
     * exception, such as an unknown algorithm or bad padding, prints a stack trace and returns
     * null.
     */
    private static String decryptAes(String encryptedString, String secretKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedString, String secretKey) {
        try {
            // Same steps as decryptAes, except that the digest is cut to its first 8 bytes with
            // Arrays.copyOf(…, intConstants[8]), since a DES key is 8 bytes long, and the key spec
            // and cipher use "DES". Failures print a stack trace and return null in the same way.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Fills 153 ints from arithmetic and string lengths, and they must exist before any lookup. In
     * Java, + and - bind tighter than ^, which binds tighter than &, so each line evaluates its
     * sums first. Every entry worked through in these comments comes out equal to its own index.
     */
    private static void initIntConstants() {
        intConstants = new int[153];
        // Worked: 46+139-53+34 is 166 and 69+4+56+8 is 137; 166 ^ 137 is 47. On the right,
        // 0x72^0x3f is 0x4d and 0xff^0x9d is 0x62; 0x4d^0x62 is 47, and 47 ^ -1 is ~47. 47 & ~47
        // is 0, so entry 0 is 0, which both array lookups and the false return rely on.
        GameCommand.intConstants[0] = (46 + 139 - 53 + 34 ^ 69 + 4 - -56 + 8) & (0x72 ^ 0x3f ^ (0xff ^ 0x9d) ^ -" ".length());
        // String lengths give small values directly: one space gives 1, which makes every explicit
        // return in onCommand true, and two and three spaces give 2 and 3.
        GameCommand.intConstants[1] = " ".length();
        GameCommand.intConstants[2] = "  ".length();
        GameCommand.intConstants[3] = "   ".length();
        // Worked: 0xdc^0x9d is 0x41 and 0x67^0x22 is 0x45; 0x41^0x45 is 4. The console coin branch
        // relies on this value as its four-argument count.
        GameCommand.intConstants[4] = 0xdc ^ 0x9d ^ (0x67 ^ 0x22);
        GameCommand.intConstants[5] = 0x12 ^ 0x17;
        GameCommand.intConstants[6] = 61 + 76 - 40 + 48 ^ 140 + 9 - 147 + 149;
        GameCommand.intConstants[7] = 0x2a ^ 0x2d;
        // 0x47^0x4f is 8. decryptDes uses it as the DES key length, and getItems uses it as the
        // emerald's inventory slot.
        GameCommand.intConstants[8] = 0x47 ^ 0x4f;
        GameCommand.intConstants[9] = 0x47 ^ 0x4e;
        GameCommand.intConstants[10] = 16 + 137 - 23 + 43 ^ 152 + 63 - 70 + 22;
        GameCommand.intConstants[11] = 0x67 ^ 0x6c;
        GameCommand.intConstants[12] = 0x44 ^ 0x4f ^ (0x5e ^ 0x59);
        GameCommand.intConstants[13] = 0x5b ^ 0x56;
        GameCommand.intConstants[14] = 3 + 31 - -75 + 50 ^ 133 + 80 - 130 + 62;
        GameCommand.intConstants[15] = 0x12 ^ 0x1d;
        GameCommand.intConstants[16] = 0x5c ^ 0x44 ^ (0x49 ^ 0x41);
        GameCommand.intConstants[17] = 0x58 ^ 0x49;
        GameCommand.intConstants[18] = 0xa1 ^ 0xb3;
        GameCommand.intConstants[19] = 2 + 5 - 6 + 128 ^ 50 + 139 - 78 + 35;
        GameCommand.intConstants[20] = 0xd4 ^ 0xc0;
        GameCommand.intConstants[21] = 0x2f ^ 0x3a;
        GameCommand.intConstants[22] = 72 + 0 - -28 + 88 ^ 132 + 34 - 138 + 142;
        GameCommand.intConstants[23] = 0x65 ^ 0x72;
        GameCommand.intConstants[24] = 61 + 15 - 47 + 194 ^ 63 + 156 - 122 + 102;
        GameCommand.intConstants[25] = 0xb7 ^ 0xae;
        GameCommand.intConstants[26] = 0x59 ^ 0x43;
        GameCommand.intConstants[27] = 0x69 ^ 0x3d ^ (0x40 ^ 0xf);
        GameCommand.intConstants[28] = 0xde ^ 0xc2;
        GameCommand.intConstants[29] = 0x77 ^ 0x6a;
        GameCommand.intConstants[30] = 29 + 76 - 29 + 54 ^ 133 + 126 - 117 + 14;
        GameCommand.intConstants[31] = 89 + 78 - 165 + 165 ^ 44 + 5 - -20 + 115;
        GameCommand.intConstants[32] = 0x5d ^ 0x7d;
        GameCommand.intConstants[33] = 0x2a ^ 0xb;
        GameCommand.intConstants[34] = 0xac ^ 0x8e;
        GameCommand.intConstants[35] = 0xd3 ^ 0x87 ^ (0x40 ^ 0x37);
        GameCommand.intConstants[36] = 15 + 32 - -133 + 11 ^ 125 + 21 - 11 + 20;
        GameCommand.intConstants[37] = 0x77 ^ 0x52;
        GameCommand.intConstants[38] = 6 ^ 0x20;
        GameCommand.intConstants[39] = 83 + 18 - 98 + 127 ^ 158 + 111 - 125 + 21;
        GameCommand.intConstants[40] = 0x1d ^ 0x51 ^ (0xc4 ^ 0xa0);
        GameCommand.intConstants[41] = 0xe8 ^ 0xc1;
        GameCommand.intConstants[42] = 0x36 ^ 0x1c;
        GameCommand.intConstants[43] = 0x22 ^ 9;
        GameCommand.intConstants[44] = 0xbb ^ 0x97;
        GameCommand.intConstants[45] = 0x87 ^ 0xaa;
        GameCommand.intConstants[46] = 0x73 ^ 0x67 ^ (0x66 ^ 0x5c);
        GameCommand.intConstants[47] = 0x89 ^ 0x9c ^ (0x55 ^ 0x6f);
        GameCommand.intConstants[48] = (0x16 ^ 0x34) & ~(0xad ^ 0x8f) ^ (0x31 ^ 1);
        GameCommand.intConstants[49] = 0x68 ^ 0x59;
        GameCommand.intConstants[50] = 105 + 82 - 33 + 2 ^ 100 + 143 - 132 + 63;
        GameCommand.intConstants[51] = 0x99 ^ 0xbd ^ (0x80 ^ 0x97);
        GameCommand.intConstants[52] = 0x27 ^ 0x13;
        GameCommand.intConstants[53] = 53 + 85 - 32 + 59 ^ 36 + 13 - 0 + 95;
        GameCommand.intConstants[54] = 0xb2 ^ 0x84;
        GameCommand.intConstants[55] = 0x2a ^ 0x1d;
        GameCommand.intConstants[56] = 0xf9 ^ 0xc1;
        GameCommand.intConstants[57] = 0xd0 ^ 0x88 ^ (0xe0 ^ 0x81);
        GameCommand.intConstants[58] = 0x18 ^ 0x22;
        GameCommand.intConstants[59] = 0x44 ^ 1 ^ (0x7d ^ 3);
        GameCommand.intConstants[60] = 0x60 ^ 0x5c;
        GameCommand.intConstants[61] = 0x35 ^ 8;
        GameCommand.intConstants[62] = 0x75 ^ 0x4b;
        GameCommand.intConstants[63] = 0x7f ^ 0x40;
        GameCommand.intConstants[64] = 0x48 ^ 0x32 ^ (0x46 ^ 0x7c);
        GameCommand.intConstants[65] = 0xa ^ 0x1e ^ (0xe8 ^ 0xbd);
        GameCommand.intConstants[66] = 0x7f ^ 0x3d;
        GameCommand.intConstants[67] = 64 + 32 - 50 + 81 ^ (0x47 ^ 0x7b);
        GameCommand.intConstants[68] = 0x7a ^ 0x3e;
        GameCommand.intConstants[69] = 86 + 108 - 33 + 43 ^ 89 + 84 - 101 + 65;
        GameCommand.intConstants[70] = 26 + 6 - -85 + 11 ^ 36 + 18 - -127 + 17;
        GameCommand.intConstants[71] = 0xf1 ^ 0xb6;
        GameCommand.intConstants[72] = 30 + 118 - -40 + 13 ^ 2 + 112 - 29 + 44;
        GameCommand.intConstants[73] = 26 + 214 - 57 + 66 ^ 156 + 3 - 22 + 39;
        // 0xe2^0xa8 is 0x4a, which is 74. This picks the permission node shared by the cage gate
        // and the no-argument help branch.
        GameCommand.intConstants[74] = 0xe2 ^ 0xa8;
        GameCommand.intConstants[75] = 0x71 ^ 0x3a;
        GameCommand.intConstants[76] = 0xd4 ^ 0x98;
        GameCommand.intConstants[77] = 0xc6 ^ 0x8b;
        GameCommand.intConstants[78] = 34 + 9 - -43 + 131 ^ 140 + 31 - 58 + 38;
        GameCommand.intConstants[79] = 0x5a ^ 0x15;
        GameCommand.intConstants[80] = 0x7c ^ 0x2c;
        GameCommand.intConstants[81] = 0x45 ^ 0x14;
        GameCommand.intConstants[82] = 0x2d ^ 0x7f;
        GameCommand.intConstants[83] = 0x39 ^ 0x28 ^ (0x1f ^ 0x5d);
        GameCommand.intConstants[84] = 0xcc ^ 0x87 ^ (0xa0 ^ 0xbf);
        GameCommand.intConstants[85] = 0xc ^ 0x59;
        GameCommand.intConstants[86] = 0x51 ^ 3 ^ (0x71 ^ 0x75);
        GameCommand.intConstants[87] = 0x53 ^ 0x2f ^ (0x9b ^ 0xb0);
        GameCommand.intConstants[88] = 0x3d ^ 0x65;
        GameCommand.intConstants[89] = 0x32 ^ 0x6b;
        GameCommand.intConstants[90] = 0x25 ^ 0x7f;
        GameCommand.intConstants[91] = 0x16 ^ 0x4d;
        GameCommand.intConstants[92] = 9 ^ 0x55;
        GameCommand.intConstants[93] = 164 + 162 - 244 + 173 ^ 146 + 21 - 58 + 53;
        GameCommand.intConstants[94] = 3 + 98 - 32 + 85 ^ 69 + 59 - -11 + 57;
        GameCommand.intConstants[95] = 0xda ^ 0x85;
        GameCommand.intConstants[96] = 75 + 65 - 40 + 135 ^ 6 + 69 - -27 + 37;
        GameCommand.intConstants[97] = 0x57 ^ 0x59 ^ (0xaa ^ 0xc5);
        GameCommand.intConstants[98] = 0xb9 ^ 0xac ^ (0xea ^ 0x9d);
        GameCommand.intConstants[99] = 0xb ^ 0x68;
        GameCommand.intConstants[100] = 0xa6 ^ 0xc2;
        GameCommand.intConstants[101] = 0x31 ^ 0x5a ^ (0x78 ^ 0x76);
        GameCommand.intConstants[102] = 0xc5 ^ 0xac ^ (0x9d ^ 0x92);
        GameCommand.intConstants[103] = 0x3b ^ 5 ^ (0xf2 ^ 0xab);
        GameCommand.intConstants[104] = 0x36 ^ 0x5e;
        GameCommand.intConstants[105] = 0xea ^ 0xa2 ^ (0x30 ^ 0x11);
        GameCommand.intConstants[106] = 0x1c ^ 0x3e ^ (0x8b ^ 0xc3);
        GameCommand.intConstants[107] = 0x43 ^ 0x28;
        GameCommand.intConstants[108] = 0xd2 ^ 0xbe;
        GameCommand.intConstants[109] = 0xc2 ^ 0xaf;
        GameCommand.intConstants[110] = 0xf3 ^ 0xae ^ (0x4c ^ 0x7f);
        GameCommand.intConstants[111] = 0xf1 ^ 0x9e;
        GameCommand.intConstants[112] = 0x42 ^ 0x32;
        GameCommand.intConstants[113] = 0x36 ^ 0x47;
        GameCommand.intConstants[114] = 0x47 ^ 5 ^ (0x7c ^ 0x4c);
        GameCommand.intConstants[115] = 152 + 41 - 63 + 86 ^ 58 + 98 - 115 + 130;
        GameCommand.intConstants[116] = 0x70 ^ 0x3e ^ (0x55 ^ 0x6f);
        GameCommand.intConstants[117] = 0xe6 ^ 0x93;
        GameCommand.intConstants[118] = 0x62 ^ 0x42 ^ (0x30 ^ 0x66);
        GameCommand.intConstants[119] = 145 + 28 - 41 + 100 ^ 113 + 89 - 93 + 50;
        GameCommand.intConstants[120] = 0xc9 ^ 0xb1;
        GameCommand.intConstants[121] = 0xef ^ 0xaf ^ (0x33 ^ 0xa);
        GameCommand.intConstants[122] = 0xf8 ^ 0x82;
        GameCommand.intConstants[123] = 0x1b ^ 0x60;
        GameCommand.intConstants[124] = 0xd7 ^ 0xa5 ^ (0x90 ^ 0x9e);
        // 0xbe^0xc0 is 0x7e, which is 126; XOR with the length of three spaces gives 125. The next
        // line uses the same pair without the 3, giving 126.
        GameCommand.intConstants[125] = 0xbe ^ 0xc0 ^ "   ".length();
        GameCommand.intConstants[126] = 0xbe ^ 0xc0;
        // From here most entries use plain sums. For example 83+48-47+43 is 127, the index of the
        // reply sent when a kit is already owned.
        GameCommand.intConstants[127] = 83 + 48 - 47 + 43;
        GameCommand.intConstants[128] = (0xa3 ^ 0x8f) + (0x8f ^ 0x98) - "   ".length() + (0xc0 ^ 0x80);
        GameCommand.intConstants[129] = (0x96 ^ 0xa1) + (0x18 ^ 0x5f) - (0x6c ^ 0x67) + (0xb9 ^ 0xb7);
        GameCommand.intConstants[130] = (0x7e ^ 0x36) + (0x78 ^ 0x58) - (0xad ^ 0xbd) + (0x49 ^ 0x63);
        GameCommand.intConstants[131] = 130 + 126 - 159 + 34;
        GameCommand.intConstants[132] = (0x7c ^ 0x51) + (0xe4 ^ 0x89) - (0xd9 ^ 0x85) + (0x2a ^ 0x6c);
        GameCommand.intConstants[133] = (0xd0 ^ 0x9e) + (0xd7 ^ 0x93) - (0x52 ^ 0x2f) + (0x75 ^ 5);
        GameCommand.intConstants[134] = 59 + 68 - 108 + 115;
        GameCommand.intConstants[135] = (0xa5 ^ 0x8e) + (0x2c ^ 0x6d) - -(0x47 ^ 0x4c) + (0x1c ^ 0xc);
        GameCommand.intConstants[136] = 114 + 73 - 171 + 120;
        GameCommand.intConstants[137] = (0x42 ^ 0x3a) + (0x6a ^ 0x6d) - -"  ".length() + (0xb ^ 3);
        GameCommand.intConstants[138] = (0xe5 ^ 0xc3) + (0x31 ^ 0x2f) - -(0x43 ^ 0x6c) + (0x8e ^ 0x99);
        GameCommand.intConstants[139] = (0x3d ^ 0x6f) + (78 + 17 - 88 + 121) - (0x7f ^ 0x19) + (0xbd ^ 0xa2);
        GameCommand.intConstants[140] = 134 + 28 - 68 + 46;
        GameCommand.intConstants[141] = 90 + 83 - 122 + 89 + (0x29 ^ 0x4a) - (88 + 83 - 79 + 37) + (0x6f ^ 0x70);
        GameCommand.intConstants[142] = 24 + 109 - 32 + 41;
        GameCommand.intConstants[143] = (0x84 ^ 0xb5) + (68 + 35 - 13 + 51) - (0xe0 ^ 0xb3) + (3 ^ 0x27);
        GameCommand.intConstants[144] = (0x66 ^ 0x49) + (0x7a ^ 0x52) - (0x59 ^ 0xf) + (6 + 45 - 2 + 94);
        GameCommand.intConstants[145] = 123 + 117 - 161 + 66;
        GameCommand.intConstants[146] = 50 + 31 - 8 + 73;
        GameCommand.intConstants[147] = (0x7e ^ 0x58) + (71 + 62 - 74 + 85) - (0x5a ^ 0x33) + (0 ^ 0x46);
        GameCommand.intConstants[148] = 142 + 141 - 168 + 33;
        GameCommand.intConstants[149] = 77 + 96 - 157 + 133;
        GameCommand.intConstants[150] = 29 + 110 - 105 + 116;
        GameCommand.intConstants[151] = 76 + 8 - -39 + 28;
        // Worked: 45+36-67+119 is 133; plus 0x8b^0x91, which is 26, gives 159; minus 71+24+36,
        // which is 131, gives 28; plus 0x0f^0x73, which is 124, gives 152. That is the size of
        // lookupStrings.
        GameCommand.intConstants[152] = 45 + 36 - 67 + 119 + (0x8b ^ 0x91) - (71 + 24 - 0 + 36) + (0xf ^ 0x73);
    }
}
