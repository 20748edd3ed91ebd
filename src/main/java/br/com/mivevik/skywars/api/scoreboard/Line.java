/*
 * Holds one sidebar row: a fixed team, the row's position, and an entry string made of a default
 * entry plus a color suffix. The team contains that entry string, and Board puts its score on the
 * same entry. fixColor swaps the suffix and moves the team membership from the old entry string to
 * the new one. isSet records for Board whether the entry currently has a score.
 */
package br.com.mivevik.skywars.api.scoreboard;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.scoreboard.Team;

class Line {

    /**
     * Set by Board to a ChatColor code string, so each row's entry starts differently.
     */
    private final String defaultEntry;
    private String fixColor;

    private final int line;

    private final Team team;
    private boolean isSet;

    private static String[] stringTable;
    private static int[] intConstants;

    static {
        intConstants = new int[3];
        intConstants[0] = (0xd4 ^ 0xc4) & ~(0xd2 ^ 0xc2);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();

        initStringTable();
    }

    Line(String entry, Team team, int line) {
        this.fixColor = stringTable[intConstants[0]];
        this.isSet = intConstants[0] != 0;

        this.team = team;
        this.line = line;
        this.defaultEntry = entry;

        // Puts the starting entry into the team, so the row exists before any text is set.
        updateEntry();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    boolean isSet() {
        return isSet;
    }

    void setSet(boolean set) {
        isSet = set;
    }

    int getLine() {
        return line;
    }

    String getFixColor() {
        return fixColor;
    }

    Team getTeam() {
        return team;
    }

    private void updateEntry() {
        if (isNotNull(defaultEntry)) {
            // Removing and then adding the same string leaves the team holding the current entry.
            team.removeEntry(getEntry());
        }

        team.addEntry(getEntry());
    }

    String getEntry() {
        // Because the entry includes fixColor, changing the color changes which entry the score
        // must sit on; Board's updateLine resets the old score before calling fixColor.
        return defaultEntry + fixColor;
    }

    void fixColor(String fixColor) {
        // The old entry has to leave the team before the field changes, or it could no longer be
        // named for removal.
        if (isNotNull(defaultEntry)) team.removeEntry(getEntry());
        this.fixColor = fixColor;
        updateEntry();
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptBlowfish("", "");
    }

    /**
     * Works like Board's decryptCipher but with Blowfish: it uses a digest of the password as the
     * key, runs in decrypt mode, and returns null after printing the stack trace on any failure.
     */
    private static String decryptBlowfish(String value, String password) {
        try {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            byte[] key = MessageDigest.getInstance("").digest((password).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], new SecretKeySpec(key, "Blowfish"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(bytes)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
