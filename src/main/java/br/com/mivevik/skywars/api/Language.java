package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.player.Tag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the plugin's settings, messages, menu items, scoreboard lines and slot numbers. Most of
 * these are filled through setters, while Config() loads the timer, rarities, tags and language
 * from the YAML file.
 */
public class Language {

	// Lookup tables for the numeric constants and the encoded configuration strings
	private static int[] NUMBERS;
	private static String[] STRINGS;

	//EXTRA CONFIG
	private boolean mysql;

	private String VOID;

	//LANGUAGE
	private String NO_PERM;
	private String COMMON;
	private String RARE;
	private String EPIC;
	private String LEGENDARY;
	private String HIDE;
	private String NOT_COIN;
	private String SUCESS_BUY;
	private String FOUND_ARENA;
	private String DISCONECTED;
	private String SELECTED;
	private String CLICK_BUY;
	private String CLICK_SELECT;
	private String LUCK_CLOVER;
	private String ARROW_SHOT;
	private String JOIN;
	private String DEATHMATCH;
	private String START_IN;
	private String GAME_TITLE;
	private String NORMAL_MODE;
	private String NORMAL_MEGA;
	private String NORMAL_SOLO;
	private String NORMAL_TEAM;
	private String NORMAL_TITLE;
	private String INSANE_MODE;
	private String INSANE_MEGA;
	private String INSANE_SOLO;
	private String INSANE_TEAM;
	private String MEGA_MODE;
	private String INSANE_TITLE;
	private String RANKED;
	private String RANK_NOT;
	private String DIE_TITLE;
	private String WIN_TITLE;
	private String WIN_SUBTITLE;
	private String QUIT;
	private String LANG;
	private String CHEST_REFILL_TITLE;
	private String CHEST_REFILL_SUBTITLE;
	private String JOIN_MESSAGE;
	private String PROFILE;
	private String PROFILE_TITLE;
	private String PROFILE_KITS;
	private String PROFILE_SKILLS;
	private String RANK_EVOLVE;
	private String PROFILE_ITEM;
	private String KILLED_BY;
	private String DEATH_MESSAGE;
	private String SHOW;
	private String HASHAVE_THIS;
	private String STORE_TITLE;
	private String STORE;
	private String STORE_CAGE;
	private String KIT_STORE;
	private String KIT_STORE_TITLE;
	private String SKILL_STORE;
	private String SKILLS_STORE_TITLE;
	private String SCREEM_STORE;
	private String SCREEM_STORE_TITLE;
	private String COSMETIC_ITEM;
	private String COSMETICS;
	private String GO;
	private String CLOSE;
	private String BACK;
	private String LOBBY_ITEM;
	private String GAME_ITEM;
	private String STORE_CAGE_TITLE;
	private String SUBTITLE_START;
	private String TITLE_START;

	/**
	 * This is null until setTAGS is called, and Config() writes into whatever map was set here.
	 */
	private HashMap<String, Tag> TAGS;

	//ITEM LOBBY
	private ItemStack RANKED_ITEM;
	private ItemStack NORMAL_CAT_ITEM;
	private ItemStack INSANE_CAT_ITEM;

	//ITEM GAME
	private ItemStack STORE_KIT_ITEM;
	private ItemStack STORE_SKILL_ITEM;
	private ItemStack STORE_CAGE_ITEM;
	private ItemStack STORE_SCREEM_ITEM;

	//LORE
	private List<String> scoreWait = new ArrayList<String>();
	private List<String> scoreEnd;
	private List<String> scoreEndRanked;
	private List<String> scoreTitle;
	private List<String> scoreGame = new ArrayList<String>();
	private List<String> scoreLobby = new ArrayList<String>();
	private List<String> scoreWaitRanked;
	private List<String> scoreLobbyRanked;
	private List<String> deathmatch;
	private List<String> deathmatchRanked;

