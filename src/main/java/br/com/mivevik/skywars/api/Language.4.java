package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.player.MySQL;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class Language {

    /**
     * scoreLobby starts as an empty list so its getter never returns null before loading. The
     * other lists and texts stay null until their setters run, and the ints stay 0.
     */
    private String LANG; private boolean mysql; private String GAME_TITLE; private String INSANE_TITLE; private String WIN_TITLE; private String DEATH_MESSAGE; private String NORMAL_TEAM; private String NOT_COIN; private String RANK_EVOLVE; private String NORMAL_MODE; private String RANKED; private int LOBBY_ITEM_SLOT; private int GAME_ITEM_SLOT; private int STORE_SLOT; private int RANKED_SLOT; private int NORMAL_TEAM_SLOT; private int COSMETIC_ITEM_SLOT; private int STORE_CAGE_SLOT; private int KIT_STORE_SLOT; private String STORE_CAGE; private List<String> scoreLobby = new ArrayList<>(); private List<String> scoreTitle;  private List<String> STORE_SCREEM_LORE;
    private ItemStack NORMAL_CAT_ITEM; private ItemStack INSANE_CAT_ITEM; private ItemStack STORE_SCREEM_ITEM; private ItemStack RANKED_ITEM; private String PROFILE_TITLE; private List<String> RANKED_MODE_LORE; private int PROFILE_KITS_SLOT; private int PROFILE_SKILL_SLOT; private int PROFILE_SLOT;  private String STORE; private String CLICK_BUY;

    // Lookup tables for the indexes and the encoded texts used by this class
    private static int[] intConstants;
    private static String[] stringConstants;

    public void setCLICK_BUY(String CLICK_BUY) {
        this.CLICK_BUY = CLICK_BUY;
    }
    /**
     * Null until set. Any list passed in is kept by reference.
     */
    public List<String> getRANKED_MODE_LORE() {
        return RANKED_MODE_LORE;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are seen by everyone holding
     * this Language.
     */
    public List<String> getScoreLobby() {
        return scoreLobby;
    }

    public int getCOSMETIC_ITEM_SLOT() {
        return COSMETIC_ITEM_SLOT;
    }


    /**
     * Replaces every literal occurrence (no regex) of one table string with another. A null
     * argument throws a NullPointerException.
     */
    public String convert(String s){
        return s.replace(stringConstants[intConstants[320]],stringConstants[intConstants[321]]);
    }

    public void setPROFILE_KITS_SLOT(int PROFILE_KITS_SLOT) {
        this.PROFILE_KITS_SLOT = PROFILE_KITS_SLOT;
    }

    public String getDEATH_MESSAGE() {
        return DEATH_MESSAGE;
    }

    public String getRANKED() {
        return RANKED;
    }

    public ItemStack getSTORE_SCREEM_ITEM() {
        return STORE_SCREEM_ITEM;
    }

    public void setINSANE_CAT_ITEM(ItemStack INSANE_CAT_ITEM) {
        this.INSANE_CAT_ITEM = INSANE_CAT_ITEM;
    }

    public String getGAME_TITLE() {
        return GAME_TITLE;
    }

    public int getNORMAL_TEAM_SLOT() {
        return NORMAL_TEAM_SLOT;
    }

    public int getRANKED_SLOT() {
        return RANKED_SLOT;
    }

    public String getSTORE_CAGE() {
        return STORE_CAGE;
    }

    /**
     * Also returns the stored list itself, which may be null if it was never set.
     */
    public List<String> getScoreTitle() {
        return scoreTitle;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public int getSTORE_CAGE_SLOT() {
        return STORE_CAGE_SLOT;
    }

    public void setSTORE(String STORE) {
        this.STORE = STORE;
    }

    public void setLANG(String LANG) {
        this.LANG = LANG;
    }

    public String getWIN_TITLE() {
        return WIN_TITLE;
    }

    public int getSTORE_SLOT() {
        return STORE_SLOT;
    }

    public int getKIT_STORE_SLOT() {
        return KIT_STORE_SLOT;
    }

    public ItemStack getNORMAL_CAT_ITEM() {
        return NORMAL_CAT_ITEM;
    }

    public int getGAME_ITEM_SLOT() {
        return GAME_ITEM_SLOT;
    }






    public void ProfileMenu(){
        // The file read here is built from the data folder plus a suffix, while the copy below
        // writes to a path built separately. Loading only finds the copied file when both resolve
        // to the same place.
        File file = new File(String.valueOf(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[210]]), stringConstants[intConstants[211]]);
        if(isZero(file.exists() ? 1 : 0)){
            try {
                // The bundled resource is chosen by LANG, so setLANG must run before this method.
                // An IOException is only printed, and loading continues against whatever is on
                // disk.
                FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[212]] + getLANG() + stringConstants[intConstants[213]]), new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[214]]));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the file is absent, Bukkit returns an empty configuration instead of throwing. The
        // getString(...).replace calls below then fail with a NullPointerException, so every
        // string key read here must exist.
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);

        setPROFILE_TITLE(yml.getString(stringConstants[intConstants[215]]).replace(stringConstants[intConstants[216]], stringConstants[intConstants[217]]));
        setPROFILE(yml.getString(stringConstants[intConstants[218]]).replace(stringConstants[intConstants[219]], stringConstants[intConstants[220]]));
        List<String> PROFILE_LOREs = new ArrayList<>();
        // A missing list key gives an empty list, so the lore then stays empty rather than
        // failing.
        for(String s : yml.getStringList(stringConstants[intConstants[221]])){
            PROFILE_LOREs.add(s.replace(stringConstants[intConstants[222]],stringConstants[intConstants[223]]));
        }
        List<String> PROFILE_KIT_LOREs = new ArrayList<>();
        for(String s : yml.getStringList(stringConstants[intConstants[224]])){
            PROFILE_KIT_LOREs.add(s.replace(stringConstants[intConstants[225]],stringConstants[intConstants[226]]));
        }
        List<String> PROFILE_SKILL_LOREs = new ArrayList<>();
        for(String s : yml.getStringList(stringConstants[intConstants[227]])){
            PROFILE_SKILL_LOREs.add(s.replace(stringConstants[intConstants[228]],stringConstants[intConstants[229]]));
        }
        List<String> PROFILE_COSMETIC_LOREs = new ArrayList<>();
        for(String s : yml.getStringList(stringConstants[intConstants[230]])){
            PROFILE_COSMETIC_LOREs.add(s.replace(stringConstants[intConstants[231]],stringConstants[intConstants[232]]));
        }
        setPROFILE_KIT_LORE(PROFILE_KIT_LOREs);
        setPROFILE_SKILL_LORE(PROFILE_SKILL_LOREs);
        setPROFILE_COSMETIC_LORE(PROFILE_COSMETIC_LOREs);
        setPROFILE_LORE(PROFILE_LOREs);
        setPROFILE_KITS(yml.getString(stringConstants[intConstants[233]]).replace(stringConstants[intConstants[234]],stringConstants[intConstants[235]]));
        setCOSMETICS(yml.getString(stringConstants[intConstants[236]]).replace(stringConstants[intConstants[237]],stringConstants[intConstants[238]]));
        setPROFILE_SKILLS(yml.getString(stringConstants[intConstants[239]]).replace(stringConstants[intConstants[240]],stringConstants[intConstants[241]]));
        // A missing int key reads as 0, so an absent slot setting silently places the item in slot
        // 0.
        setPROFILE_SLOT(yml.getInt(stringConstants[intConstants[242]]));
        setPROFILE_KITS_SLOT(yml.getInt(stringConstants[intConstants[243]]));
        setPROFILE_SKILL_SLOT(yml.getInt(stringConstants[intConstants[244]]));
        setCOSMETICS_SLOT(yml.getInt(stringConstants[intConstants[245]]));
        // Sends one console line per index in the range bounded by the table entries. The line is
        // the prefix, a fixed text and the index.
        for(int i = intConstants[0]; isLess(i, intConstants[10]); i++){
            Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[246]] + i);
        }

    }

    public String getPROFILE_TITLE() {
        return PROFILE_TITLE;
    }

    public void setSTORE_SCREEM_LORE(List<String> STORE_SCREEM_LORE) {
        this.STORE_SCREEM_LORE = STORE_SCREEM_LORE;
    }

    public void setRANK_EVOLVE(String RANK_EVOLVE) {
        this.RANK_EVOLVE = RANK_EVOLVE;
    }

    public int getPROFILE_SKILL_SLOT() {
        return PROFILE_SKILL_SLOT;
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decryptString(String encryptedString, String key) {
        encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] charArray = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] encryptedChars = encryptedString.toCharArray();
        int length = encryptedChars.length;
        // Works on decoded chars, not bytes, so a multi-byte UTF-8 character is XORed as a single
        // char.
        for (int i = intConstants[0]; isLess(i, length); i++) {
            char charToDecrypt = encryptedChars[i];
            // XOR is its own inverse, so the same key that produced the text restores it.
            decryptedString.append((char) (charToDecrypt ^ charArray[keyIndex % charArray.length]));
            ++keyIndex;
        }
        return String.valueOf(decryptedString);
    }

    public ItemStack getRANKED_ITEM() {
        return RANKED_ITEM;
    }

    public String getINSANE_TITLE() {
        return INSANE_TITLE;
    }

    public String getLANG() {
        return LANG;
    }

    public void setPROFILE_SLOT(int PROFILE_SLOT) {
        this.PROFILE_SLOT = PROFILE_SLOT;
    }

    public String getNOT_COIN() {
        return NOT_COIN;
    }

    public void setSTORE_SCREEM_ITEM(ItemStack STORE_SCREEM_ITEM) {
        this.STORE_SCREEM_ITEM = STORE_SCREEM_ITEM;
    }

    public boolean isMysql() {
        return mysql;
    }

    public void setLOBBY_ITEM_SLOT(int LOBBY_ITEM_SLOT) {
        this.LOBBY_ITEM_SLOT = LOBBY_ITEM_SLOT;
    }

    public void setNORMAL_TEAM(String NORMAL_TEAM) {
        this.NORMAL_TEAM = NORMAL_TEAM;
    }

    public String getNORMAL_MODE() {
        return NORMAL_MODE;
    }

    /**
     * Same loading pattern as ProfileMenu. LANG must be set first because it picks the bundled
     * file copied when the file is absent.
     */
    public void Lang(){
        File file = new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[119]]);
        if(isZero(file.exists() ? 1 : 0)) {
            try {
                FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[120]] + getLANG() + stringConstants[intConstants[121]]), new File(SkyWars.plugin.getDataFolder(),stringConstants[intConstants[122]]));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
        // These connection settings are passed to MySQL exactly as read, so a missing key arrives
        // there as null.
        String host = yml.getString(stringConstants[intConstants[123]]);
        String user = yml.getString(stringConstants[intConstants[124]]);
        String password = yml.getString(stringConstants[intConstants[125]]);
        String database = yml.getString(stringConstants[intConstants[126]]);
        String port = yml.getString(stringConstants[intConstants[127]]);
        // isMysql() reflects this key. Whether a MySQL instance is actually built depends on the
        // separately indexed key tested just below.
        setMysql(yml.getBoolean(stringConstants[intConstants[128]]));
        // The plugin's mySQL field is only replaced when this flag matches. Otherwise any earlier
        // instance is left untouched.
        if (isEqual(yml.getBoolean(stringConstants[intConstants[129]]) ? 1 : 0, intConstants[1])) {
            SkyWars.plugin.mySQL = new MySQL(host, user, password, database, port, stringConstants[intConstants[130]]);
        }

        // Each message takes one substitution, applied to every literal occurrence by
        // String.replace. A missing key throws before any later setter runs, leaving earlier
        // fields updated and later ones stale.
        setDEATH_MESSAGE(yml.getString(stringConstants[intConstants[131]]).replace(stringConstants[intConstants[132]],stringConstants[intConstants[133]]));
        setKILLED_BY(yml.getString(stringConstants[intConstants[134]]).replace(stringConstants[intConstants[135]],stringConstants[intConstants[136]]));
        setVOID(yml.getString(stringConstants[intConstants[137]]).replace(stringConstants[intConstants[138]],stringConstants[intConstants[139]]));
        setDIE_TITLE(yml.getString(stringConstants[intConstants[140]]).replace(stringConstants[intConstants[141]], stringConstants[intConstants[142]]));
        setARROW_SHOT(yml.getString(stringConstants[intConstants[143]]).replace(stringConstants[intConstants[144]], stringConstants[intConstants[145]]));
        setSTART_IN(yml.getString(stringConstants[intConstants[146]]).replace(stringConstants[intConstants[147]],stringConstants[intConstants[148]]));
        setTITLE_START(yml.getString(stringConstants[intConstants[149]]).replace(stringConstants[intConstants[150]], stringConstants[intConstants[151]]));
        setSUBTITLE_START(yml.getString(stringConstants[intConstants[152]]).replace(stringConstants[intConstants[153]], stringConstants[intConstants[154]]));
        setGO(yml.getString(stringConstants[intConstants[155]]).replace(stringConstants[intConstants[156]],stringConstants[intConstants[157]]));
        setCHEST_REFILL_SUBTITLE(yml.getString(stringConstants[intConstants[158]]).replace(stringConstants[intConstants[159]],stringConstants[intConstants[160]]));
        setCHEST_REFILL_TITLE(yml.getString(stringConstants[intConstants[161]]).replace(stringConstants[intConstants[162]], stringConstants[intConstants[163]]));
        setJOIN(yml.getString(stringConstants[intConstants[164]]).replace(stringConstants[intConstants[165]], stringConstants[intConstants[166]]));
        setQUIT(yml.getString(stringConstants[intConstants[167]]).replace(stringConstants[intConstants[168]], stringConstants[intConstants[169]]));
        setFOUND_ARENA(yml.getString(stringConstants[intConstants[170]]).replace(stringConstants[intConstants[171]],stringConstants[intConstants[172]]));
        setDISCONECTED(yml.getString(stringConstants[intConstants[173]]).replace(stringConstants[intConstants[174]], stringConstants[intConstants[175]]));
        setWIN_TITLE(yml.getString(stringConstants[intConstants[176]]).replace(stringConstants[intConstants[177]], stringConstants[intConstants[178]]));
        setWIN_SUBTITLE(yml.getString(stringConstants[intConstants[179]]).replace(stringConstants[intConstants[180]], stringConstants[intConstants[181]]));
        setSUCESS_BUY(yml.getString(stringConstants[intConstants[182]]).replace(stringConstants[intConstants[183]],stringConstants[intConstants[184]]));
        setNOT_COIN(yml.getString(stringConstants[intConstants[185]]).replace(stringConstants[intConstants[186]], stringConstants[intConstants[187]]));
        setRANK_NOT(yml.getString(stringConstants[intConstants[188]]).replace(stringConstants[intConstants[189]],stringConstants[intConstants[190]]));
        setRANK_EVOLVE(yml.getString(stringConstants[intConstants[191]]).replace(stringConstants[intConstants[192]],stringConstants[intConstants[193]]));
        setJOIN_MESSAGE(yml.getString(stringConstants[intConstants[194]]).replace(stringConstants[intConstants[195]],stringConstants[intConstants[196]]));
        setNO_PERM(yml.getString(stringConstants[intConstants[197]]).replace(stringConstants[intConstants[198]],stringConstants[intConstants[199]]));
        setLUCK_CLOVER(yml.getString(stringConstants[intConstants[200]]).replace(stringConstants[intConstants[201]],stringConstants[intConstants[202]]));
        setHASHAVE_THIS(yml.getString(stringConstants[intConstants[203]]).replace(stringConstants[intConstants[204]],stringConstants[intConstants[205]]));
        setDEATHMATCH(yml.getString(stringConstants[intConstants[206]]).replace(stringConstants[intConstants[207]],stringConstants[intConstants[208]]));
        // Same per-index console output as in ProfileMenu, with its own bound and text.
        for(int i = intConstants[0]; isLess(i, intConstants[15]); i++){
            Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[209]] + i);
        }
    }
}
