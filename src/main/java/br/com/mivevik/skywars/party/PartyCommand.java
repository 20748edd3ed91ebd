/*
 * Handles the party command for players: the first argument picks a subcommand, which is matched
 * against one of two spellings chosen by the configured language. The matched subcommand forwards
 * the sender and an online target player to the plugin's party manager, or builds and registers a
 * new Party. All reply texts and subcommand names come from a static message table, which is
 * filled once at class load by the Base64 XOR, AES and DES decoders. Those decoders read the
 * static integer table, so it has to be built before the messages are.
 */
package br.com.mivevik.skywars.party;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PartyCommand implements CommandExecutor {

    /**
     * Read when each instance is created, so SkyWars.plugin must already be assigned before this
     * executor is constructed.
     */
    private Language lang = SkyWars.plugin.dataPack;
    private static String[] messages;
    private static int[] constants;

    static {
        // Order matters: decryptAes and decryptDes read constants[2] and constants[8], which would
        // fail with a NullPointerException if initMessages ran first.
        initConstants();
        initMessages();
    }

    /**
     * Each slot is filled by a decoder chosen per entry, and a decoder that throws leaves its slot
     * null. Slot 25 is the language code checked by translate; the others are subcommand names and
     * reply texts used by onCommand.
     */
    private static void initMessages() {
        messages = new String[26];
        messages[0] = decryptAes("", "");
        messages[1] = xorDecode("", "");
        messages[2] = xorDecode("", "");
        messages[3] = xorDecode("", "");
        messages[4] = decryptDes("", "");
        messages[5] = decryptDes("", "");
        messages[6] = decryptAes("", "");
        messages[7] = decryptAes("", "");
        messages[8] = decryptAes("", "");
        messages[9] = xorDecode("", "");
        messages[10] = decryptAes("", "");
        messages[11] = decryptAes("", "");
        messages[12] = decryptDes("", "");
        messages[13] = xorDecode("", "");
        messages[14] = decryptAes("", "");
        messages[15] = xorDecode("", "");
        messages[16] = xorDecode("", "");
        messages[17] = decryptAes("", "");
        messages[18] = decryptAes("", "");
        messages[19] = xorDecode("", "");
        messages[20] = decryptDes("", "");
        messages[21] = decryptDes("", "");
        messages[22] = decryptAes("", "");
        messages[23] = decryptAes("", "");
        messages[24] = xorDecode("", "");
        messages[25] = decryptDes("", "");
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key character at its
     * position modulo the key length. For example, with a three-character key, the fifth character
     * (index 4) uses key index 1.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyPos = 0;
        for (char character : input.toCharArray()) {
            decrypted.append((char) (character ^ keyArray[keyPos % keyArray.length]));
            "".length();
            keyPos++;
        }
        return String.valueOf(decrypted);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Only a few entries are read in this class: index 0 evaluates to 1, index 1 to 0, index 2 to
     * 2 (Cipher.DECRYPT_MODE) and index 8 to 8.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = " ".length();
        constants[1] = (0x73 ^ 0x5A) & ~(0x3D ^ 0x14);
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = (0x18 ^ 0x2B) ^ (0x34 ^ 0x03);
        constants[5] = 0xC2 ^ 0xC7;
        constants[6] = (0x49 ^ 0x5F) ^ (0x4D ^ 0x5D);
        constants[7] = 0xB7 ^ 0xB0;
        constants[8] = 0x5C ^ 0x54;
        constants[9] = 0x9B ^ 0x92;
        constants[10] = (0xC6 ^ 0xB3) ^ (69 + 126 - 115 + 47);
        constants[11] = (0xBB ^ 0xB0) ^ ((6 ^ 0x3E) & ~(0xB2 ^ 0x8A));
        constants[12] = 0x22 ^ 0x2E;
        constants[13] = 0xBB ^ 0xB6;
        constants[14] = (86 + 84 - 98 + 69) ^ (97 + 88 - 121 + 67);
        constants[15] = (82 + 123 - 49 + 17) ^ (46 + 33 - (-53) + 30);
        constants[16] = (27 + 148 - 93 + 92) ^ (172 + 5 - 54 + 67);
        constants[17] = 0x4F ^ 0x5E;
        constants[18] = (0x32 ^ 0x71) ^ (0xF9 ^ 0xA8);
        constants[19] = (0x88 ^ 0xAC) ^ (0x8A ^ 0xBD);
        constants[20] = 0x5E ^ 0x4A;
        constants[21] = 0x6C ^ 0x79;
        constants[22] = (93 + 80 - 88 + 75) ^ (74 + 76 - 127 + 159);
        constants[23] = 0xD1 ^ 0xC6;
        constants[24] = (0xCC ^ 0x91) ^ (0x6D ^ 0x28);
        constants[25] = (133 + 86 - 142 + 145) ^ (9 + 64 - 27 + 153);
        constants[26] = 0x57 ^ 0x4D;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Hashes the key with MessageDigest, uses the digest as the secret key, and decrypts the
     * Base64-decoded input. Any exception is printed and turns into a null result instead of
     * propagating.
     */
    private static String decryptAes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Same flow as decryptAes, but the digest is cut to its first constants[8] = 8 bytes, the key
     * length DES requires.
     */
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Returns newString only when the language from lang equals messages[25]; otherwise it returns
     * oldString. Each subcommand name is compared through this, so only the spelling for the
     * active language matches.
     */
    public String translate(String oldString, String newString) {
        if (isNonZero(lang.getLANG().equals(messages[25]) ? 1 : 0)) {
            return newString;
        }
        return oldString;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no reply, and the method returns true.
        if (isZero(sender instanceof Player ? 1 : 0)) {
            return constants[0] != 0;
        }

        Player player = (Player) sender;

        // The subcommand checks below are separate ifs rather than an else-if chain. After a
        // subcommand runs its action without returning, control falls through the remaining checks
        // and ends at the final return false.
        if (isPositive(args.length)) {
            {
                // args[0] is the subcommand name, compared case-insensitively.
                String cmd = args[constants[1]];
                if (isNonZero(cmd.equalsIgnoreCase(translate(messages[0], messages[1])) ? 1 : 0)) {
                    // With no target nick, the sender gets a reply and the method returns; with
                    // exactly two arguments, the target must be online.
                    if (isEqual(args.length, constants[0])) {
                        player.sendMessage(messages[2]);
                        return constants[0] != 0;
                    } else if (isEqual(args.length, constants[2])) {
                        String nick = args[constants[0]];
                        if (isNull(Bukkit.getPlayer(nick))) {
                            player.sendMessage(messages[3]);
                            return constants[0] != 0;
                        } else {
                            {
                                // The sender is passed as the inviter and the looked-up player as
                                // the invitee. Three or more arguments match neither branch and do
                                // nothing.
                                SkyWars.plugin.partyManager.invite(player, Bukkit.getPlayer(nick));
                            }
                        }
                    }
                }
                if (isNonZero(cmd.equalsIgnoreCase(translate(messages[4], messages[5])) ? 1 : 0)) {
                    if (isEqual(args.length, constants[0])) {
                        // Creation runs only with exactly one argument, and is refused when the
                        // manager already reports a party for the sender.
                        if (isNotNull(SkyWars.plugin.partyManager.getPlayerParty(player))) {
                            player.sendMessage(messages[6]);
                            return constants[0] != 0;
                        } else {
                            {
                                // The leader passed to the constructor is also added explicitly to
                                // the member list. The party is then registered in the manager's
                                // list so later lookups can find it.
                                Party playerParty = new Party(player);
                                {
                                    playerParty.getPlayers().add(player);
                                }
                                "".length();
                                player.sendMessage(messages[7]);
                                {
                                    SkyWars.plugin.partyManager.getParties().add(playerParty);
                                }
                                "".length();
                            }
                        }
                    }
                }
                if (isNonZero(cmd.equalsIgnoreCase(translate(messages[8], messages[9])) ? 1 : 0)) {
                    if (isEqual(args.length, constants[0])) {
                        player.sendMessage(messages[10]);
                        return constants[0] != 0;
                    } else if (isEqual(args.length, constants[2])) {
                        String nick = args[constants[0]];
                        if (isNull(Bukkit.getPlayer(nick))) {
                            player.sendMessage(messages[11]);
                            return constants[0] != 0;
                        } else {
                            {
                                // Argument order is reversed from invite: the named player is
                                // passed first as the inviter, and the sender second as the one
                                // accepting.
                                SkyWars.plugin.partyManager.accept(Bukkit.getPlayer(nick), player);
                            }
                        }
                    }
                }
                if (isNonZero(cmd.equalsIgnoreCase(translate(messages[12], messages[13])) ? 1 : 0)) {
                    if (isEqual(args.length, constants[0])) {
                        player.sendMessage(messages[14]);
                        return constants[0] != 0;
                    } else if (isEqual(args.length, constants[2])) {
                        String nick = args[constants[0]];
                        if (isNull(Bukkit.getPlayer(nick))) {
                            player.sendMessage(messages[15]);
                            return constants[0] != 0;
                        } else {
                            {
                                // The sender is passed first and the named player second, matching
                                // the invite order.
                                SkyWars.plugin.partyManager.deny(player, Bukkit.getPlayer(nick));
                            }
                        }
                    }
                }
                if (isNonZero(cmd.equalsIgnoreCase(translate(messages[16], messages[17])) ? 1 : 0)) {
                    if (isEqual(args.length, constants[0])) {
                        player.sendMessage(messages[18]);
                        return constants[0] != 0;
                    } else if (!isLessThan(args.length, constants[2])) {
                        // Rejoins every argument after the subcommand with single spaces; for
                        // example, args {"x", "hello", "all"} gives "hello all".
                        String message = String.join(" ", Arrays.copyOfRange(args, constants[0], args.length));
                        {
                            SkyWars.plugin.partyManager.message(player, message);
                        }
                    }
                }
                "".length();
                if (-" ".length() != -" ".length()) {
                    return constants[1] != 0;
                }
            }
        } else {
            // With no arguments at all, these six lines are sent as the command's help listing.
            player.sendMessage(messages[19]);
            player.sendMessage(messages[20]);
            player.sendMessage(messages[21]);
            player.sendMessage(messages[22]);
            player.sendMessage(messages[23]);
            player.sendMessage(messages[24]);
        }
        // Reached after help output or after any subcommand that did not return early. Here
        // constants[1] is 0, so the method returns false.
        return constants[1] != 0;
    }
}
