/*
 * Blocks building and interaction for players whose arena is in any state other than GAME, and
 * lets a held item with a particular display name take a player out of such an arena. Each handler
 * asks the arena manager for the player's arena and does nothing when it returns null. Block
 * place, block break and interact are cancelled outside GAME. Interact is also cancelled for
 * spectators in any state. The static block fills the int table before the string table, because
 * the item name is built using it.
 */
package br.com.mivevik.skywars.game.events;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaState;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class GameEvents implements Listener {
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        // Order matters: initStrings sizes its array with constants[0] and stores at constants[1],
        // and decodeString starts its indexes at constants[1].
        initConstants();
        initStrings();
    }

    // constants[0] evaluates to 1, constants[1] to 0
    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        constants[1] = (0xb5 ^ 0x9b ^ (0x93 ^ 0xa4)) & (0x74 ^ 0x7e ^ (0x95 ^ 0x86) ^ -" ".length());
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @EventHandler
    public void event(BlockPlaceEvent placeEvent) {
        // Placing is allowed only while the arena is in GAME; in every other ArenaState the
        // placement is cancelled.
        if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(placeEvent.getPlayer()))) {
            Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(placeEvent.getPlayer());
            if (isNotSame(arena.getState(), ArenaState.GAME)) {
                placeEvent.setCancelled(constants[0] != 0);
            }
        }
    }

    @EventHandler
    public void event(PlayerInteractEvent interactEvent) {
        Player player = interactEvent.getPlayer();
        if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(player))) {
            Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(player);
            // The event is cancelled before the quit check, so a click with the quit item never
            // also performs its normal action.
            if (isNotSame(arena.getState(), ArenaState.GAME)) {
                interactEvent.setCancelled(constants[0] != 0);
                // The quit item is recognised only by its display name matching decodedStrings[0].
                // hasItemMeta is checked first so that getItemMeta is only read from an item that
                // has meta. The arena and its state are read again from the manager just before
                // quitting.
                if (isNotNull(player.getItemInHand())
                        && isNonZero(player.getItemInHand().hasItemMeta() ? 1 : 0)
                        && isNonZero(player.getItemInHand().getItemMeta().getDisplayName()
                        .equals(decodedStrings[constants[1]]) ? 1 : 0)
                        && isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(player))
                        && isNotSame(SkyWars.plugin.arenaManager.getPlayerArena(player).getState(),
                        ArenaState.GAME)) {
                    SkyWars.plugin.arenaManager.quit(player,
                            SkyWars.plugin.arenaManager.getPlayerArena(player));
                }
            }
            // Spectators are blocked even during GAME. This check uses the arena fetched at the
            // top of the handler, so it still runs after a quit above.
            if (isNonZero(arena.getSpectators().contains(player) ? 1 : 0)) {
                interactEvent.setCancelled(constants[0] != 0);
                return;
            }
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    @EventHandler
    public void event(BlockBreakEvent breakEvent) {
        // Breaking follows the same rule as placing and is cancelled unless the arena state is
        // GAME.
        if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(breakEvent.getPlayer()))) {
            Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(breakEvent.getPlayer());
            if (isNotSame(arena.getState(), ArenaState.GAME)) {
                breakEvent.setCancelled(constants[0] != 0);
                return;
            }
        }
    }

    // Base64-decodes the input and XORs it with the key
    private static String decodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        // The output has one char per decoded char. Char j is XORed with key char j modulo the key
        // length, so index 4 with a 3-char key uses key char 1.
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[1];
        while (isLessThan(index, length)) {
            char c = chars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if (((0x6f ^ 0x2c ^ (0x2e ^ 0x2a)) & (0xd9 ^ 0xb5 ^ (0xbb ^ 0x90) ^ -" ".length())) != 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static void initStrings() {
        // A single slot at index constants[1], which is 0, holding the display name that the
        // interact handler compares held items against.
        decodedStrings = new String[constants[0]];
        decodedStrings[constants[1]] = decodeString("", "");
    }
}
