package br.com.mivevik.skywars.api;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.inventory.ItemStack;

/**
 * Holds message text, lore lists and inventory slot numbers; every field starts as null or 0 until
 * its setter runs.
 */
@SuppressWarnings("ALL")
public class Language {

    private String HIDE;
    private String WIN_SUBTITLE;
    private String CHEST_REFILL_SUBTITLE;
    private  String GAME_ITEM;
    private  String SUCESS_BUY;
    private String NO_PERM;
    private  List<String> PROFILE_KIT_LORE;
    private  List<String> PROFILE_LORE;

    private  List<String> PROFILE_COSMETIC_LORE;

    private  List<String> PROFILE_SKILL_LORE;

    private  String CHEST_REFILL_TITLE;
    private  String DIE_TITLE;
    private  int gameTimer;
    private  List<String> RANKED_MODE_LORE;
    private List<String> scoreTitle;
    private List<String>scoreEnd;
    private List<String> scoreGameRanked;
    private List<String> scoreLobbyRanked;

    private String INSANE_SOLO;
    private String INSANE_TEAM;
    private int INSANE_TEAM_SLOT;
    private String CLICK_SELECT;
    private String RARE;
    private String NORMAL_MEGA;

    private int INSANE_SOLO_SLOT;
    private int INSANE_MODE_SLOT;

    private String COMMON;
    private String JOIN;
    private String COSMETICS;
    private String BACK;
    private String ARROW_SHOT;
    private String PROFILE_TITLE;

    private ItemStack STORE_SKILL_ITEM;

    private int SHOW_SLOT;

    private int CLOSE_SLOT;
    /**
     * Static, so one array is shared by every instance.
     */
    private static int[] intConstants;

    private int SCREEM_STORE_SLOT;

    public String getCHEST_REFILL_TITLE() {
        return CHEST_REFILL_TITLE;
    }

    /**
     * Returns the stored list itself, so a caller's edits change what later calls see.
     */
    public List<String> getPROFILE_LORE() {
        return PROFILE_LORE;
    }

    public void setPROFILE_TITLE(String profileTitle) {
        PROFILE_TITLE = profileTitle;
    }

    public String getRARE() {
        return RARE;
    }

    public List<String> getScoreGameRanked() {
        return scoreGameRanked;
    }

    public List<String> getScoreLobbyRanked() {
        return scoreLobbyRanked;
    }

    public String getWIN_SUBTITLE() {
        return WIN_SUBTITLE;
    }

    public void setSHOW_SLOT(int showSlot) {
        SHOW_SLOT = showSlot;
    }

    public int getSHOW_SLOT() {
        return SHOW_SLOT;
    }

    public String getGAME_ITEM() {
        return GAME_ITEM;
    }

    public String getINSANE_SOLO() {
        return INSANE_SOLO;
    }

    public String getCOSMETICS() {
        return COSMETICS;
    }

    public List<String> getScoreEnd() {
        return scoreEnd;
    }

    public void setRANKED_MODE_LORE(List<String> rankedModeLore) {
        RANKED_MODE_LORE = rankedModeLore;
    }

    public int getINSANE_TEAM_SLOT() {
        return INSANE_TEAM_SLOT;
    }

    /**
     * Returns INSANE_TEAM; callers reach that field only through this name.
     */
    public String getINSANE_TEAN() {
        return INSANE_TEAM;
    }

    public void setPROFILE_KIT_LORE(List<String> profileKitLore) {
        PROFILE_KIT_LORE = profileKitLore;
    }

    public void setINSANE_TEAM(String insaneTeam) {
        INSANE_TEAM = insaneTeam;
    }

    public void setINSANE_SOLO_SLOT(int insaneSoloSlot) {
        INSANE_SOLO_SLOT = insaneSoloSlot;
    }

    public void setCHEST_REFILL_SUBTITLE(String chestRefillSubtitle) {
        CHEST_REFILL_SUBTITLE = chestRefillSubtitle;
    }

    public void setINSANE_MODE_SLOT(int insaneModeSlot) {
        INSANE_MODE_SLOT = insaneModeSlot;
    }

    public String getDIE_TITLE() {
        return DIE_TITLE;
    }

    public String getHIDE() {
        return HIDE;
    }

    // Decodes Base64 text and decrypts it with Blowfish, keyed by the MD5 digest of the given key
    private static String decryptBlowfish(final String encryptedText, final String key) {
        try {
            // MD5 always yields a 16-byte (128-bit) key, which is within Blowfish's accepted key
            // lengths, so a key string of any length works.
            final byte[] md5Key = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKey secretKey = new SecretKeySpec(md5Key, "Blowfish");
            // No mode or padding is named, so the provider's default transformation for Blowfish
            // is used; the encrypting side must match it.
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // The cipher mode comes from intConstants[2], so that array must hold at least three
            // entries before this runs; otherwise the exception is caught and null is returned.
            cipher.init(Language.intConstants[2], secretKey);
            // The input must be standard Base64 text, not the URL-safe alphabet, or decoding
            // fails.
            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<String> getPROFILE_COSMETIC_LORE() {
        return PROFILE_COSMETIC_LORE;
    }

    public int getCLOSE_SLOT() {
        return CLOSE_SLOT;
    }

    public void setBACK(String back) {
        BACK = back;
    }

    public String getNORMAL_MEGA() {
        return NORMAL_MEGA;
    }

    public void setCLICK_SELECT(String clickSelect) {
        CLICK_SELECT = clickSelect;
    }

    public List<String> getPROFILE_SKILL_LORE() {
        return PROFILE_SKILL_LORE;
    }

    public void setPROFILE_SKILL_LORE(List<String> profileSkillLore) {
        PROFILE_SKILL_LORE = profileSkillLore;
    }

    public void setScoreTitle(List<String> scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public void setSUCESS_BUY(String sucessBuy) {
        SUCESS_BUY = sucessBuy;
    }

    public String getCOMMON() {
        return COMMON;
    }

    public int getGameTimer() {
        return gameTimer;
    }

    public void setARROW_SHOT(String arrowShot) {
        ARROW_SHOT = arrowShot;
    }

    public void setScoreEnd(List<String> scoreEnd) {
        this.scoreEnd = scoreEnd;
    }

    public void setSTORE_SKILL_ITEM(ItemStack storeSkillItem) {
        STORE_SKILL_ITEM = storeSkillItem;
    }

    public int getSCREEM_STORE_SLOT() {
        return SCREEM_STORE_SLOT;
    }

    public void setNO_PERM(String noPerm) {
        NO_PERM = noPerm;
    }

    public void setJOIN(String join) {
        JOIN = join;
    }
}
