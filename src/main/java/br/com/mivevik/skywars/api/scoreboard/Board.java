/*
 * Builds a sidebar scoreboard that players can be shown. Each Board owns its own Bukkit scoreboard
 * with one sidebar objective, and the constructor registers one team per ChatColor, each wrapped
 * in a Line whose entry starts with that color's code string. setLine finds the Line by position
 * and writes the text into the team's prefix and suffix through updateLine. The first time a
 * position is used, its entry gets a score equal to that position. removeLine resets that score
 * and clears the Line's set flag, so the next setLine scores the entry again, and show attaches
 * the scoreboard to a player.
 */
package br.com.mivevik.skywars.api.scoreboard;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board {

    private final Scoreboard scoreboard;
    private final Objective objective;

    /**
     * Shared by every Board and advanced in each constructor, so each objective gets its own name
     * suffix.
     */
    private static int count;
    private String title;

    private final List<Line> lines;

    /**
     * Fixes the order of rows: position row uses the team and entry built from the color at that
     * index, so the number of usable positions equals ChatColor.values().length.
     */
    private static final List<ChatColor> COLORS;
    private static String[] stringTable;
    private static int[] intConstants;

    static {
        // intConstants must be filled first, because initStringTable and count both read from it.
        initIntConstants();
        initStringTable();
        count = intConstants[0];
        COLORS = Arrays.asList(ChatColor.values());
    }

    public Board(String title) {
        this.lines = new ArrayList<>();

        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // The current count becomes this board's id before count steps forward, so two Boards
        // built one after another get different objective names.
        int id = count;
        count = id + intConstants[1];
        this.objective = scoreboard.registerNewObjective(stringTable[intConstants[0]] + id, stringTable[intConstants[1]]);
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        setTitle(title);

        // Each Line is stored at the list index equal to its row, and getLine later matches on
        // that same row value.
        for (int row = intConstants[0]; isLess(row, COLORS.size()); row++) {
            ChatColor color = COLORS.get(row);
            Team team = scoreboard.registerNewTeam(stringTable[intConstants[2]] + row);
            lines.add(row, new Line(color.toString(), team, row));
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // The stored title keeps the raw text; only the displayed name has its alternate color
        // codes converted.
        objective.setDisplayName(ChatColor.translateAlternateColorCodes((char) intConstants[4], title));
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    private void updateLine(Line line, String value) {
        value = ChatColor.translateAlternateColorCodes((char) intConstants[4], value);
        // Text no longer than the limit in intConstants[5] fits in the prefix alone.
        if (isLessOrEqual(value.length(), intConstants[5])) {
            line.getTeam().setPrefix(value);
            return;
        }

        // If the character just before the limit is the color char, the cut moves back by one so a
        // color code is not split; the suffix then starts with that whole code pair.
        int cut = value.charAt(intConstants[5] - 1) == ChatColor.COLOR_CHAR ? intConstants[5] - 1 : intConstants[5];
        String prefix = value.substring(intConstants[0], cut);
        String suffix = value.substring(cut);

        // The entry text sits between prefix and suffix, so the prefix's last colors are appended
        // to the entry to carry them into the suffix. Changing the entry first drops the old
        // entry's score through removeLine, and setLine then scores the new entry.
        String fixColor = ChatColor.getLastColors(prefix);
        if (isZero(line.getFixColor().equals(fixColor) ? intConstants[1] : intConstants[0])) {
            removeLine(line);
            line.fixColor(fixColor);
        }

        // Anything past the limit after the cut is dropped.
        if (isGreater(suffix.length(), intConstants[5])) {
            suffix = suffix.substring(intConstants[0], intConstants[5]);
        }

        line.getTeam().setPrefix(prefix);
        line.getTeam().setSuffix(suffix);
    }

    public void show(Player player) {
        player.setScoreboard(scoreboard);
    }

    private Line getLine(int position) {
        // Linear search by row; returns null for positions that no Line was built for, which the
        // public methods reject through Validate.
        return lines.stream().filter(line -> isEqual(line.getLine(), position)).findFirst().orElse(null);
    }

    public void setLine(int line, String value) {
        Line boardLine = getLine(line);
        Validate.notNull(boardLine, stringTable[intConstants[3]]);

        updateLine(boardLine, value);

        // Only an unscored entry gets a score, so later calls change only the prefix and suffix
        // and keep the score first given.
        if (isZero(boardLine.isSet() ? intConstants[1] : intConstants[0])) {
            objective.getScore(boardLine.getEntry()).setScore(line);
            boardLine.setSet(intConstants[1] != 0);
        }
    }

    /**
     * Resetting the score hides the row from the sidebar, while the team and its prefix and suffix
     * stay in place.
     */
    private void removeLine(Line boardLine) {
        scoreboard.resetScores(boardLine.getEntry());
        boardLine.setSet(intConstants[0] != 0);
    }

    public void removeLine(int line) {
        Line boardLine = getLine(line);
        Validate.notNull(boardLine, stringTable[intConstants[6]]);

        removeLine(boardLine);
    }

    public void setLines(List<String> lines) {
        // the first entry gets the highest score so it shows at the top
        int line = lines.size();
        Iterator<String> iterator = lines.iterator();
        // For ["a", "b", "c"], line starts at 3, so "a" goes to position 3, "b" to 2 and "c" to 1;
        // each position must match an existing row.
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            setLine(line--, iterator.next());
        }
    }

    private static void initStringTable() {
        // Filled once at class load; slot [0] prefixes objective names, [1] is the objective
        // criteria, [2] prefixes team names, and [3] and [6] are the Validate messages.
        stringTable = new String[intConstants[7]];

        stringTable[intConstants[0]] = decodeXor("", "");
        stringTable[intConstants[1]] = decryptCipher("", "");
        stringTable[intConstants[2]] = decryptCipher("", "");
        stringTable[intConstants[3]] = decodeXor("", "");
        stringTable[intConstants[6]] = decodeXor("", "");
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * Base64-decodes the value to UTF-8 text, then XORs each char with the password char at pos
     * modulo the password length, so the key repeats over longer values.
     */
    private static String decodeXor(String value, String password) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] pwdChars = password.toCharArray();
        int pos = intConstants[0];

        for (char c : value.toCharArray()) {
            result.append((char) (c ^ pwdChars[pos % pwdChars.length]));
            pos++;
        }

        return String.valueOf(result);
    }

    /**
     * Hashes the password with a MessageDigest to form the key, then Base64-decodes the value and
     * runs the cipher in mode 2, which is Cipher.DECRYPT_MODE. Any exception prints its stack
     * trace and gives null.
     */
    private static String decryptCipher(String value, String password) {
        try {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            byte[] key = MessageDigest.getInstance("").digest((password).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], new SecretKeySpec(key, ""));
            return new String(cipher.doFinal(Base64.getDecoder().decode(bytes)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        // Holds the indices and limits that are read throughout the class; slots 1 to 3 are the
        // lengths of strings of one to three spaces.
        intConstants = new int[8];
        intConstants[0] = (0x51 ^ 0x78 ^ (0x61 ^ 0x5d)) & (0x56 ^ 0x5f ^ (0xbf ^ 0xa3) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x8b ^ 0xad;
        intConstants[5] = 0x3f ^ 0x2f;
        intConstants[6] = 0x56 ^ 9 ^ (0x2a ^ 0x71);
        intConstants[7] = 0x7b ^ 0x7e;
    }
}