	private List<String> scoreGameRanked;
	private List<String> NORMAL_MODE_LORE;
	private List<String> INSANE_MODE_LORE;
	private List<String> RANKED_MODE_LORE;
	private List<String> STORE_KIT_LORE;
	private List<String> STORE_SKILL_LORE;
	private List<String> STORE_CAGE_LROE;
	private List<String> STORE_SCREEM_LORE;
	private List<String> PROFILE_LORE;
	private List<String> PROFILE_KIT_LORE;
	private List<String> PROFILE_SKILL_LORE;
	private List<String> PROFILE_COSMETIC_LORE;
	//END LORE

	private int gameTimer;

	//SLOT
	private int LOBBY_ITEM_SLOT;
	private int GAME_ITEM_SLOT;
	private int BACK_SLOT;
	private int RANKED_SLOT;
	private int CLOSE_SLOT;
	private int HIDE_SLOT;
	private int SHOW_SLOT;
	private int NORMAL_MODE_SLOT;
	private int NORMAL_MEGA_SLOT;
	private int NORMAL_SOLO_SLOT;
	private int NORMAL_TEAM_SLOT;
	private int INSANE_MODE_SLOT;
	private int INSANE_MEGA_SLOT;
	private int INSANE_SOLO_SLOT;
	private int INSANE_TEAM_SLOT;
	private int MEGA_MODE_SLOT;
	private int STORE_SLOT;
	private int KIT_STORE_SLOT;
	private int SKILL_STORE_SLOT;
	private int STORE_CAGE_SLOT;
	private int SCREEM_STORE_SLOT;
	private int COSMETICS_SLOT;
	private int PROFILE_SLOT;
	private int PROFILE_KITS_SLOT;
	private int PROFILE_SKILL_SLOT;
	private int PROFILE_ITEM_SLOT;
	private int COSMETIC_ITEM_SLOT;

	static {
		// NUMBERS is filled before STRINGS because every STRINGS lookup goes through a NUMBERS
		// index, and decrypt reads its key length and cipher mode from NUMBERS, so any string
		// decoding needs that table in place first.
		initKeyTable();
		initStrings();
	}

