/*
 * Handles chat for players whom the arena manager places in an arena, and sets a format built from
 * the display name, a stored string and the message for everyone else. The static block fills a
 * two-entry int table and then a one-entry string table from it, so both are ready before
 * isSpectator or the listener runs. For a sender with an arena, the normal broadcast is cancelled.
 * Spectators' messages then go nowhere, while other players' raw text is sent to every player in
 * their world.
 */
package br.com.mivevik.skywars.game.events;

import br.com.mivevik.skywars.SkyWars;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        // initConstants must run first, because initStrings sizes its array from constants[1] and
        // decodeString starts both indexes at constants[0].
        initConstants();
        initStrings();
    }

    /**
     * True only when the arena manager returns an arena for the player and that arena's spectator
     * collection contains them. getPlayerArena is called twice here.
     */
    public boolean isSpectator(Player player) {
        if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(player))
                && isNonZero(SkyWars.plugin.arenaManager.getPlayerArena(player).getSpectators()
                .contains(player) ? 1 : 0)) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initStrings() {
        // One slot, filled at index 0; the chat format reads this entry for every message.
        decodedStrings = new String[constants[1]];
        decodedStrings[constants[0]] = decodeString("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // constants[0] evaluates to 0, constants[1] to 1
    private static void initConstants() {
        constants = new int[2];
        constants[0] = (0xa7 ^ 0x9d) & ~(0x79 ^ 0x43);
        constants[1] = " ".length();
    }

    @EventHandler
    public void event(AsyncPlayerChatEvent chatEvent) {
        Player player = chatEvent.getPlayer();
        // Percent signs in the message are doubled because the event format is applied as a format
        // string, where a lone % would begin a specifier.
        chatEvent.setFormat(player.getDisplayName() + decodedStrings[constants[0]]
                + chatEvent.getMessage().replace("%", "%%"));
        // Cancelling stops the server's own broadcast, so for arena players the format set above
        // is not what anyone sees.
        if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(player))) {
            // A spectator's message is dropped, with nothing sent to anyone.
            if (isNonZero(isSpectator(player) ? 1 : 0)) {
                chatEvent.setCancelled(constants[1] != 0);
                return;
            }
            chatEvent.setCancelled(constants[1] != 0);
            // Recipients are every player in the sender's world, the sender included, and they
            // receive only the message text, without the display name or format.
            Iterator<Player> iterator = player.getWorld().getPlayers().iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                Player recipient = iterator.next();
                recipient.sendMessage(chatEvent.getMessage());
                "".length();
                if (-(0x7b ^ 0x7e) >= 0) {
                    return;
                }
            }
        }
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    // Base64-decodes the input and XORs it with the key
    private static String decodeString(String encoded, String key) {
        // Each decoded char is XORed with the key char at keyIndex modulo the key length, so the
        // key repeats: a 5-char input with a 2-char key uses key chars 0,1,0,1,0. keyIndex and
        // index start equal and rise together.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (isLessThan(index, length)) {
            char c = chars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }
}