	/**
	 * Loads settings from the plugin data folder, copying the bundled resource there first when
	 * the file does not exist. Every path and key is looked up through STRINGS and NUMBERS.
	 */
	public void Config(){
		File f = new File(SkyWars.plugin.getDataFolder(),STRINGS[NUMBERS[60]]);
		if(isZero(f.exists() ? 1 : 0)){
			// This runs only when the file is absent. The overwrite flag passed to saveResource is
			// NUMBERS[1] != 0.
			SkyWars.plugin.saveResource(STRINGS[NUMBERS[61]], NUMBERS[1] != 0);
		}
		YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
		// The configured value is multiplied by NUMBERS[60] before it is stored, so getGameTimer
		// callers see the scaled value. A missing key reads as 0, which gives a timer of 0.
		setGameTimer(c.getInt(STRINGS[NUMBERS[62]])*NUMBERS[60]);
		
		// getString returns null for a missing key, so a missing rarity entry throws on replace
		// and stops the rest of the load, including the tags.
		setCOMMON(c.getString(STRINGS[NUMBERS[63]]).replace(STRINGS[NUMBERS[64]], STRINGS[NUMBERS[65]]));
		setRARE(c.getString(STRINGS[NUMBERS[66]]).replace(STRINGS[NUMBERS[67]], STRINGS[NUMBERS[68]]));
		setEPIC(c.getString(STRINGS[NUMBERS[69]]).replace(STRINGS[NUMBERS[70]], STRINGS[NUMBERS[71]]));
		setLEGENDARY(c.getString(STRINGS[NUMBERS[72]]).replace(STRINGS[NUMBERS[73]], STRINGS[NUMBERS[74]]));
		// TAGS has no initializer, so setTAGS must be called before Config(); otherwise the put
		// below throws a NullPointerException. A missing tag section throws here too. The deep
		// flag for getKeys comes from NUMBERS[0].
		Iterator<String> iterator = c.getConfigurationSection(STRINGS[NUMBERS[75]]).getKeys(NUMBERS[0] != 0).iterator();
		while(isNonZero(iterator.hasNext() ? 1 : 0)){
			String tags = iterator.next();
			// Each tag's settings are read from a path built as prefix + tag key + suffix. A
			// missing display entry throws on replace, while a missing price or permission is
			// passed to Tag as null and a missing purchase flag reads as false.
			String Display = c.getString(STRINGS[NUMBERS[76]]+tags+STRINGS[NUMBERS[77]]).replace(STRINGS[NUMBERS[78]], STRINGS[NUMBERS[79]]);
			String Price = c.getString(STRINGS[NUMBERS[80]]+tags+STRINGS[NUMBERS[81]]);
			String Perm = c.getString(STRINGS[NUMBERS[82]]+tags+STRINGS[NUMBERS[83]]);
			boolean compra = c.getBoolean(STRINGS[NUMBERS[84]]+tags+STRINGS[NUMBERS[85]]);
			// Keys are unique within one section, so each tag is put once per call. A repeated
			// Config() overwrites tags with the same name but keeps any tag that is no longer in
			// the file.
			TAGS.put(tags,new Tag(Display,Price,Perm,compra));
		}
		setLANG(c.getString(STRINGS[NUMBERS[86]]));
		// This prints one console line per counter value, from NUMBERS[0] up to NUMBERS[8]
		// exclusive. Nothing is printed if NUMBERS[8] is not greater than NUMBERS[0].
		for(int i = NUMBERS[0]; isLessThan(i, NUMBERS[8]);i++){
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix+STRINGS[NUMBERS[87]]+i);
		}
	}
	private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean isLessThan(int value, int limit) {
		return value < limit;
	}
	// Decodes a Base64 DES ciphertext, keyed by the MD5 digest of the given key text
	private static String decrypt(String encrypted, String key) {
		try {
			// Arrays.copyOf cuts the 16-byte MD5 digest down to NUMBERS[8] bytes, or pads it with
			// zero bytes if NUMBERS[8] is larger.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), NUMBERS[8]), "DES");
			// A bare "DES" transformation takes the provider's default mode and padding, which is
			// ECB with PKCS5 padding in the standard JDK provider.
			Cipher cipher = Cipher.getInstance("DES");
			// The cipher mode is taken from NUMBERS[2], so that entry must hold a valid Cipher
			// mode constant.
			cipher.init(NUMBERS[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	public void setRANK_NOT(String rANK_NOT) {
		RANK_NOT = rANK_NOT;
	}
	public void setKIT_STORE(String kIT_STORE) {
		KIT_STORE = kIT_STORE;
	}
	public String getPROFILE() {
		return PROFILE;
	}
	public void setWIN_TITLE(String wIN_TITLE) {
		WIN_TITLE = wIN_TITLE;
	}
	public String getARROW_SHOT() {
		return ARROW_SHOT;
	}
	public void setTITLE_START(String tITLE_START) {
		TITLE_START = tITLE_START;
	}
	public void setPROFILE_SKILLS(String pROFILE_SKILLS) {
		PROFILE_SKILLS = pROFILE_SKILLS;
	}
	public String getSKILL_STORE() {
		return SKILL_STORE;
	}
	public void setSELECTED(String sELECTED) {
		SELECTED = sELECTED;
	}
	public void setNORMAL_TITLE(String nORMAL_TITLE) {
		NORMAL_TITLE = nORMAL_TITLE;
	}
	public String getSTORE() {
		return STORE;
	}
	public String getKIT_STORE_TITLE() {
		return KIT_STORE_TITLE;
	}
	public int getMEGA_MODE_SLOT() {
		return MEGA_MODE_SLOT;
	}
	public void setGameTimer(int gameTimer) {
		this.gameTimer = gameTimer;
	}
	public void setNORMAL_MODE_SLOT(int nORMAL_MODE_SLOT) {
		NORMAL_MODE_SLOT = nORMAL_MODE_SLOT;
	}
	public void setCLOSE_SLOT(int cLOSE_SLOT) {
		CLOSE_SLOT = cLOSE_SLOT;
	}
	public String getCHEST_REFILL_SUBTITLE() {
		return CHEST_REFILL_SUBTITLE;
	}
	public String getSCREEM_STORE_TITLE() {
		return SCREEM_STORE_TITLE;
	}
	public String getSELECTED() {
		return SELECTED;
	}
	public List<String> getSTORE_KIT_LORE() {
		return STORE_KIT_LORE;
	}
	public void setCOSMETICS_SLOT(int cOSMETICS_SLOT) {
		COSMETICS_SLOT = cOSMETICS_SLOT;
	}
	public void setGAME_TITLE(String gAME_TITLE) {
		GAME_TITLE = gAME_TITLE;
	}
	public void setDEATHMATCH(String dEATHMATCH) {
		DEATHMATCH = dEATHMATCH;
	}
	public String getSHOW() {
		return SHOW;
	}
	public String getNORMAL_SOLO() {
		return NORMAL_SOLO;
	}
	public int getINSANE_SOLO_SLOT() {
		return INSANE_SOLO_SLOT;
	}
	public void setNORMAL_MEGA_SLOT(int nORMAL_MEGA_SLOT) {
		NORMAL_MEGA_SLOT = nORMAL_MEGA_SLOT;
	}
	public List<String> getDeathmatchRanked() {
		return deathmatchRanked;
	}
	public int getNORMAL_SOLO_SLOT() {
		return NORMAL_SOLO_SLOT;
	}
	public String getRANK_NOT() {
		return RANK_NOT;
	}
	public void setSTORE_CAGE_SLOT(int sTORE_CAGE_SLOT) {
		STORE_CAGE_SLOT = sTORE_CAGE_SLOT;
	}
	public void setGO(String gO) {
		GO = gO;
	}
	public void setINSANE_SOLO(String iNSANE_SOLO) {
		INSANE_SOLO = iNSANE_SOLO;
	}
	public void setBACK_SLOT(int bACK_SLOT) {
		BACK_SLOT = bACK_SLOT;
	}
	public int getHIDE_SLOT() {
		return HIDE_SLOT;
	}
	public void setMysql(boolean mysql) {
		this.mysql = mysql;
	}
	/**
	 * This stores the caller's map itself, so tags later added by Config() show up in that same
	 * map.
	 */
	public void setTAGS(HashMap<String, Tag> tAGS) {
		TAGS = tAGS;
	}
	public void setPROFILE_KITS(String pROFILE_KITS) {
		PROFILE_KITS = pROFILE_KITS;
	}
	public void setCOMMON(String cOMMON) {
		COMMON = cOMMON;
	}
	public List<String> getINSANE_MODE_LORE() {
		return INSANE_MODE_LORE;
	}
	public void setSTART_IN(String sTART_IN) {
		START_IN = sTART_IN;
	}
	public String getNO_PERM() {
		return NO_PERM;
	}
	public void setDEATH_MESSAGE(String dEATH_MESSAGE) {
		DEATH_MESSAGE = dEATH_MESSAGE;
	}
	public void setINSANE_MEGA(String iNSANE_MEGA) {
		INSANE_MEGA = iNSANE_MEGA;
	}
	public String getSCREEM_STORE() {
		return SCREEM_STORE;
	}
	public void setMEGA_MODE_SLOT(int mEGA_MODE_SLOT) {
		MEGA_MODE_SLOT = mEGA_MODE_SLOT;
	}
	public List<String> getScoreEndRanked() {
		return scoreEndRanked;
	}
	public void setGAME_ITEM_SLOT(int gAME_ITEM_SLOT) {
		GAME_ITEM_SLOT = gAME_ITEM_SLOT;
	}
	public void setDIE_TITLE(String dIE_TITLE) {
		DIE_TITLE = dIE_TITLE;
	}
	public int getSKILL_STORE_SLOT() {
		return SKILL_STORE_SLOT;
	}
	public ItemStack getSTORE_CAGE_ITEM() {
		return STORE_CAGE_ITEM;
	}
	public void setWIN_SUBTITLE(String wIN_SUBTITLE) {
		WIN_SUBTITLE = wIN_SUBTITLE;
	}
	public String getCOSMETIC_ITEM() {
		return COSMETIC_ITEM;
	}
	public void setJOIN_MESSAGE(String jOIN_MESSAGE) {
		JOIN_MESSAGE = jOIN_MESSAGE;
	}
	public void setSKILL_STORE(String sKILL_STORE) {
		SKILL_STORE = sKILL_STORE;
	}
	public void setCOSMETIC_ITEM(String cOSMETIC_ITEM) {
		COSMETIC_ITEM = cOSMETIC_ITEM;
	}
	public String getEPIC() {
		return EPIC;
	}
	public String getJOIN() {
		return JOIN;
	}
	public void setFOUND_ARENA(String fOUND_ARENA) {
		FOUND_ARENA = fOUND_ARENA;
	}
	public String getMEGA_MODE() {
		return MEGA_MODE;
	}
	public void setNORMAL_MODE_LORE(List<String> nORMAL_MODE_LORE) {
		NORMAL_MODE_LORE = nORMAL_MODE_LORE;
	}
	public void setScoreWaitRanked(List<String> scoreWaitRanked) {
		this.scoreWaitRanked = scoreWaitRanked;
	}
	public String getLUCK_CLOVER() {
		return LUCK_CLOVER;
	}
	public void setScoreLobbyRanked(List<String> scoreLobbyRanked) {
		this.scoreLobbyRanked = scoreLobbyRanked;
	}
	public int getINSANE_MODE_SLOT() {
		return INSANE_MODE_SLOT;
	}
	public int getLOBBY_ITEM_SLOT() {
		return LOBBY_ITEM_SLOT;
	}
	public String getTITLE_START() {
		return TITLE_START;
	}
	public void setLUCK_CLOVER(String lUCK_CLOVER) {
		LUCK_CLOVER = lUCK_CLOVER;
	}
	public void setScoreGame(List<String> scoreGame) {
		this.scoreGame = scoreGame;
	}
	public void setNOT_COIN(String nOT_COIN) {
		NOT_COIN = nOT_COIN;
	}
	public void setDeathmatchRanked(List<String> deathmatchRanked) {
		this.deathmatchRanked = deathmatchRanked;
	}
	public void setNORMAL_TEAM_SLOT(int nORMAL_TEAM_SLOT) {
		NORMAL_TEAM_SLOT = nORMAL_TEAM_SLOT;
	}
	public List<String> getScoreWaitRanked() {
		return scoreWaitRanked;
	}
	public ItemStack getINSANE_CAT_ITEM() {
		return INSANE_CAT_ITEM;
	}
	public void setCLOSE(String cLOSE) {
		CLOSE = cLOSE;
	}
	public String getCLICK_SELECT() {
		return CLICK_SELECT;
	}
	public void setPROFILE_LORE(List<String> pROFILE_LORE) {
		PROFILE_LORE = pROFILE_LORE;
	}
	public void setSHOW(String sHOW) {
		SHOW = sHOW;
	}
	public String getSUCESS_BUY() {
		return SUCESS_BUY;
	}
	public void setSTORE_SLOT(int sTORE_SLOT) {
		STORE_SLOT = sTORE_SLOT;
	}
	public void setScoreLobby(List<String> scoreLobby) {
		this.scoreLobby = scoreLobby;
	}
	public int getNORMAL_MEGA_SLOT() {
		return NORMAL_MEGA_SLOT;
	}
	public void setRANKED_SLOT(int rANKED_SLOT) {
		RANKED_SLOT = rANKED_SLOT;
	}
	public void setSTORE_KIT_ITEM(ItemStack sTORE_KIT_ITEM) {
		STORE_KIT_ITEM = sTORE_KIT_ITEM;
	}
	public void setINSANE_MEGA_SLOT(int iNSANE_MEGA_SLOT) {
		INSANE_MEGA_SLOT = iNSANE_MEGA_SLOT;
	}
	public List<String> getSTORE_SCREEM_LORE() {
		return STORE_SCREEM_LORE;
	}
	public void setSTORE_SKILL_LORE(List<String> sTORE_SKILL_LORE) {
		STORE_SKILL_LORE = sTORE_SKILL_LORE;
	}
	public String getLEGENDARY() {
		return LEGENDARY;
	}
	public String getGO() {
		return GO;
	}
	public int getCOSMETICS_SLOT() {
		return COSMETICS_SLOT;
	}
	public void setVOID(String vOID) {
		VOID = vOID;
	}

	
}
