/*
 * Loads one language's messages, menu texts, lore lists, scoreboard lines, menu slots and menu
 * items from several YAML files in the plugin data folder, and keeps them in fields read through
 * getters. When the class loads, two static tables are built: initKeyTable fills an int array, and
 * initStrings decodes every file name, key and replacement pair into a string array using three
 * Base64-based decoders. Every loader reaches a string only through an index taken from the int
 * array. load() runs Config, Scoreboard, Lang, loadGameMenu, ProfileMenu, LobbyItems and Store in
 * that order. Config must come first because it sets LANG, and the other six loaders put LANG into
 * the name of the bundled resource they copy when their own file is missing.
 */
package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.player.MySQL;
import br.com.mivevik.skywars.api.player.Tag;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds one language's settings, messages, menu texts and items, lore lists, scoreboard lines and
 * slot numbers. The constructor runs load(), which reads them all from the plugin's YAML files
 * through the setters; Config() loads the timer, rarities, tags and language. Every config key,
 * file path and replacement text is looked up in the static table stringConstants, with the index
 * itself taken from intConstants.
 */
public class Language {

	// Shared tables: all config keys, file names and messages are looked up through these
	/**
	 * Static, so one array is shared by every instance.
	 * This stays null until initKeyTable has run, so an index read before that throws
	 * NullPointerException. Each run replaces the array with a fresh one instead of refilling the
	 * old one, so a reference taken earlier keeps the previous contents.
	 * An entry here can serve both as a string index and as a plain
	 * number, as in Store(), so changing one entry can affect several places.
	 */
	private static int[] intConstants;
	/**
	 * Filled once by initStrings with intConstants[322] slots, each produced by one of the three
	 * decoders. decryptString2 and decryptBlowfish return null on any failure, so a slot can hold
	 * null. String.replace with a null argument throws NullPointerException, so such a slot
	 * surfaces as an error in whichever loader first uses it, not here.
	 */
	private static String[] stringConstants;

	//EXTRA CONFIG
	private boolean mysql;

	/**
	 * Set by Lang() from its key in the language file, with one placeholder pair replaced like the
	 * other message texts. Until Lang() has run, getVOID returns null.
	 */
	private String VOID;

	//LANGUAGE
	private String NO_PERM;
	/**
	 * COMMON, RARE, EPIC and LEGENDARY are the four rarity texts that Config() fills, each from
	 * its own key with one literal replace. They come from the main config file, not from a
	 * per-language file, so they are set before LANG is known.
	 */
	private String COMMON;
	private String RARE;
	private String EPIC;
	private String LEGENDARY;
	private String HIDE;
	private String NOT_COIN;
	private String SUCESS_BUY;
	/**
	 * HIDE and SHOW are the two texts LobbyItems() reads next to HIDE_SLOT and SHOW_SLOT.
	 * LobbyItems runs near the end of load(), so both are still null while the earlier loaders
	 * execute.
	 */
	private String FOUND_ARENA;
	private String DISCONECTED;
	private String SELECTED;
	private String CLICK_BUY;
	private String CLICK_SELECT;
	private String LUCK_CLOVER;
	private String ARROW_SHOT;
	/**
	 * JOIN and QUIT are filled by Lang(), each with one replace. A missing key in the language
	 * file stops Lang() with a NullPointerException before the later messages in that method are
	 * set.
	 */
	private String JOIN;
	private String DEATHMATCH;
	private String START_IN;
	private String GAME_TITLE;
	/**
	 * Set by loadGameMenu(), which then uses it as the display name of NORMAL_CAT_ITEM, so it must
	 * be assigned before that item is built.
	 */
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
	/**
	 * Display name of RANKED_ITEM. loadGameMenu() sets it from the menu file after the lore loops
	 * and before it builds that item.
	 */
	private String RANKED;
	private String RANK_NOT;
	private String DIE_TITLE;
	private String WIN_TITLE;
	private String WIN_SUBTITLE;
	private String QUIT;
	/**
	 * Set last by Config(). Scoreboard, Lang, loadGameMenu, ProfileMenu, LobbyItems and Store each
	 * place it between two table strings to name the bundled resource they copy, so it must be set
	 * before any of them runs.
	 */
	private String LANG;
	private String CHEST_REFILL_TITLE;
	private String CHEST_REFILL_SUBTITLE;
	private String JOIN_MESSAGE;
	/**
	 * Filled by ProfileMenu() together with PROFILE_TITLE, PROFILE_KITS, PROFILE_SKILLS and
	 * COSMETICS. PROFILE_ITEM is read by LobbyItems() from a different file.
	 */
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
	/**
	 * Store() fills the five menu titles (store, skills, kits, SCREEM and cages) from the store
	 * file, each with one literal replace.
	 */
	private String STORE_TITLE;
	/**
	 * Unlike the other store texts, this one is read by LobbyItems() from the lobby items file,
	 * next to STORE_SLOT.
	 */
	private String STORE;
	private String STORE_CAGE;
	/**
	 * Store() uses this text as the display name of STORE_KIT_ITEM. SKILL_STORE, STORE_CAGE and
	 * SCREEM_STORE play the same part for the other three store items.
	 */
	private String KIT_STORE;
	private String KIT_STORE_TITLE;
	private String SKILL_STORE;
	private String SKILLS_STORE_TITLE;
	private String SCREEM_STORE;
	private String SCREEM_STORE_TITLE;
	private String COSMETIC_ITEM;
	/**
	 * Read by ProfileMenu(), which also sets COSMETICS_SLOT and PROFILE_COSMETIC_LORE from the
	 * same profile file.
	 */
	private String COSMETICS;
	private String GO;
	/**
	 * CLOSE and BACK are the first texts loadGameMenu() reads. Their slot numbers come from the
	 * same file near the end of that method.
	 */
	private String CLOSE;
	private String BACK;
	private String LOBBY_ITEM;
	private String GAME_ITEM;
	private String STORE_CAGE_TITLE;
	/**
	 * SUBTITLE_START and TITLE_START are both read by Lang() from the language file, each from its
	 * own key with its own replacement pair.
	 */
	private String SUBTITLE_START;
	private String TITLE_START;

	/**
	 * Created empty by the constructor; Config() writes into whatever map is set here.
	 */
	private HashMap<String, Tag> TAGS;

	//ITEM LOBBY
	private ItemStack RANKED_ITEM;
	/**
	 * Built by loadGameMenu() through getItemStack from a spec string in the menu file, with
	 * NORMAL_MODE as the name and NORMAL_MODE_LORE as the lore. INSANE_CAT_ITEM is built the same
	 * way from the insane texts.
	 */
	private ItemStack NORMAL_CAT_ITEM;
	private ItemStack INSANE_CAT_ITEM;

	//ITEM GAME
	private ItemStack STORE_KIT_ITEM;
	/**
	 * The four store items are built at the end of Store(), each from its own spec string, store
	 * name and converted lore list.
	 */
	private ItemStack STORE_SKILL_ITEM;
	private ItemStack STORE_CAGE_ITEM;
	private ItemStack STORE_SCREEM_ITEM;

	//LORE
	/**
	 * scoreWait, scoreGame and scoreLobby start as empty lists, and the constructor creates the
	 * end, deathmatch and ranked lists, so their getters never return null before loading. The
	 * other lists and texts stay null until their setters run, and the ints stay 0.
	 */
	private List<String> scoreWait = new ArrayList<String>();
	/**
	 * The setters replace the list reference instead of refilling the existing list, so a list a
	 * caller obtained before a reload keeps the old lines.
	 */
	private List<String> scoreEnd;
	private List<String> scoreEndRanked;
	private List<String> scoreTitle;
	private List<String> scoreGame = new ArrayList<String>();
	private List<String> scoreLobby = new ArrayList<String>();
	private List<String> scoreWaitRanked;
	/**
	 * Scoreboard() reads no key into this list, so after load() it is still the empty list the
	 * constructor created, unless setScoreLobbyRanked is called.
	 */
	private List<String> scoreLobbyRanked;
	private List<String> deathmatch;
	private List<String> deathmatchRanked;

	/**
	 * Scoreboard() reads this from the scoreboard file together with the ranked wait, end and
	 * deathmatch lists, each passed through SkyAPI.convertColorList.
	 */
	private List<String> scoreGameRanked;
	/**
	 * loadGameMenu() builds a new list for this field, INSANE_MODE_LORE and RANKED_MODE_LORE on
	 * every call, so reloading replaces the lines instead of adding to them.
	 */
	private List<String> NORMAL_MODE_LORE;
	private List<String> INSANE_MODE_LORE;
	private List<String> RANKED_MODE_LORE;
	/**
	 * The four store lore lists come from convertLore, which returns a new list, so each Store()
	 * run replaces them and leaves lists held by earlier callers unchanged.
	 */
	private List<String> STORE_KIT_LORE;
	private List<String> STORE_SKILL_LORE;
	private List<String> STORE_CAGE_LORE;
	private List<String> STORE_SCREEM_LORE;
	/**
	 * ProfileMenu() fills this list and the three other profile lore lists with one literal
	 * replace per line. A missing list key gives an empty list here, not null.
	 */
	private List<String> PROFILE_LORE;
	private List<String> PROFILE_KIT_LORE;
	private List<String> PROFILE_SKILL_LORE;
	private List<String> PROFILE_COSMETIC_LORE;
	//END LORE

	private int gameTimer;

	//SLOT
	private int LOBBY_ITEM_SLOT;
	/**
	 * Every slot field is read with getInt, so a missing key gives slot 0 instead of an error,
	 * unlike the text keys, which throw.
	 */
	private int GAME_ITEM_SLOT;
	private int BACK_SLOT;
	private int RANKED_SLOT;
	private int CLOSE_SLOT;
	private int HIDE_SLOT;
	private int SHOW_SLOT;
	/**
	 * Set by loadGameMenu() along with the other mode and sub-mode slots from the menu file.
	 */
	private int NORMAL_MODE_SLOT;
	private int NORMAL_MEGA_SLOT;
	private int NORMAL_SOLO_SLOT;
	private int NORMAL_TEAM_SLOT;
	private int INSANE_MODE_SLOT;
	private int INSANE_MEGA_SLOT;
	private int INSANE_SOLO_SLOT;
	private int INSANE_TEAM_SLOT;
	private int MEGA_MODE_SLOT;
	/**
	 * Read by LobbyItems() from the lobby items file. The four store sub-menu slots come from
	 * Store() instead.
	 */
	private int STORE_SLOT;
	private int KIT_STORE_SLOT;
	private int SKILL_STORE_SLOT;
	private int STORE_CAGE_SLOT;
	private int SCREEM_STORE_SLOT;
	private int COSMETICS_SLOT;
	/**
	 * Set by ProfileMenu() along with PROFILE_KITS_SLOT, PROFILE_SKILL_SLOT and COSMETICS_SLOT.
	 */
	private int PROFILE_SLOT;
	private int PROFILE_KITS_SLOT;
	private int PROFILE_SKILL_SLOT;
	/**
	 * Read by LobbyItems() from the lobby items file, not by ProfileMenu().
	 */
	private int PROFILE_ITEM_SLOT;
	private int COSMETIC_ITEM_SLOT;

	static {
		// intConstants is filled before stringConstants because every stringConstants lookup goes through a intConstants
		// index, and decryptString2 reads its key length and cipher mode from intConstants, so any string
		// decoding needs that table in place first.
		initKeyTable();
		// decryptString has no catch, so a bad input there escapes this static initializer as an
		// ExceptionInInitializerError, and the class cannot be used afterwards. The two cipher
		// decoders instead leave a null slot and let loading go on.
		initStrings();
	}

	/**
	 * Loads settings from the plugin data folder, copying the bundled resource there first when
	 * the file does not exist. Every path and key is looked up through stringConstants and intConstants.
	 */
	public void Config(){
		// saveResource below copies from a separate table entry, so that resource path must
		// resolve to this same file for the copy to be read here. Otherwise the file stays absent
		// and the copy runs again on every call.
		File f = new File(SkyWars.plugin.getDataFolder(),stringConstants[intConstants[60]]);
		if(isZero(f.exists() ? 1 : 0)){
			// This runs only when the file is absent. The overwrite flag passed to saveResource is
			// intConstants[1] != 0.
			SkyWars.plugin.saveResource(stringConstants[intConstants[61]], intConstants[1] != 0);
		}
		// The file is read as it stands after the possible copy. The text keys below have no
		// defaults, so each one must exist in it.
		YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
		// The configured value is multiplied by intConstants[60] before it is stored, so getGameTimer
		// callers see the scaled value. A missing key reads as 0, which gives a timer of 0.
		setGameTimer(c.getInt(stringConstants[intConstants[62]])*intConstants[60]);
		
		// A missing key makes getString return null, so replace throws NullPointerException. That
		// ends Config(), and with it load() and the constructor, before LANG or any later loader
		// is set.
		setCOMMON(c.getString(stringConstants[intConstants[63]]).replace(stringConstants[intConstants[64]], stringConstants[intConstants[65]]));
		// Each rarity line replaces every occurrence of one table string with another, literally
		// and not as a regular expression, and keeps the result.
		setRARE(c.getString(stringConstants[intConstants[66]]).replace(stringConstants[intConstants[67]], stringConstants[intConstants[68]]));
		setEPIC(c.getString(stringConstants[intConstants[69]]).replace(stringConstants[intConstants[70]], stringConstants[intConstants[71]]));
		setLEGENDARY(c.getString(stringConstants[intConstants[72]]).replace(stringConstants[intConstants[73]], stringConstants[intConstants[74]]));
		// A missing tag section throws here. The deep flag for getKeys comes from intConstants[0].
		Iterator<String> iterator = c.getConfigurationSection(stringConstants[intConstants[75]]).getKeys(intConstants[0] != 0).iterator();
		// Each direct key of the tag section becomes one Tag. TAGS is not cleared first, so on a
		// repeat call a name already present is overwritten and a name removed from the file stays
		// in the map.
		while(isNonZero(iterator.hasNext() ? 1 : 0)){
			String tags = iterator.next();
			// The tag's keys are built by placing its name between a prefix and a suffix from the
			// table. Only the display text gets a replace, so a missing display key throws, while
			// missing price or permission keys just leave null in the Tag.
			String Display = c.getString(stringConstants[intConstants[76]]+tags+stringConstants[intConstants[77]]).replace(stringConstants[intConstants[78]], stringConstants[intConstants[79]]);
			// The price is stored as the raw string. No number parsing happens here, so a
			// non-numeric value is only found by whatever code later reads the Tag.
			String Price = c.getString(stringConstants[intConstants[80]]+tags+stringConstants[intConstants[81]]);
			String Perm = c.getString(stringConstants[intConstants[82]]+tags+stringConstants[intConstants[83]]);
			// getBoolean returns false for a missing key, so an absent flag is treated as false.
			boolean compra = c.getBoolean(stringConstants[intConstants[84]]+tags+stringConstants[intConstants[85]]);
			TAGS.put(tags,new Tag(Display,Price,Perm,compra));
		}
		// LANG is assigned only after the tag loop, so a failure above leaves it unset. load()
		// stops at that failure anyway, before any loader that reads LANG.
		setLANG(c.getString(stringConstants[intConstants[86]]));
		// This prints one console line per counter value, from intConstants[0] up to intConstants[8]
		// exclusive. Nothing is printed if intConstants[8] is not greater than intConstants[0].
		for(int i = intConstants[0]; isLessThan(i, intConstants[8]);i++){
			// Each pass sends the plugin prefix, a fixed table text and the counter to the
			// console. It changes no state.
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix+stringConstants[intConstants[87]]+i);
		}
	}
	/**
	 * isZero, isNonZero, isLessThan and isEqual are plain int comparisons. Boolean tests elsewhere
	 * are first turned into 1 or 0 with a ternary and then passed to them.
	 */
	private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean isLessThan(int value, int limit) {
		return value < limit;
	}
	// Decodes a Base64 DES ciphertext, keyed by the MD5 digest of the given key text
	private static String decryptString2(String encrypted, String key) {
		// The key text is hashed with MD5 first, so a key of any length yields a fixed 16-byte
		// digest before it is cut or padded to the DES key size.
		try {
			// Arrays.copyOf cuts the 16-byte MD5 digest down to intConstants[8] bytes, or pads it with
			// zero bytes if intConstants[8] is larger.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
			// Only the algorithm name is given, so the provider's default mode and padding apply.
			// The ciphertext must have been produced with those same defaults to decode.
			Cipher cipher = Cipher.getInstance("DES");
			// The cipher mode is taken from intConstants[2], so that entry must hold a valid Cipher
			// mode constant.
			cipher.init(intConstants[2], keySpec);
			// The input is Base64-decoded from its UTF-8 bytes and decrypted in one doFinal call.
			// The plaintext bytes are then read back as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64, an unusable key, a wrong mode or bad padding, is
			// printed and turned into a null result, so the matching stringConstants slot ends up
			// null.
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
	/**
	 * Stores the value as given. Config() passes the already scaled number, so a caller using this
	 * setter directly has to scale its value the same way to match.
	 */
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
	/**
	 * Lang() sets this from one key, while creating the MySQL object depends on a separate key
	 * lookup. So this flag and the plugin's mySQL field are set independently of each other.
	 */
	public void setMysql(boolean mysql) {
		this.mysql = mysql;
	}
	/**
	 * Replaces the map Config() writes into. A map set here before a later Config() call receives
	 * those tags, and the old map stops being updated.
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
	/**
	 * Replaces the list created at field initialization. A list returned earlier by getScoreGame
	 * is not updated.
	 */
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

    public String getCHEST_REFILL_TITLE() {
        return CHEST_REFILL_TITLE;
    }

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

    public String getINSANE_TEAM() {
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
            // Unlike decryptString2, the whole 16-byte digest is used as the key, with no cutting
            // or padding.
            final byte[] md5Key = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKey secretKey = new SecretKeySpec(md5Key, "Blowfish");
            // As with the DES decoder, only the algorithm is named, so the provider's default mode
            // and padding must match those used to make the input.
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Uses the same intConstants[2] mode entry as decryptString2, so changing that entry
            // changes both decoders at once.
            cipher.init(intConstants[2], secretKey);
            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (final Exception e) {
            // Any exception is printed and reported as null, which the caller stores directly into
            // the string table.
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

    /**
     * Returns the config value already multiplied by intConstants[60] in Config(), or 0 if the key
     * was missing.
     */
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

    // Fills the integer constant table used by the class.
	private static void initKeyTable()
    {
        // A fresh array of 323 slots is assigned on each run, so indexes 0 through 322 are valid.
        // Entry 322 later sets the length of stringConstants.
        intConstants = new int[323];
        // Every entry below is built only from literals and literal lengths, and none reads
        // another entry. Their order does not matter, but all must be set before initStrings or
        // any loader reads them.
        intConstants[0] = (0x37 ^ 0x67 ^ (0x8e ^ 0xc5)) & (110 + 114 - 161 + 81 ^ 56 + 19 - -41 + 23 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x1a ^ 0x1e;
        intConstants[5] = 0x43 ^ 0x69 ^ (0x86 ^ 0xa9);
        intConstants[6] = 0xc2 ^ 0xc4;
        intConstants[7] = 170 + 100 - 117 + 42 ^ 194 + 135 - 178 + 45;
        intConstants[8] = 0x23 ^ 0x2b;
        intConstants[9] = 0x92 ^ 0x9b;
        intConstants[10] = 0x46 ^ 0x4c;
        intConstants[11] = 0x9c ^ 0x84 ^ (0x51 ^ 0x42);
        intConstants[12] = 39 + 17 - -91 + 21 ^ 118 + 129 - 152 + 69;
        intConstants[13] = 0x7a ^ 0x77;
        intConstants[14] = 95 + 2 - 84 + 125 ^ 10 + 89 - -29 + 4;
        intConstants[15] = 0xd2 ^ 0x8f ^ (0x4b ^ 0x19);
        intConstants[16] = 0xd6 ^ 0xc6;
        intConstants[17] = 0xee ^ 0xc7 ^ (0x4a ^ 0x72);
        intConstants[18] = 140 + 41 - 37 + 13 ^ 132 + 108 - 238 + 141;
        intConstants[19] = 42 + 26 - 6 + 72 ^ 108 + 44 - 76 + 73;
        intConstants[20] = 96 + 17 - 42 + 109 ^ 95 + 30 - 79 + 114;
        intConstants[21] = 114 + 49 - 115 + 91 ^ 113 + 114 - 126 + 57;
        intConstants[22] = 0x99 ^ 0xb9 ^ (0x73 ^ 0x45);
        intConstants[23] = 0xb2 ^ 0xa5;
        intConstants[24] = 0x3e ^ 0x26;
        intConstants[25] = 0xa0 ^ 0xb9;
        intConstants[26] = 0x2e ^ 0x34;
        intConstants[27] = 0xd ^ 0x16;
        intConstants[28] = 50 + 11 - -64 + 6 ^ 34 + 139 - 158 + 144;
        intConstants[29] = 0x84 ^ 0x94 ^ (0xa3 ^ 0xae);
        intConstants[30] = 0x5b ^ 7 ^ (0x1d ^ 0x5f);
        intConstants[31] = 0xd0 ^ 0xb6 ^ (5 ^ 0x7c);
        intConstants[32] = 0xe0 ^ 0xc0;
        intConstants[33] = 0xe6 ^ 0xc7;
        intConstants[34] = 0x81 ^ 0xa3;
        intConstants[35] = 67 + 26 - -5 + 40 ^ 75 + 163 - 121 + 52;
        intConstants[36] = 0x2e ^ 0xa;
        intConstants[37] = 0x30 ^ 0x59 ^ (0x22 ^ 0x6e);
        intConstants[38] = 0xe ^ 0x39 ^ (0x1a ^ 0xb);
        intConstants[39] = 0x49 ^ 0x5d ^ (0x39 ^ 0xa);
        intConstants[40] = 0xea ^ 0xc2;
        intConstants[41] = 0x14 ^ 0x3d;
        intConstants[42] = 0x33 ^ 0x5e ^ (0xf9 ^ 0xbe);
        intConstants[43] = 0x81 ^ 0xaa;
        intConstants[44] = 0x8e ^ 0xa2;
        intConstants[45] = 0x39 ^ 0x14;
        intConstants[46] = 0xae ^ 0x80;
        intConstants[47] = 0x32 ^ 0x1d;
        intConstants[48] = 0x9c ^ 0xac;
        intConstants[49] = 0x3a ^ 0xb;
        intConstants[50] = 0xb1 ^ 0xc0 ^ (0xd2 ^ 0x91);
        intConstants[51] = 0x54 ^ 0x44 ^ (0xc ^ 0x2f);
        intConstants[52] = 0xbd ^ 0x89;
        intConstants[53] = 0x2d ^ 0x74 ^ (0x6a ^ 6);
        intConstants[54] = 2 ^ 0x34;
        intConstants[55] = 0x29 ^ 0x1e;
        intConstants[56] = 0x1f ^ 0x27;
        intConstants[57] = 0x67 ^ 0x5e;
        intConstants[58] = 62 + 68 - 0 + 17 ^ 74 + 117 - 166 + 144;
        intConstants[59] = 0xf ^ 0x34;
        intConstants[60] = 0x1e ^ 0x6e ^ (0xf4 ^ 0xb8);
        intConstants[61] = 0x74 ^ 0x49;
        intConstants[62] = 0x6c ^ 0x52;
        intConstants[63] = 0x96 ^ 0xa9;
        intConstants[64] = 0xd2 ^ 0x92;
        intConstants[65] = 0x7b ^ 0x73 ^ (0xc7 ^ 0x8e);
        intConstants[66] = 0x18 ^ 0x16 ^ (0x22 ^ 0x6e);
        intConstants[67] = 0x20 ^ 0x63;
        intConstants[68] = 178 + 59 - 226 + 231 ^ 38 + 82 - 99 + 161;
        intConstants[69] = 6 ^ 0x43;
        intConstants[70] = 0x73 ^ 0x35;
        intConstants[71] = 0x83 ^ 0xc4;
        intConstants[72] = 0x98 ^ 0x89 ^ (0x16 ^ 0x4f);
        intConstants[73] = 0xf4 ^ 0xbd;
        intConstants[74] = 0xf8 ^ 0xb2;
        intConstants[75] = 0x27 ^ 0x6c;
        intConstants[76] = 0x5a ^ 0x16;
        intConstants[77] = 0xf9 ^ 0xb4;
        intConstants[78] = 0xf9 ^ 0xac ^ (0xb8 ^ 0xa3);
        intConstants[79] = 0x87 ^ 0xa7 ^ (0x2f ^ 0x40);
        intConstants[80] = 0x1b ^ 0x4b;
        intConstants[81] = 0x3d ^ 0x66 ^ (0x70 ^ 0x7a);
        intConstants[82] = 0xf6 ^ 0x95 ^ (0x66 ^ 0x57);
        intConstants[83] = 0x58 ^ 0x1c ^ (0x9d ^ 0x8a);
        intConstants[84] = 0x1f ^ 0x4b;
        intConstants[85] = 135 + 101 - 190 + 173 ^ 114 + 59 - 81 + 50;
        intConstants[86] = 0x14 ^ 0x42;
        intConstants[87] = 0xbd ^ 0x96 ^ (0xed ^ 0x91);
        intConstants[88] = 0xe3 ^ 0xc6 ^ (0xc0 ^ 0xbd);
        intConstants[89] = 14 + 120 - -60 + 14 ^ 26 + 10 - -42 + 59;
        intConstants[90] = 0x18 ^ 0x32 ^ (0x18 ^ 0x68);
        intConstants[91] = 49 + 189 - 190 + 150 ^ 74 + 39 - 46 + 90;
        intConstants[92] = 0x1d ^ 0x41;
        intConstants[93] = 0xa ^ 0x29 ^ (0xe7 ^ 0x99);
        intConstants[94] = 0x21 ^ 0x7f;
        intConstants[95] = 0xcf ^ 0x90;
        intConstants[96] = 137 + 122 - 60 + 44 ^ 5 + 39 - -69 + 34;
        intConstants[97] = 0xec ^ 0x8d;
        intConstants[98] = 0xfc ^ 0x9e;
        intConstants[99] = 0xf8 ^ 0x97 ^ (0xab ^ 0xa7);
        intConstants[100] = 0xd0 ^ 0x82 ^ (0xf1 ^ 0xc7);
        intConstants[101] = 0xe1 ^ 0x84;
        intConstants[102] = 109 + 141 - 107 + 17 ^ 192 + 161 - 273 + 118;
        intConstants[103] = 8 ^ 0x6f;
        intConstants[104] = 0x35 ^ 0x7a ^ (0xa0 ^ 0x87);
        intConstants[105] = 0x53 ^ 0x3a;
        intConstants[106] = 0xf9 ^ 0x93;
        intConstants[107] = 0x1b ^ 0x70;
        intConstants[108] = 0x13 ^ 0x78 ^ (0x7d ^ 0x7a);
        intConstants[109] = 0x7b ^ 0x16;
        intConstants[110] = 0xd1 ^ 0xc6 ^ (0xde ^ 0xa7);
        intConstants[111] = 115 + 51 - 112 + 151 ^ 142 + 24 - 60 + 56;
        intConstants[112] = 131 + 4 - 33 + 123 ^ 76 + 47 - 53 + 75;
        intConstants[113] = 91 + 142 - 79 + 100 ^ 86 + 64 - 116 + 109;
        intConstants[114] = 14 + 189 - 166 + 216 ^ 1 + 24 - 10 + 128;
        intConstants[115] = 0xb3 ^ 0x94 ^ (0x6c ^ 0x38);
        intConstants[116] = 0x7c ^ 8;
        intConstants[117] = 0xd4 ^ 0xa1;
        intConstants[118] = 0x13 ^ 0x65;
        intConstants[119] = 0x43 ^ 0x34;
        intConstants[120] = 171 + 17 - 11 + 43 ^ 42 + 120 - 103 + 105;
        intConstants[121] = 182 + 161 - 283 + 135 ^ 84 + 83 - 134 + 153;
        intConstants[122] = 0x58 ^ 0x28 ^ (0x61 ^ 0x6b);
        intConstants[123] = 0x74 ^ 0x6a ^ (0xb ^ 0x6e);
        intConstants[124] = 0x79 ^ 0x11 ^ (0x3b ^ 0x2f);
        intConstants[125] = 0xf0 ^ 0x8d;
        intConstants[126] = 20 + 153 - -15 + 48 ^ 68 + 79 - 5 + 4;
        intConstants[127] = (0x5d ^ 0x2c) + (0xf8 ^ 0xb6) - (0x74 ^ 0x13) + (0xbb ^ 0x9c);
        intConstants[128] = 101 + 69 - 143 + 101;
        intConstants[129] = 81 + 126 - 96 + 18;
        intConstants[130] = 64 + 35 - 68 + 99;
        intConstants[131] = 4 + 92 - 47 + 82;
        intConstants[132] = 91 + 46 - 18 + 13;
        intConstants[133] = (0x4a ^ 0x4c) + (0x39 ^ 0x4d) - (0x23 ^ 0x34) + (0xe6 ^ 0xc4);
        intConstants[134] = 8 + 11 - -79 + 36;
        intConstants[135] = (0x71 ^ 0x3d) + (0x4b ^ 0xc) - (14 + 97 - 76 + 95) + (0xe9 ^ 0x9f);
        intConstants[136] = 87 + 116 - 130 + 63;
        intConstants[137] = (0xeb ^ 0x82) + (0x68 ^ 0x1f) - (69 + 127 - 75 + 35) + (0x26 ^ 0x63);
        intConstants[138] = 30 + 35 - -1 + 72;
        intConstants[139] = 82 + 94 - 86 + 49;
        intConstants[140] = 36 + 33 - 11 + 82;
        intConstants[141] = (0x9b ^ 0x89) + (0x68 ^ 0x79) - (0x32 ^ 0x34) + (0x15 ^ 0x65);
        intConstants[142] = (0xb6 ^ 0xaf) + (82 + 45 - 60 + 61) - (0xb2 ^ 0xa4) + (0x38 ^ 0x33);
        intConstants[143] = (0x30 ^ 0x4c) + (0 ^ 0x45) - (0x12 ^ 0x77) + (2 ^ 0x31);
        intConstants[144] = 67 + 67 - -7 + 3;
        intConstants[145] = (0x62 ^ 0x7c) + (7 ^ 0x43) - (0x1d ^ 0x45) + (95 + 114 - 133 + 59);
        intConstants[146] = 133 + 70 - 150 + 93;
        intConstants[147] = 136 + 61 - 116 + 66;
        intConstants[148] = " ".length() + (0xa1 ^ 0x87) - (8 ^ 0x1c) + (117 + 89 - 194 + 117);
        intConstants[149] = 115 + 101 - 77 + 10;
        intConstants[150] = (0x7b ^ 0x2b) + (0x37 ^ 0xb) - (0xf9 ^ 0xa5) + (2 ^ 0x64);
        intConstants[151] = 114 + 51 - 152 + 130 + (0x97 ^ 0xab) - (0x38 ^ 0x59) + (0xed ^ 0xc0);
        intConstants[152] = (0x6a ^ 0x14) + (0xc6 ^ 0x95) - (0xc7 ^ 0xa0) + (0x31 ^ 0x1f);
        intConstants[153] = 122 + 7 - 128 + 129 + (0x9e ^ 0x87) - (0xe0 ^ 0xa3) + (0x60 ^ 0x21);
        intConstants[154] = (0x6c ^ 0x3c) + (0x49 ^ 0x33) - (94 + 102 - 172 + 126) + (0xa6 ^ 0xc0);
        intConstants[155] = 144 + 41 - 56 + 26;
        intConstants[156] = (0xca ^ 0x85) + (0x3f ^ 0x7c) - (0x3b ^ 0x68) + (0x71 ^ 0x2c);
        intConstants[157] = 94 + 45 - 136 + 138 + (0xcf ^ 0xbd) - (106 + 106 - 78 + 20) + (0 ^ 0x38);
        intConstants[158] = (0x7f ^ 0x60) + (0x81 ^ 0x90) - -(0x9e ^ 0x93) + (0x11 ^ 0x70);
        intConstants[159] = " ".length() + (0xe ^ 0x75) - (0x47 ^ 0x7a) + (0xe8 ^ 0x88);
        intConstants[160] = 75 + 72 - 107 + 120;
        intConstants[161] = 28 + 56 - 28 + 105;
        intConstants[162] = 85 + 58 - 65 + 84;
        intConstants[163] = (1 ^ 0x17) + (0x39 ^ 0x27) - -(0xdd ^ 0xb4) + (0x16 ^ 0x10);
        intConstants[164] = 63 + 110 - 143 + 134;
        intConstants[165] = (0x7c ^ 0x5f) + (0x39 ^ 0x45) - (0x4c ^ 0x2a) + (0xda ^ 0xb6);
        intConstants[166] = 124 + 154 - 189 + 77;
        intConstants[167] = 91 + 15 - 20 + 81;
        intConstants[168] = 56 + 106 - 43 + 49;
        intConstants[169] = (0x40 ^ 0x56) + (1 ^ 0x77) - (0xfb ^ 0xc0) + (0x11 ^ 0x49);
        intConstants[170] = 7 + 72 - -44 + 47;
        intConstants[171] = 131 + 103 - 109 + 46;
        intConstants[172] = 84 + 34 - -13 + 41;
        intConstants[173] = 20 + 106 - 57 + 70 + (0xb5 ^ 0xa1) - (11 + 13 - -53 + 65) + (48 + 58 - 83 + 133);
        intConstants[174] = (0x55 ^ 0xb) + (0x58 ^ 0x2b) - (0x7d ^ 0x1e) + (0x4c ^ 0xc);
        intConstants[175] = (0xba ^ 0x89) + (0xe7 ^ 0x87) - -(0x4e ^ 0x4a) + (0x2e ^ 0x36);
        intConstants[176] = 54 + 83 - 39 + 78;
        intConstants[177] = 56 + 161 - 117 + 77;
        intConstants[178] = 149 + 59 - 111 + 81;
        intConstants[179] = 69 + 167 - 232 + 168 + (0x31 ^ 0x18) - (19 + 160 - 102 + 92) + (85 + 42 - 101 + 109);
        intConstants[180] = 63 + 15 - -43 + 59;
        intConstants[181] = 111 + 86 - 161 + 145;
        intConstants[182] = 18 + 114 - 95 + 94 + (0x8d ^ 0xb4) - (0xe5 ^ 0xc2) + (0x95 ^ 0xb4);
        intConstants[183] = 98 + 63 - 119 + 86 + (7 ^ 0x76) - (51 + 92 - 13 + 93) + (96 + 47 - -15 + 7);
        intConstants[184] = (0x1f ^ 0x7d) + (0x53 ^ 0x6d) - (0xb9 ^ 0xb3) + (0x89 ^ 0xab);
        intConstants[185] = 161 + 11 - 45 + 58;
        intConstants[186] = 146 + 39 - 129 + 130;
        intConstants[187] = 88 + 6 - -6 + 39 + (52 + 141 - 122 + 102) - (~0x4c24 & 0x4d3d) + (123 + 138 - 229 + 124);
        intConstants[188] = 51 + 70 - -45 + 22;
        intConstants[189] = 8 + 1 - -6 + 141 + (77 + 137 - 105 + 44) - (101 + 35 - 62 + 83) + (0x18 ^ 0x3d);
        intConstants[190] = 74 + 126 - 73 + 63;
        intConstants[191] = (0x31 ^ 0x12) + (0xe ^ 0x41) - -(0x9a ^ 0xa3) + (0xb6 ^ 0xa2);
        intConstants[192] = (1 ^ 0x53) + (0xea ^ 0xb1) - -(0xb5 ^ 0xa5) + "   ".length();
        intConstants[193] = 53 + 82 - 71 + 96 + (118 + 85 - 126 + 68) - (152 + 45 - -22 + 5) + (0xd0 ^ 0xa0);
        intConstants[194] = 84 + 113 - 49 + 46;
        intConstants[195] = (0x60 ^ 0x7a) + (0xc ^ 0x25) - -(0xe6 ^ 0x91) + (0x49 ^ 0x40);
        intConstants[196] = (0x41 ^ 0x72) + (0x8e ^ 0x86) - (0xa3 ^ 0x83) + (49 + 58 - 76 + 138);
        intConstants[197] = (0x90 ^ 0xbe) + (0xf0 ^ 0xa4) - (0x60 ^ 0x5e) + (14 + 117 - 109 + 107);
        intConstants[198] = (0x4e ^ 0x3a) + (100 + 46 - 105 + 135) - (147 + 139 - 183 + 45) + (0x6e ^ 0x58);
        intConstants[199] = 41 + 132 - 106 + 132;
        intConstants[200] = 50 + 114 - 102 + 123 + (125 + 34 - 118 + 98) - (75 + 38 - 67 + 136) + (0x3b ^ 1);
        intConstants[201] = (0x51 ^ 0x4e) + (0x4e ^ 0x3a) - (0xd ^ 0x31) + (0x73 ^ 1);
        intConstants[202] = (0xd7 ^ 0xac) + (74 + 12 - 48 + 90) - (0x3f ^ 0x78) + (0x33 ^ 0x25);
        intConstants[203] = (0x14 ^ 0x3c) + (0x3d ^ 0x2a) - -(0xe3 ^ 0xa8) + (0x82 ^ 0xc3);
        intConstants[204] = (0x65 ^ 0x6d) + (0x78 ^ 0x26) - (0x9c ^ 0x96) + (0xea ^ 0x9a);
        intConstants[205] = (0xc9 ^ 0xad) + (0x1d ^ 0x6c) - (87 + 0 - 49 + 103) + (127 + 124 - 208 + 90);
        intConstants[206] = 96 + 70 - 55 + 23 + (0x3f ^ 0x66) - (0x2b ^ 0x18) + (0xb1 ^ 0x93);
        intConstants[207] = (0x7d ^ 0x6c) + (0xf3 ^ 0x85) - (45 + 93 - 24 + 17) + (130 + 136 - 220 + 157);
        intConstants[208] = 31 + 105 - -64 + 8;
        intConstants[209] = (0x5d ^ 0x21) + (0x1e ^ 0x13) - (7 ^ 0x79) + (134 + 31 - 68 + 101);
        intConstants[210] = (0x39 ^ 0x76) + (25 + 52 - 75 + 153) - (0x8a ^ 0xac) + (0xce ^ 0xc0);
        intConstants[211] = (0x6d ^ 7) + ((0x24 ^ 0x45) & ~(0x45 ^ 0x24)) - -(0xa7 ^ 0xc4) + (0x28 ^ 0x2e);
        intConstants[212] = 171 + 4 - 28 + 65;
        intConstants[213] = 4 + 113 - -8 + 34 + (5 + 106 - -6 + 37) - (163 + 9 - 89 + 142) + (0x61 ^ 0x1c);
        intConstants[214] = 26 + 113 - 117 + 110 + (0x17 ^ 0x53) - "  ".length() + (0x54 ^ 0x44);
        intConstants[215] = 58 + 36 - 77 + 183 + (0xe8 ^ 0xc7) - (134 + 22 - 56 + 93) + (86 + 38 - 55 + 92);
        intConstants[216] = 26 + 34 - -108 + 48;
        intConstants[217] = (0xf2 ^ 0x9d) + (0x34 ^ 0x27) - -(0x70 ^ 0x48) + (0xac ^ 0xb3);
        intConstants[218] = 54 + 127 - 141 + 122 + (0xdc ^ 0x90) - (36 + 146 - 71 + 97) + (174 + 161 - 297 + 150);
        intConstants[219] = 58 + 179 - 79 + 61;
        intConstants[220] = (0x40 ^ 0x55) + (127 + 118 - 236 + 159) - (115 + 113 - 156 + 113) + (45 + 179 - 11 + 3);
        intConstants[221] = (0xef ^ 0x92) + (0xd4 ^ 0x81) - -(0x16 ^ 0x12) + (0x34 ^ 0x33);
        intConstants[222] = (0xb8 ^ 0x86) + (155 + 72 - 190 + 141) - (80 + 128 - 139 + 117) + (129 + 52 - 100 + 87);
        intConstants[223] = 92 + 95 - 72 + 20 + (142 + 128 - 193 + 110) - (~0x887 & 0x98f) + (131 + 22 - 127 + 139);
        intConstants[224] = 194 + 192 - 381 + 219;
        intConstants[225] = (0x4b ^ 0x30) + (0x44 ^ 0x17) - (0x1c ^ 0x7d) + (0xdf ^ 0xab);
        intConstants[226] = 118 + 59 - 138 + 187;
        intConstants[227] = 41 + 130 - 86 + 101 + (110 + 87 - 88 + 43) - (~0x4258 & 0x437b) + (32 + 129 - 110 + 129);
        intConstants[228] = 0 + 95 - -116 + 10 + (0xe2 ^ 0xa6) - (0x2a ^ 0x4d) + (0x95 ^ 0xbf);
        intConstants[229] = 31 + 67 - -11 + 120;
        intConstants[230] = 182 + 55 - 211 + 204;
        intConstants[231] = 88 + 44 - 72 + 98 + (0x84 ^ 0xc0) - (0xcb ^ 0xb8) + (0xca ^ 0xb2);
        intConstants[232] = 62 + 215 - 136 + 91;
        intConstants[233] = (0x9a ^ 0xb8) + (64 + 58 - -4 + 92) - (0x84 ^ 0x9a) + (0x9c ^ 0x97);
        intConstants[234] = 161 + 41 - 90 + 122;
        intConstants[235] = (0x74 ^ 0x31) + (0x3d ^ 0x5a) - -(0xb3 ^ 0x91) + (0x5a ^ 0x47);
        intConstants[236] = 45 + 124 - 104 + 78 + (0x4f ^ 0x22) - (43 + 31 - 6 + 88) + (64 + 42 - -12 + 22);
        intConstants[237] = (0xa9 ^ 0x8d) + (58 + 129 - 162 + 110) - (0xd4 ^ 0xc3) + (0x15 ^ 0x4c);
        intConstants[238] = 113 + 167 - 237 + 195;
        intConstants[239] = 187 + 185 - 366 + 226 + (0x2f ^ 0x32) - (0xba ^ 0x8c) + (0x5f ^ 0x7f);
        intConstants[240] = (0xa2 ^ 0xb3) + (48 + 193 - 204 + 165) - (41 + 9 - 33 + 123) + (128 + 123 - 164 + 74);
        intConstants[241] = 143 + 5 - 27 + 120;
        intConstants[242] = 143 + 170 - 94 + 23;
        intConstants[243] = (0x64 ^ 0x6e) + (128 + 151 - 138 + 40) - -(0x4a ^ 0x68) + (0x4e ^ 0x5c);
        intConstants[244] = 183 + 203 - 335 + 193;
        intConstants[245] = 0 + 138 - 1 + 6 + (113 + 74 - 53 + 10) - (133 + 83 - 102 + 27) + (0xfa ^ 0x99);
        intConstants[246] = 115 + 153 - 105 + 56 + (0x60 ^ 0x21) - (61 + 17 - 9 + 61) + (0xd2 ^ 0x8e);
        intConstants[247] = 201 + 224 - 273 + 95;
        intConstants[248] = 24 + 175 - -33 + 16;
        intConstants[249] = 41 + 177 - 135 + 144 + (142 + 77 - 204 + 144) - (~0x6238 & 0x637d) + (133 + 168 - 155 + 42);
        intConstants[250] = 191 + 48 - 73 + 84;
        intConstants[251] = 121 + 61 - 43 + 112;
        intConstants[252] = 116 + 204 - 311 + 243;
        intConstants[253] = 52 + 59 - -56 + 1 + (63 + 183 - 158 + 133) - (~0x6e0f & 0x6f2f) + (62 + 127 - 124 + 87);
        intConstants[254] = 101 + 146 - 203 + 116 + (148 + 105 - 244 + 197) - (167 + 125 - 240 + 165) + (0x67 ^ 0xe);
        intConstants[255] = 172 + 226 - 179 + 36;
        intConstants[256] = ~0x2a01 & 0x2b01;
        intConstants[257] = -(~0x404 & 0x3c7f) & (~0x484 & 0x3dff);
        intConstants[258] = ~0x78c8 & 0x79ca;
        intConstants[259] = ~0x1640 & 0x1743;
        intConstants[260] = -(~0x204a & 0x74fb) & (~0x84b & 0x5dff);
        intConstants[261] = ~0x2888 & 0x298d;
        intConstants[262] = -(~0x949 & 0x5f4b) & (~0x2050 & 0x7757);
        intConstants[263] = -(~0x186 & 0x3fb7) & (~0xc8 & 0x3fff);
        intConstants[264] = ~0x52b0 & 0x53b8;
        intConstants[265] = ~0x6af0 & 0x6bf9;
        intConstants[266] = -(~0x1560 & 0x5ff5) & (~0x2461 & 0x6fff);
        intConstants[267] = ~0x2c80 & 0x2d8b;
        intConstants[268] = ~0x4210 & 0x431c;
        intConstants[269] = ~0x2630 & 0x273d;
        intConstants[270] = ~0x5a90 & 0x5b9e;
        intConstants[271] = ~0x6e90 & 0x6f9f;
        intConstants[272] = ~0xae5 & 0xbf5;
        intConstants[273] = ~8 & 0x119;
        intConstants[274] = ~0x7a21 & 0x7b33;
        intConstants[275] = ~0x104c & 0x115f;
        intConstants[276] = ~0x74e8 & 0x75fc;
        intConstants[277] = -(~0x4840 & 0x7ecb) & (~0x840 & 0x3fdf);
        intConstants[278] = -(~0x2242 & 0x6e6b) & (~0x3200 & 0x7f3e);
        intConstants[279] = -(~0x4b72 & 0x7ffb) & (~0x40 & 0x35df);
        intConstants[280] = -(~0x89 & 0x5caf) & (~0x82 & 0x5dbf);
        intConstants[281] = -(~0x738 & 0x37fb) & (~0x4204 & 0x73df);
        intConstants[282] = ~0x2664 & 0x277e;
        intConstants[283] = -(~0x2148 & 0x7569) & (~0 & 0x553b);
        intConstants[284] = ~0x6002 & 0x611e;
        intConstants[285] = ~0x1c80 & 0x1d9d;
        intConstants[286] = ~0x4c20 & 0x4d3e;
        intConstants[287] = -(~0x102 & 0x65e3) & (~0x200 & 0x67ff);
        intConstants[288] = ~0x7e97 & 0x7fb7;
        intConstants[289] = -(~0x22 & 0x5aff) & (~0 & 0x5bfd);
        intConstants[290] = -(~0x10c0 & 0x7add) & (~0x1400 & 0x7f3e);
        intConstants[291] = -(~0xa0e & 0x7e1f) & (~0x2c4 & 0x77f7);
        intConstants[292] = ~0x3e90 & 0x3fb4;
        intConstants[293] = ~0x26d2 & 0x27f7;
        intConstants[294] = ~0x6a51 & 0x6b77;
        intConstants[295] = -(~0x1982 & 0x79d3) & (~0x1800 & 0x7977);
        intConstants[296] = ~0x7a17 & 0x7b3f;
        intConstants[297] = ~0x5092 & 0x51bb;
        intConstants[298] = -(~0x612c & 0x7f2d) & (~0x2011 & 0x3f3b);
        intConstants[299] = ~0x2e54 & 0x2f7f;
        intConstants[300] = -(~0x2802 & 0x6e96) & (~0x1000 & 0x57bf);
        intConstants[301] = -(~0x28 & 0x7e3b) & (~0 & 0x7f3f);
        intConstants[302] = ~0x7c41 & 0x7d6f;
        intConstants[303] = ~0x640 & 0x76f;
        intConstants[304] = -(~0x3130 & 0x71f7) & (~0x2000 & 0x61f6);
        intConstants[305] = -(~0x24 & 0x7a2d) & (~0xc2 & 0x7bfb);
        intConstants[306] = ~0x4c45 & 0x4d77;
        intConstants[307] = ~0x1240 & 0x1373;
        intConstants[308] = -(~0x2352 & 0x735b) & (~0x842 & 0x597e);
        intConstants[309] = ~0x6ec8 & 0x6ffd;
        intConstants[310] = ~0x4449 & 0x457f;
        intConstants[311] = -(~0x30 & 0x72f9) & (~0x800 & 0x7bff);
        intConstants[312] = ~0x5605 & 0x573d;
        intConstants[313] = ~0x482 & 0x5bb;
        intConstants[314] = -(~0x5308 & 0x5f8e) & (~0x4000 & 0x4dbf);
        intConstants[315] = ~0x3484 & 0x35bf;
        intConstants[316] = -(~0x10e8 & 0x5ce9) & (~0x3003 & 0x7d3f);
        intConstants[317] = ~0x3cc0 & 0x3dfd;
        intConstants[318] = -(~0x4319 & 0x731b) & (~0x240 & 0x337f);
        intConstants[319] = ~0x4e40 & 0x4f7f;
        intConstants[320] = -(~0x16d & 0x5b6f) & (~0x410 & 0x5f51);
        intConstants[321] = -(~0x4266 & 0x4aff) & (~0x2022 & 0x29fb);
        intConstants[322] = ~0x402d & 0x416f;
    }

    public void setCLICK_BUY(String CLICK_BUY) {
        this.CLICK_BUY = CLICK_BUY;
    }
    public List<String> getRANKED_MODE_LORE() {
        return RANKED_MODE_LORE;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes what every later caller
     * sees, until Scoreboard() replaces it.
     */
    public List<String> getScoreLobby() {
        return scoreLobby;
    }

    public int getCOSMETIC_ITEM_SLOT() {
        return COSMETIC_ITEM_SLOT;
    }

    /**
     * Replaces every literal occurrence of one table string with another and returns the new
     * string. s itself is unchanged, and a null s throws NullPointerException.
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

    /**
     * Reads the profile menu file from a subfolder of the data folder and stores the profile
     * texts, the four profile lore lists and four slot numbers.
     */
    public void ProfileMenu(){
        // The folder path is made by string concatenation of the data folder and one table entry,
        // and the file name is a second entry.
        File file = new File(String.valueOf(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[210]]), stringConstants[intConstants[211]]);
        if(isZero(file.exists() ? 1 : 0)){
            try {
                // The bundled resource for the current LANG is copied to a path built from the
                // data folder and a third entry. That path must equal the file checked above, or
                // the copy repeats on every load.
                FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[212]] + getLANG() + stringConstants[intConstants[213]]), new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[214]]));
            } catch (IOException e) {
                // A failed copy is only printed. The method goes on and reads whatever file is
                // present.
                e.printStackTrace();
            }
        }
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);

        // A missing key here throws NullPointerException from replace, so the profile lists and
        // slots below keep their earlier values.
        setPROFILE_TITLE(yml.getString(stringConstants[intConstants[215]]).replace(stringConstants[intConstants[216]], stringConstants[intConstants[217]]));
        setPROFILE(yml.getString(stringConstants[intConstants[218]]).replace(stringConstants[intConstants[219]], stringConstants[intConstants[220]]));
        // Each lore list is built fresh with one literal replace per line, so a reload replaces
        // the old lines. A missing key yields an empty list from getStringList.
        List<String> PROFILE_LOREs = new ArrayList<>();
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
        // The lists are stored only after all four loops finish, so an exception inside a loop
        // leaves every earlier profile lore list in place.
        setPROFILE_KIT_LORE(PROFILE_KIT_LOREs);
        setPROFILE_SKILL_LORE(PROFILE_SKILL_LOREs);
        setPROFILE_COSMETIC_LORE(PROFILE_COSMETIC_LOREs);
        setPROFILE_LORE(PROFILE_LOREs);
        setPROFILE_KITS(yml.getString(stringConstants[intConstants[233]]).replace(stringConstants[intConstants[234]],stringConstants[intConstants[235]]));
        setCOSMETICS(yml.getString(stringConstants[intConstants[236]]).replace(stringConstants[intConstants[237]],stringConstants[intConstants[238]]));
        setPROFILE_SKILLS(yml.getString(stringConstants[intConstants[239]]).replace(stringConstants[intConstants[240]],stringConstants[intConstants[241]]));
        // Slots are read with getInt, so a missing key stores 0 instead of stopping the method.
        setPROFILE_SLOT(yml.getInt(stringConstants[intConstants[242]]));
        setPROFILE_KITS_SLOT(yml.getInt(stringConstants[intConstants[243]]));
        setPROFILE_SKILL_SLOT(yml.getInt(stringConstants[intConstants[244]]));
        setCOSMETICS_SLOT(yml.getInt(stringConstants[intConstants[245]]));
        // Console lines are sent for each counter value below intConstants[10]. They change no
        // state.
        for(int i = intConstants[0]; isLessThan(i, intConstants[10]); i++){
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
        // Unlike the two cipher decoders, this one has no catch, so bad Base64 throws
        // IllegalArgumentException to the caller. The decoded bytes are turned back into chars as
        // UTF-8 before the XOR.
        encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] charArray = key.toCharArray();
        // keyIndex and i start at the same value and go up together, so the char at position i
        // uses key char i modulo the key length, and the key repeats.
        int keyIndex = intConstants[0];
        char[] encryptedChars = encryptedString.toCharArray();
        int length = encryptedChars.length;
        for (int i = intConstants[0]; isLessThan(i, length); i++) {
            char charToDecrypt = encryptedChars[i];
            // Example: with key "ab" (97, 98) and decoded chars 3, 0, 1, the loop gives 3^97=98
            // 'b', 0^98=98 'b' and 1^97=96 '`', so the result is "bb`".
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
     * Reads the language file, optionally creates the plugin's MySQL object, and stores the game
     * messages, each with one placeholder pair replaced.
     */
    public void Lang(){
        File file = new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[119]]);
        if(isZero(file.exists() ? 1 : 0)) {
            try {
                // The copy target is a separate table entry from the file checked above, so both
                // must name the same file for the copied default to be read below.
                FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[120]] + getLANG() + stringConstants[intConstants[121]]), new File(SkyWars.plugin.getDataFolder(),stringConstants[intConstants[122]]));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
        // The five connection values are read as plain strings, the port included. They are only
        // used if the branch below creates the MySQL object.
        String host = yml.getString(stringConstants[intConstants[123]]);
        String user = yml.getString(stringConstants[intConstants[124]]);
        String password = yml.getString(stringConstants[intConstants[125]]);
        String database = yml.getString(stringConstants[intConstants[126]]);
        String port = yml.getString(stringConstants[intConstants[127]]);
        // The flag stored here and the flag tested below come from two different table entries.
        setMysql(yml.getBoolean(stringConstants[intConstants[128]]));
        // The branch runs when the 0/1 form of its boolean key equals intConstants[1]. When it
        // does not, the plugin's mySQL field keeps whatever it held.
        if (isEqual(yml.getBoolean(stringConstants[intConstants[129]]) ? 1 : 0, intConstants[1])) {
            // Each load with the flag on assigns a new MySQL object to the plugin's shared mySQL
            // field.
            SkyWars.plugin.mySQL = new MySQL(host, user, password, database, port, stringConstants[intConstants[130]]);
        }

        // From here on, each message is read and gets one replacement. A missing key throws
        // NullPointerException and leaves every later message in this method unset.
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
        // Console lines are sent for each counter value below intConstants[15]. They change no
        // state.
        for(int i = intConstants[0]; isLessThan(i, intConstants[15]); i++){
            Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[209]] + i);
        }
    }

	/**
	 * Every loader indexes the static intConstants and stringConstants tables, so both must be filled before
	 * construction or load() throws.
	 */
	public Language() {
		scoreEnd = new ArrayList<String>();
		deathmatch = new ArrayList<String>();
		scoreLobbyRanked = new ArrayList<String>();
		scoreWaitRanked = new ArrayList<String>();
		scoreGameRanked = new ArrayList<String>();
		scoreEndRanked = new ArrayList<String>();
		deathmatchRanked = new ArrayList<String>();
		// TAGS must exist before load(), because Config() puts entries straight into it, and a
		// null map would throw there.
		TAGS = new HashMap<String, Tag>();
		// load() runs inside the constructor, so any failing loader makes construction itself
		// throw, and no instance is returned.
		load();
	}
	
	/**
	 * After Config, the loaders share only LANG and read no field that another loader sets. Their
	 * order only decides which fields are already filled if one of them throws.
	 */
	public void load(){
		Config();
		Scoreboard();
		Lang();
		loadGameMenu();
		ProfileMenu();
		LobbyItems();
		Store();
	}
	
	/**
	 * Reads the lobby items file and stores six item texts and their six slot numbers.
	 */
	public void LobbyItems() {
		// The check uses one table entry for the file name, while the copy below writes to
		// another. Both must resolve to the same file.
		File conf = new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[90]]);
		// copy the default file for the current language when it is missing
		if (isZero(conf.exists() ? 1 : 0)) {
			try {
				// The resource name is built by placing the current LANG between two table
				// strings, so LANG must already be set by Config().
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[91]] + getLANG() + stringConstants[intConstants[92]]), new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[93]]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration yc = YamlConfiguration.loadConfiguration(conf);
		// Each text key here must exist. A null from getString makes replace throw, and the slots
		// below stay unset.
		setGAME_ITEM(yc.getString(stringConstants[intConstants[94]]).replace(stringConstants[intConstants[95]], stringConstants[intConstants[96]]));
		setPROFILE_ITEM(yc.getString(stringConstants[intConstants[97]]).replace(stringConstants[intConstants[98]], stringConstants[intConstants[99]]));
		setLOBBY_ITEM(yc.getString(stringConstants[intConstants[100]]).replace(stringConstants[intConstants[101]], stringConstants[intConstants[102]]));
		setHIDE(yc.getString(stringConstants[intConstants[103]]).replace(stringConstants[intConstants[104]], stringConstants[intConstants[105]]));
		setSHOW(yc.getString(stringConstants[intConstants[106]]).replace(stringConstants[intConstants[107]], stringConstants[intConstants[108]]));
		setSTORE(yc.getString(stringConstants[intConstants[109]]).replace(stringConstants[intConstants[110]], stringConstants[intConstants[111]]));
		// Slots are read with getInt, so a missing key stores 0.
		setGAME_ITEM_SLOT(yc.getInt(stringConstants[intConstants[112]]));
		setPROFILE_ITEM_SLOT(yc.getInt(stringConstants[intConstants[113]]));
		setLOBBY_ITEM_SLOT(yc.getInt(stringConstants[intConstants[114]]));
		setHIDE_SLOT(yc.getInt(stringConstants[intConstants[115]]));
		setSHOW_SLOT(yc.getInt(stringConstants[intConstants[116]]));
		setSTORE_SLOT(yc.getInt(stringConstants[intConstants[117]]));
		// Writes one console line for each i from intConstants[0] up to but not including intConstants[15].
		int i = intConstants[0];
		while (isLessThan(i, intConstants[15])) {
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[118]] + i);
			i++;
		}
	}
	
	/**
	 * The spec string is split twice: the first piece must parse as a numeric material id and the
	 * second as the damage value. A spec with one piece or a non-number throws, and the stack
	 * amount comes from intConstants[1].
	 */
	public ItemStack getItemStack(String str, String name, List<String> lore){
		// The material comes from the first piece of one split, and the damage from the second
		// piece of a split on a different table entry. The damage is cut to a short, so a value of
		// 70000 becomes 70000 - 65536 = 4464.
		ItemStack it = new ItemStack(Material.getMaterial(Integer.parseInt(str.split(stringConstants[intConstants[318]])[intConstants[0]])), intConstants[1], (short) Integer.parseInt(str.split(stringConstants[intConstants[319]])[intConstants[1]]));
		// getItemMeta returns a copy of the stack's meta, so the changes below only reach the item
		// through setItemMeta.
		ItemMeta meta = it.getItemMeta();
		// The given list is passed straight to setLore. The loaders pass in the lore they just
		// stored in the matching field.
		meta.setLore(lore);
		meta.setDisplayName(name);
		it.setItemMeta(meta);
		return it;
	}
	
	/**
	 * Reads the scoreboard file into the title, lobby, wait, game, end and deathmatch lists and
	 * their ranked variants.
	 */
	public void Scoreboard() {
		// This loader uses the lowest table indexes: intConstants[0] through intConstants[14] give
		// its file name, resource path, copy target, ten list keys and console text.
		File conf = new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[0]]);
		// copy the default file for the current language when it is missing
		if (isZero(conf.exists() ? 1 : 0)) {
			try {
				// The copy target comes from another table entry, so it must resolve to the file
				// checked above for the copied default to be read.
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[1]] + getLANG() + stringConstants[intConstants[2]]), new File(SkyWars.plugin.getDataFolder(), stringConstants[intConstants[3]]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration yc = YamlConfiguration.loadConfiguration(conf);
		// Each list is read with getStringList, which gives an empty list for a missing key, and
		// is then passed through SkyAPI.convertColorList before being stored.
		setScoreTitle(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[4]])));
		setScoreLobby(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[5]])));
		setScoreWait(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[6]])));
		setScoreGame(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[7]])));
		setScoreEnd(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[8]])));
		setDeathmatch(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[9]])));
		
		// Four ranked lists are read here. No key is read for scoreLobbyRanked.
		setScoreWaitRanked(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[10]])));
		setScoreGameRanked(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[11]])));
		setScoreEndRanked(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[12]])));
		setDeathmatchRanked(SkyAPI.convertColorList(yc.getStringList(stringConstants[intConstants[13]])));
		
		// Writes one console line for each i from intConstants[0] up to but not including intConstants[6].
		int i = intConstants[0];
		while (isLessThan(i, intConstants[6])) {
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[14]] + i);
			i++;
		}
	}

	/**
	 * Returns a new list in the same order, with every literal occurrence of one table string
	 * replaced in each line. The input list is not changed; an empty input gives an empty list,
	 * and a null input throws.
	 */
	public List<String> convertLore(List<String> lore) {
		List<String> converted = new ArrayList<String>();
		Iterator<String> iterator = lore.iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0)) {
			String line = iterator.next();
			converted.add(line.replace(stringConstants[intConstants[88]], stringConstants[intConstants[89]]));
		}
		return converted;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	/**
	 * Returns the live map, so entries a caller adds or removes are seen by Config() on its next
	 * run and by every other caller.
	 */
	public HashMap<String, Tag> getTAGS() {
		return TAGS;
	}
	
	public void setPROFILE_ITEM(String pROFILEITEM) {
		PROFILE_ITEM = pROFILEITEM;
	}
	
	public String getLOBBY_ITEM() {
		return LOBBY_ITEM;
	}
	
	public void setLOBBY_ITEM(String lOBBYITEM) {
		LOBBY_ITEM = lOBBYITEM;
	}
	
	public void setGAME_ITEM(String gAMEITEM) {
		GAME_ITEM = gAMEITEM;
	}
	
	public String getPROFILE_ITEM() {
		return PROFILE_ITEM;
	}
	
	public void setPROFILE(String pROFILE) {
		PROFILE = pROFILE;
	}

	public int getPROFILE_SLOT() {
		return PROFILE_SLOT;
	}

	public int getPROFILE_ITEM_SLOT() {
		return PROFILE_ITEM_SLOT;
	}

	public void setPROFILE_ITEM_SLOT(int pROFILEITEMSLOT) {
		PROFILE_ITEM_SLOT = pROFILEITEMSLOT;
	}

	public int getPROFILE_KITS_SLOT() {
		return PROFILE_KITS_SLOT;
	}

	public String getPROFILE_KITS() {
		return PROFILE_KITS;
	}

	public int getNORMAL_MODE_SLOT() {
		return NORMAL_MODE_SLOT;
	}

	public void setNORMAL_SOLO_SLOT(int nORMALSOLOSLOT) {
		NORMAL_SOLO_SLOT = nORMALSOLOSLOT;
	}

	public void setNORMAL_CAT_ITEM(ItemStack nORMALCATITEM) {
		NORMAL_CAT_ITEM = nORMALCATITEM;
	}

	public String getFOUND_ARENA() {
		return FOUND_ARENA;
	}

	public String getSTART_IN() {
		return START_IN;
	}

	public String getDEATHMATCH() {
		return DEATHMATCH;
	}

	public String getCLOSE() {
		return CLOSE;
	}

	public void setCOSMETIC_ITEM_SLOT(int cOSMETICITEMSLOT) {
		COSMETIC_ITEM_SLOT = cOSMETICITEMSLOT;
	}

	public void setPROFILE_COSMETIC_LORE(List<String> pROFILECOSMETICITEM) {
		PROFILE_COSMETIC_LORE = pROFILECOSMETICITEM;
	}

	public void setHIDE_SLOT(int hIDESLOT) {
		HIDE_SLOT = hIDESLOT;
	}

	public List<String> getPROFILE_KIT_LORE() {
		return PROFILE_KIT_LORE;
	}

	public String getNORMAL_TITLE() {
		return NORMAL_TITLE;
	}

	public void setNORMAL_SOLO(String nORMALSOLO) {
		NORMAL_SOLO = nORMALSOLO;
	}

	public String getNORMAL_TEAM() {
		return NORMAL_TEAM;
	}

	public void setNORMAL_MEGA(String nORMALMEGA) {
		NORMAL_MEGA = nORMALMEGA;
	}

	public String getKILLED_BY() {
		return KILLED_BY;
	}

	public void setKILLED_BY(String kILLEDBY) {
		KILLED_BY = kILLEDBY;
	}

	public void setINSANE_TITLE(String iNSANETITLE) {
		INSANE_TITLE = iNSANETITLE;
	}

	public String getINSANE_MODE() {
		return INSANE_MODE;
	}

	public void setINSANE_MODE(String iNSANEMODE) {
		INSANE_MODE = iNSANEMODE;
	}

	public String getINSANE_MEGA() {
		return INSANE_MEGA;
	}
	
	public void setINSANE_MODE_LORE (List<String> insaneset) {
		INSANE_MODE_LORE = insaneset;
	}

	public void setLEGENDARY(String lEGENDARY) {
		LEGENDARY = lEGENDARY;
	}

	public void setEPIC(String ePIC) {
		EPIC = ePIC;
	}

	public void setRARE(String rARE) {
		RARE = rARE;
	}

	public String getSTORE_TITLE() {
		return STORE_TITLE;
	}

	public void setRANKED_ITEM(ItemStack rANKEDITEM) {
		RANKED_ITEM = rANKEDITEM;
	}

	public String getCLICK_BUY() {
		return CLICK_BUY;
	}

	public String getVOID() {
		return VOID;
	}

	public String getSTORE_CAGE_TITLE() {
		return STORE_CAGE_TITLE;
	}

	public void setSTORE_CAGE_TITLE(String sTORECAGETITLE) {
		STORE_CAGE_TITLE = sTORECAGETITLE;
	}

	public void setSTORE_CAGE(String sTORECAGE) {
		STORE_CAGE = sTORECAGE;
	}

	public List<String> getSTORE_CAGE_LORE() {
		return STORE_CAGE_LORE;
	}

	public void setSTORE_CAGE_ITEM(ItemStack sTORECAGEITEM) {
		STORE_CAGE_ITEM = sTORECAGEITEM;
	}

	public String getHASHAVE_THIS() {
		return HASHAVE_THIS;
	}

	public void setHASHAVE_THIS(String hASHAVETHIS) {
		HASHAVE_THIS = hASHAVETHIS;
	}

	public void setMEGA_MODE(String mEGAMODE) {
		MEGA_MODE = mEGAMODE;
	}

	public ItemStack getSTORE_KIT_ITEM() {
		return STORE_KIT_ITEM;
	}

	public void setKIT_STORE_SLOT(int KIT_SLOT) {
		KIT_STORE_SLOT = KIT_SLOT;
	}

	public void setKIT_STORE_TITLE(String KIT_TITLE) {
		KIT_STORE_TITLE = KIT_TITLE;
	}

	public void setSKILL_STORE_SLOT(int SKILL_SLOT) {
		SKILL_STORE_SLOT = SKILL_SLOT;
	}
	
	public String getSKILLS_STORE_TITLE() {
		return SKILLS_STORE_TITLE;
	}

	public void setSCREEM_STORE_SLOT(int SCREEM_SLOT) {
		SCREEM_STORE_SLOT = SCREEM_SLOT;
	}

	public void setSCREEM_STORE_TITLE(String sCREEM_TITLE) {
		SCREEM_STORE_TITLE = sCREEM_TITLE;
	}

	public void setDISCONECTED(String dISCONECTED) {
		DISCONECTED = dISCONECTED;
	}

	public String getJOIN_MESSAGE() {
		return JOIN_MESSAGE;
	}

	public void setQUIT(String qUIT) {
		QUIT = qUIT;
	}

	public void setSCREEM_STORE(String sCREEM_STORE) {
		SCREEM_STORE = sCREEM_STORE;
	}

	public int getINSANE_MEGA_SLOT() {
        return INSANE_MEGA_SLOT;
}

	public void setINSANE_TEAM_SLOT(int iNSANE_TEAM_SLOT) {
        INSANE_TEAM_SLOT = iNSANE_TEAM_SLOT;
}

	public void setRANKED(String RANKEDS) {
        RANKED = RANKEDS;
}

	public List<String> getScoreWait() {
        return scoreWait;
	}

	public void setScoreWait(List<String> scoreWait) {
        this.scoreWait = scoreWait;
	}

	public List<String> getScoreGame() {
        return scoreGame;
	}

	public List<String> getDeathmatch() {
        return deathmatch;
	}

	public void setDeathmatch(List<String> deathmatch) {
        this.deathmatch = deathmatch;
	}

	public void setScoreGameRanked(List<String> scoreGameRanked) {
        this.scoreGameRanked = scoreGameRanked;
	}
	
	public void setScoreEndRanked(List<String> scoreEndRanked) {
        this.scoreEndRanked = scoreEndRanked;
	}

	public void setCHEST_REFILL_TITLE(String CHEST_REFILL_TITLE) {
        this.CHEST_REFILL_TITLE = CHEST_REFILL_TITLE;
}

	public String getSUBTITLE_START() {
		return SUBTITLE_START;
	}

	public String getBACK() {
		return this.BACK;
	}

        /**
         * Reads the game menu file into the mode texts, sub-mode texts, three lore lists and
         * eleven slots, then builds the insane, normal and ranked menu items from them.
         */
        public void loadGameMenu() {
            // The folder is the data folder concatenated with a table entry, and the file name is
            // a second entry. The copy below writes to a third path built the same way.
            File f = new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[247]], stringConstants[intConstants[248]]);
            // Copies the language's bundled resource into the data folder
            if (isZero(f.exists() ? 1 : 0)) {
                try {
                    // The bundled resource is chosen by the current LANG between two table
                    // strings, so Config() must already have run.
                    FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[249]] + this.getLANG() + stringConstants[intConstants[250]]), new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[251]]));
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                catch (IOException e) {
                    // A failed copy is only printed, and the method reads whatever file exists.
                    e.printStackTrace();
                }
            }
            final YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
            // Text keys must exist. A missing one makes replace throw, and no later field in this
            // method is set.
            this.setCLOSE(c.getString(stringConstants[intConstants[252]]).replace(stringConstants[intConstants[253]], stringConstants[intConstants[254]]));
            this.setBACK(c.getString(stringConstants[intConstants[255]]).replace(stringConstants[intConstants[256]], stringConstants[intConstants[257]]));
            this.setINSANE_MODE(c.getString(stringConstants[intConstants[258]]).replace(stringConstants[intConstants[259]], stringConstants[intConstants[260]]));
            // Each of the three lore lists is collected from its own key with one literal replace
            // per line, into a new list, so reloading replaces the old lines.
            final List<String> insaneLore = new ArrayList<String>();
            final Iterator<String> iterator = c.getStringList(stringConstants[intConstants[261]]).iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                final String string = iterator.next();
                insaneLore.add(string.replace(stringConstants[intConstants[262]], stringConstants[intConstants[263]]));
                "".length();
                "".length();
                if (((0x50 ^ 3) & ~(0x7b ^ 0x28)) != 0) {
                    return;
                }
            }
            final List<String> rankedLore = new ArrayList<String>();
            final Iterator<String> iterator2 = c.getStringList(stringConstants[intConstants[264]]).iterator();
            while (isNonZero(iterator2.hasNext() ? 1 : 0)) {
                final String string2 = iterator2.next();
                rankedLore.add(string2.replace(stringConstants[intConstants[265]], stringConstants[intConstants[266]]));
                "".length();
                "".length();
                if ((0x19 ^ 0x3b ^ (0xbc ^ 0x9a)) <= "  ".length()) {
                    return;
                }
            }
            final List<String> normalLore = new ArrayList<String>();
            final Iterator<String> iterator3 = c.getStringList(stringConstants[intConstants[267]]).iterator();
            while (isNonZero(iterator3.hasNext() ? 1 : 0)) {
                final String string3 = iterator3.next();
                normalLore.add(string3.replace(stringConstants[intConstants[268]], stringConstants[intConstants[269]]));
                "".length();
                "".length();
                if (((0xa3 ^ 0xb5 ^ (0xee ^ 0xac)) & (203 + 71 - 155 + 85 ^ 117 + 74 - 95 + 56 ^ -" ".length()))
                        > ((80 + 9 - -60 + 22 ^ 47 + 79 - 94 + 126) & (0xca ^ 0xc3 ^ (0x16 ^ 0x2a) ^ -" ".length()))) {
                    return;
                }
            }
            // The lore lists are stored before the items are built, so that getItemStack receives
            // the lists just read and not the ones from an earlier load.
            this.setINSANE_MODE_LORE(insaneLore);
            this.setNORMAL_MODE_LORE(normalLore);
            this.setRANKED_MODE_LORE(rankedLore);
            // NORMAL_MODE and RANKED are set here, after the lore loops but still ahead of the
            // item building they feed.
            this.setNORMAL_MODE(c.getString(stringConstants[intConstants[270]]).replace(stringConstants[intConstants[271]], stringConstants[intConstants[272]]));
            this.setRANKED(c.getString(stringConstants[intConstants[273]]).replace(stringConstants[intConstants[274]], stringConstants[intConstants[275]]));
            this.setGAME_TITLE(c.getString(stringConstants[intConstants[276]]).replace(stringConstants[intConstants[277]], stringConstants[intConstants[278]]));
            this.setINSANE_TITLE(c.getString(stringConstants[intConstants[279]]).replace(stringConstants[intConstants[280]], stringConstants[intConstants[281]]));
            this.setNORMAL_TITLE(c.getString(stringConstants[intConstants[282]]).replace(stringConstants[intConstants[283]], stringConstants[intConstants[284]]));
            this.setINSANE_SOLO(c.getString(stringConstants[intConstants[285]]).replace(stringConstants[intConstants[286]], stringConstants[intConstants[287]]));
            this.setINSANE_TEAM(c.getString(stringConstants[intConstants[288]]).replace(stringConstants[intConstants[289]], stringConstants[intConstants[290]]));
            this.setINSANE_MEGA(c.getString(stringConstants[intConstants[291]]).replace(stringConstants[intConstants[292]], stringConstants[intConstants[293]]));
            this.setNORMAL_SOLO(c.getString(stringConstants[intConstants[294]]).replace(stringConstants[intConstants[295]], stringConstants[intConstants[296]]));
            this.setNORMAL_TEAM(c.getString(stringConstants[intConstants[297]]).replace(stringConstants[intConstants[298]], stringConstants[intConstants[299]]));
            this.setNORMAL_MEGA(c.getString(stringConstants[intConstants[300]]).replace(stringConstants[intConstants[301]], stringConstants[intConstants[302]]));
            // All eleven slots are read with getInt, so a missing key gives 0.
            this.setINSANE_SOLO_SLOT(c.getInt(stringConstants[intConstants[303]]));
            this.setINSANE_TEAM_SLOT(c.getInt(stringConstants[intConstants[304]]));
            this.setINSANE_MEGA_SLOT(c.getInt(stringConstants[intConstants[305]]));
            this.setNORMAL_SOLO_SLOT(c.getInt(stringConstants[intConstants[306]]));
            this.setNORMAL_TEAM_SLOT(c.getInt(stringConstants[intConstants[307]]));
            this.setNORMAL_MEGA_SLOT(c.getInt(stringConstants[intConstants[308]]));
            this.setCLOSE_SLOT(c.getInt(stringConstants[intConstants[309]]));
            this.setBACK_SLOT(c.getInt(stringConstants[intConstants[310]]));
            this.setINSANE_MODE_SLOT(c.getInt(stringConstants[intConstants[311]]));
            this.setNORMAL_MODE_SLOT(c.getInt(stringConstants[intConstants[312]]));
            this.setRANKED_SLOT(c.getInt(stringConstants[intConstants[313]]));
            // Each item is built from the material name at its key and the title and lore set
            // above, so those setters must stay ahead of these lines.
            this.setINSANE_CAT_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[314]]), this.getINSANE_MODE(), this.getINSANE_MODE_LORE()));
            this.setNORMAL_CAT_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[315]]), this.getNORMAL_MODE(), this.getNORMAL_MODE_LORE()));
            this.setRANKED_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[316]]), this.getRANKED(), this.getRANKED_MODE_LORE()));
            // Console lines are sent for each counter value below intConstants[15]. They change no
            // state.
            int nI = intConstants[0];
            while (isLessThan(nI, intConstants[15])) {
                Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[317]] + nI);
                ++nI;
                "".length();
                if (" ".length() > "   ".length()) {
                    return;
                }
            }
        }

        public void setSUBTITLE_START(final String subtitle_start) {
            this.SUBTITLE_START = subtitle_start;
        }

        public void setSTORE_TITLE(final String store_title) {
            this.STORE_TITLE = store_title;
        }

        public void setHIDE(final String hide) {
            this.HIDE = hide;
        }

        public int getBACK_SLOT() {
            return this.BACK_SLOT;
        }

        /**
         * Reads the store file into the store titles, store names, four lore lists and four slots,
         * then builds the four store items from them.
         */
        public void Store() {
            // The folder is the data folder concatenated with a table entry, and the file name is
            // a second entry. The copy target below is a third path that must match it.
            File f = new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[15]], stringConstants[intConstants[16]]);
            // Copies the language's bundled resource into the data folder
            if (isZero(f.exists() ? 1 : 0)) {
                try {
                    // The bundled resource name depends on the current LANG, so Config() must have
                    // run first.
                    FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(stringConstants[intConstants[17]] + this.getLANG() + stringConstants[intConstants[18]]), new File(SkyWars.plugin.getDataFolder() + stringConstants[intConstants[19]]));
                    "".length();
                    if (((0xe ^ 0x7f ^ (0xa1 ^ 0xb1)) & (0xf ^ 0x10 ^ (0xc6 ^ 0xb8) ^ -" ".length())) >= "   ".length()) {
                        return;
                    }
                }
                catch (IOException e) {
                    // A failed copy is only printed, and the method continues with whatever file
                    // exists.
                    e.printStackTrace();
                }
            }
            final YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
            // Each text key must be present. A null from getString makes replace throw, and the
            // lists, slots and items below stay at their previous values.
            this.setSTORE_TITLE(c.getString(stringConstants[intConstants[20]]).replace(stringConstants[intConstants[21]], stringConstants[intConstants[22]]));
            this.setSKILLS_STORE_TITLE(c.getString(stringConstants[intConstants[23]]).replace(stringConstants[intConstants[24]], stringConstants[intConstants[25]]));
            this.setKIT_STORE_TITLE(c.getString(stringConstants[intConstants[26]]).replace(stringConstants[intConstants[27]], stringConstants[intConstants[28]]));
            this.setSCREEM_STORE_TITLE(c.getString(stringConstants[intConstants[29]]).replace(stringConstants[intConstants[30]], stringConstants[intConstants[31]]));
            this.setSTORE_CAGE_TITLE(c.getString(stringConstants[intConstants[32]]).replace(stringConstants[intConstants[33]], stringConstants[intConstants[34]]));
            this.setSTORE_CAGE(c.getString(stringConstants[intConstants[35]]).replace(stringConstants[intConstants[36]], stringConstants[intConstants[37]]));
            this.setSKILL_STORE(c.getString(stringConstants[intConstants[38]]).replace(stringConstants[intConstants[39]], stringConstants[intConstants[40]]));
            this.setKIT_STORE(c.getString(stringConstants[intConstants[41]]).replace(stringConstants[intConstants[42]], stringConstants[intConstants[43]]));
            this.setSCREEM_STORE(c.getString(stringConstants[intConstants[44]]).replace(stringConstants[intConstants[45]], stringConstants[intConstants[46]]));
            // Lore lines go through convertLore, which returns new lists, so each run replaces the
            // stored lore instead of adding to it.
            this.setSTORE_KIT_LORE(this.convertLore(c.getStringList(stringConstants[intConstants[47]])));
            this.setSTORE_SKILL_LORE(this.convertLore(c.getStringList(stringConstants[intConstants[48]])));
            this.setSTORE_SCREEM_LORE(this.convertLore(c.getStringList(stringConstants[intConstants[49]])));
            this.setSTORE_CAGE_LORE(this.convertLore(c.getStringList(stringConstants[intConstants[50]])));
            // Slots are read with getInt, so a missing key gives 0.
            this.setSTORE_CAGE_SLOT(c.getInt(stringConstants[intConstants[51]]));
            this.setSKILL_STORE_SLOT(c.getInt(stringConstants[intConstants[52]]));
            this.setKIT_STORE_SLOT(c.getInt(stringConstants[intConstants[53]]));
            this.setSCREEM_STORE_SLOT(c.getInt(stringConstants[intConstants[54]]));
            // These calls depend on the store names and lore set above. Moving them above those
            // setters would build the items with null name and lore.
            this.setSTORE_KIT_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[55]]), this.getKIT_STORE(), this.getSTORE_KIT_LORE()));
            this.setSTORE_SKILL_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[56]]), this.getSKILL_STORE(), this.getSTORE_SKILL_LORE()));
            this.setSTORE_CAGE_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[57]]), this.getSTORE_CAGE(), this.getSTORE_CAGE_LORE()));
            this.setSTORE_SCREEM_ITEM(this.getItemStack(c.getString(stringConstants[intConstants[58]]), this.getSCREEM_STORE(), this.getSTORE_SCREEM_LORE()));
            // Console lines are sent for each counter value below intConstants[16]. They change no
            // state.
            int nI = intConstants[0];
            while (isLessThan(nI, intConstants[16])) {
                Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + stringConstants[intConstants[59]] + nI);
                ++nI;
                "".length();
                if (" ".length() <= -" ".length()) {
                    return;
                }
            }
        }

        public void setSKILLS_STORE_TITLE(final String skills_store_title) {
            this.SKILLS_STORE_TITLE = skills_store_title;
        }

        public void setNORMAL_MODE(final String normal_mode) {
            this.NORMAL_MODE = normal_mode;
        }

        public String getKIT_STORE() {
            return this.KIT_STORE;
        }

        public String getQUIT() {
            return this.QUIT;
        }

        public void setPROFILE_SKILL_SLOT(final int profile_skill_slot) {
            this.PROFILE_SKILL_SLOT = profile_skill_slot;
        }

        public String getDISCONECTED() {
            return this.DISCONECTED;
        }

        public String getPROFILE_SKILLS() {
            return this.PROFILE_SKILLS;
        }

        public List<String> getSTORE_SKILL_LORE() {
            return this.STORE_SKILL_LORE;
        }

        public ItemStack getSTORE_SKILL_ITEM() {
            return this.STORE_SKILL_ITEM;
        }

	// Fills the string table, decoding each entry with one of the helpers
	private static void initStrings() {
		// The array length comes from intConstants[322], and each slot index from an int table
		// entry, so initKeyTable must have run first, and every index used below must be smaller
		// than that length.
		stringConstants = new String[intConstants[322]];
		// Each line fills one slot through one of the three decoders, and the decoder differs from
		// slot to slot. A cipher decoder failure leaves that slot null, while an XOR decoder
		// failure aborts the whole static initializer.
		stringConstants[intConstants[0]] = decryptString("", "");
		stringConstants[intConstants[1]] = decryptString("", "");
		stringConstants[intConstants[2]] = decryptString2("", "");
		stringConstants[intConstants[3]] = decryptBlowfish("", "");
		stringConstants[intConstants[4]] = decryptString("", "");
		stringConstants[intConstants[5]] = decryptString("", "");
		stringConstants[intConstants[6]] = decryptString("", "");
		stringConstants[intConstants[7]] = decryptBlowfish("", "");
		stringConstants[intConstants[8]] = decryptString("", "");
		stringConstants[intConstants[9]] = decryptString2("", "");
		stringConstants[intConstants[10]] = decryptString("", "");
		stringConstants[intConstants[11]] = decryptString("", "");
		stringConstants[intConstants[12]] = decryptString2("", "");
		stringConstants[intConstants[13]] = decryptString2("", "");
		stringConstants[intConstants[14]] = decryptBlowfish("", "");
		stringConstants[intConstants[15]] = decryptString("", "");
		stringConstants[intConstants[16]] = decryptString("", "");
		stringConstants[intConstants[17]] = decryptBlowfish("", "");
		stringConstants[intConstants[18]] = decryptBlowfish("", "");
		stringConstants[intConstants[19]] = decryptString2("", "");
		stringConstants[intConstants[20]] = decryptBlowfish("", "");
		stringConstants[intConstants[21]] = decryptString2("", "");
		stringConstants[intConstants[22]] = decryptString2("", "");
		stringConstants[intConstants[23]] = decryptBlowfish("", "");
		stringConstants[intConstants[24]] = decryptBlowfish("", "");
		stringConstants[intConstants[25]] = decryptBlowfish("", "");
		stringConstants[intConstants[26]] = decryptString("", "");
		stringConstants[intConstants[27]] = decryptString("", "");
		stringConstants[intConstants[28]] = decryptString2("", "");
		stringConstants[intConstants[29]] = decryptBlowfish("", "");
		stringConstants[intConstants[30]] = decryptBlowfish("", "");
		stringConstants[intConstants[31]] = decryptBlowfish("", "");
		stringConstants[intConstants[32]] = decryptString("", "");
		stringConstants[intConstants[33]] = decryptString("", "");
		stringConstants[intConstants[34]] = decryptString2("", "");
		stringConstants[intConstants[35]] = decryptBlowfish("", "");
		stringConstants[intConstants[36]] = decryptString("", "");
		stringConstants[intConstants[37]] = decryptBlowfish("", "");
		stringConstants[intConstants[38]] = decryptString("", "");
		stringConstants[intConstants[39]] = decryptString2("", "");
		stringConstants[intConstants[40]] = decryptString("", "");
		stringConstants[intConstants[41]] = decryptString("", "");
		stringConstants[intConstants[42]] = decryptString("", "");
		stringConstants[intConstants[43]] = decryptString2("", "");
		stringConstants[intConstants[44]] = decryptString2("", "");
		stringConstants[intConstants[45]] = decryptString("", "");
		stringConstants[intConstants[46]] = decryptString2("", "");
		stringConstants[intConstants[47]] = decryptString("", "");
		stringConstants[intConstants[48]] = decryptString2("", "");
		stringConstants[intConstants[49]] = decryptString("", "");
		stringConstants[intConstants[50]] = decryptBlowfish("", "");
		stringConstants[intConstants[51]] = decryptString2("", "");
		stringConstants[intConstants[52]] = decryptString2("", "");
		stringConstants[intConstants[53]] = decryptString("", "");
		stringConstants[intConstants[54]] = decryptString2("", "");
		stringConstants[intConstants[55]] = decryptString("", "");
		stringConstants[intConstants[56]] = decryptBlowfish("", "");
		stringConstants[intConstants[57]] = decryptString("", "");
		stringConstants[intConstants[58]] = decryptString("", "");
		stringConstants[intConstants[59]] = decryptString("", "");
		stringConstants[intConstants[60]] = decryptString("", "");
		stringConstants[intConstants[61]] = decryptString2("", "");
		stringConstants[intConstants[62]] = decryptBlowfish("", "");
		stringConstants[intConstants[63]] = decryptBlowfish("", "");
		stringConstants[intConstants[64]] = decryptString("", "");
		stringConstants[intConstants[65]] = decryptString2("", "");
		stringConstants[intConstants[66]] = decryptBlowfish("", "");
		stringConstants[intConstants[67]] = decryptBlowfish("", "");
		stringConstants[intConstants[68]] = decryptString("", "");
		stringConstants[intConstants[69]] = decryptBlowfish("", "");
		stringConstants[intConstants[70]] = decryptBlowfish("", "");
		stringConstants[intConstants[71]] = decryptBlowfish("", "");
		stringConstants[intConstants[72]] = decryptString2("", "");
		stringConstants[intConstants[73]] = decryptString("", "");
		stringConstants[intConstants[74]] = decryptString("", "");
		stringConstants[intConstants[75]] = decryptString2("", "");
		stringConstants[intConstants[76]] = decryptString2("", "");
		stringConstants[intConstants[77]] = decryptString("", "");
		stringConstants[intConstants[78]] = decryptBlowfish("", "");
		stringConstants[intConstants[79]] = decryptString("", "");
		stringConstants[intConstants[80]] = decryptString2("", "");
		stringConstants[intConstants[81]] = decryptString2("", "");
		stringConstants[intConstants[82]] = decryptString("", "");
		stringConstants[intConstants[83]] = decryptString2("", "");
		stringConstants[intConstants[84]] = decryptString("", "");
		stringConstants[intConstants[85]] = decryptString("", "");
		stringConstants[intConstants[86]] = decryptBlowfish("", "");
		stringConstants[intConstants[87]] = decryptString("", "");
		stringConstants[intConstants[88]] = decryptString("", "");
		stringConstants[intConstants[89]] = decryptString2("", "");
		stringConstants[intConstants[90]] = decryptBlowfish("", "");
		stringConstants[intConstants[91]] = decryptString("", "");
		stringConstants[intConstants[92]] = decryptString2("", "");
		stringConstants[intConstants[93]] = decryptBlowfish("", "");
		stringConstants[intConstants[94]] = decryptBlowfish("", "");
		stringConstants[intConstants[95]] = decryptString("", "");
		stringConstants[intConstants[96]] = decryptString2("", "");
		stringConstants[intConstants[97]] = decryptString("", "");
		stringConstants[intConstants[98]] = decryptString2("", "");
		stringConstants[intConstants[99]] = decryptString("", "");
		stringConstants[intConstants[100]] = decryptString2("", "");
		stringConstants[intConstants[101]] = decryptString("", "");
		stringConstants[intConstants[102]] = decryptString2("", "");
		stringConstants[intConstants[103]] = decryptString2("", "");
		stringConstants[intConstants[104]] = decryptString2("", "");
		stringConstants[intConstants[105]] = decryptString2("", "");
		stringConstants[intConstants[106]] = decryptString2("", "");
		stringConstants[intConstants[107]] = decryptBlowfish("", "");
		stringConstants[intConstants[108]] = decryptBlowfish("", "");
		stringConstants[intConstants[109]] = decryptBlowfish("", "");
		stringConstants[intConstants[110]] = decryptString2("", "");
		stringConstants[intConstants[111]] = decryptBlowfish("", "");
		stringConstants[intConstants[112]] = decryptBlowfish("", "");
		stringConstants[intConstants[113]] = decryptString2("", "");
		stringConstants[intConstants[114]] = decryptString("", "");
		stringConstants[intConstants[115]] = decryptBlowfish("", "");
		stringConstants[intConstants[116]] = decryptString("", "");
		stringConstants[intConstants[117]] = decryptString2("", "");
		stringConstants[intConstants[118]] = decryptString("", "");
		stringConstants[intConstants[119]] = decryptBlowfish("", "");
		stringConstants[intConstants[120]] = decryptString("", "");
		stringConstants[intConstants[121]] = decryptString2("", "");
		stringConstants[intConstants[122]] = decryptString2("", "");
		stringConstants[intConstants[123]] = decryptString2("", "");
		stringConstants[intConstants[124]] = decryptString2("", "");
		stringConstants[intConstants[125]] = decryptString2("", "");
		stringConstants[intConstants[126]] = decryptBlowfish("", "");
		stringConstants[intConstants[127]] = decryptString2("", "");
		stringConstants[intConstants[128]] = decryptBlowfish("", "");
		stringConstants[intConstants[129]] = decryptString2("", "");
		stringConstants[intConstants[130]] = decryptBlowfish("", "");
		stringConstants[intConstants[131]] = decryptString2("", "");
		stringConstants[intConstants[132]] = decryptString("", "");
		stringConstants[intConstants[133]] = decryptBlowfish("", "");
		stringConstants[intConstants[134]] = decryptString("", "");
		stringConstants[intConstants[135]] = decryptBlowfish("", "");
		stringConstants[intConstants[136]] = decryptString2("", "");
		stringConstants[intConstants[137]] = decryptString2("", "");
		stringConstants[intConstants[138]] = decryptString2("", "");
		stringConstants[intConstants[139]] = decryptString("", "");
		stringConstants[intConstants[140]] = decryptString("", "");
		stringConstants[intConstants[141]] = decryptString("", "");
		stringConstants[intConstants[142]] = decryptString("", "");
		stringConstants[intConstants[143]] = decryptBlowfish("", "");
		stringConstants[intConstants[144]] = decryptString("", "");
		stringConstants[intConstants[145]] = decryptString("", "");
		stringConstants[intConstants[146]] = decryptString2("", "");
		stringConstants[intConstants[147]] = decryptString2("", "");
		stringConstants[intConstants[148]] = decryptString("", "");
		stringConstants[intConstants[149]] = decryptString2("", "");
		stringConstants[intConstants[150]] = decryptBlowfish("", "");
		stringConstants[intConstants[151]] = decryptString2("", "");
		stringConstants[intConstants[152]] = decryptBlowfish("", "");
		stringConstants[intConstants[153]] = decryptString2("", "");
		stringConstants[intConstants[154]] = decryptBlowfish("", "");
		stringConstants[intConstants[155]] = decryptBlowfish("", "");
		stringConstants[intConstants[156]] = decryptString2("", "");
		stringConstants[intConstants[157]] = decryptBlowfish("", "");
		stringConstants[intConstants[158]] = decryptString("", "");
		stringConstants[intConstants[159]] = decryptBlowfish("", "");
		stringConstants[intConstants[160]] = decryptString2("", "");
		stringConstants[intConstants[161]] = decryptBlowfish("", "");
		stringConstants[intConstants[162]] = decryptString2("", "");
		stringConstants[intConstants[163]] = decryptString("", "");
		stringConstants[intConstants[164]] = decryptString2("", "");
		stringConstants[intConstants[165]] = decryptBlowfish("", "");
		stringConstants[intConstants[166]] = decryptBlowfish("", "");
		stringConstants[intConstants[167]] = decryptString2("", "");
		stringConstants[intConstants[168]] = decryptBlowfish("", "");
		stringConstants[intConstants[169]] = decryptBlowfish("", "");
		stringConstants[intConstants[170]] = decryptBlowfish("", "");
		stringConstants[intConstants[171]] = decryptString("", "");
		stringConstants[intConstants[172]] = decryptBlowfish("", "");
		stringConstants[intConstants[173]] = decryptString("", "");
		stringConstants[intConstants[174]] = decryptString2("", "");
		stringConstants[intConstants[175]] = decryptString2("", "");
		stringConstants[intConstants[176]] = decryptString("", "");
		stringConstants[intConstants[177]] = decryptBlowfish("", "");
		stringConstants[intConstants[178]] = decryptBlowfish("", "");
		stringConstants[intConstants[179]] = decryptString("", "");
		stringConstants[intConstants[180]] = decryptBlowfish("", "");
		stringConstants[intConstants[181]] = decryptBlowfish("", "");
		stringConstants[intConstants[182]] = decryptBlowfish("", "");
		stringConstants[intConstants[183]] = decryptString("", "");
		stringConstants[intConstants[184]] = decryptString2("", "");
		stringConstants[intConstants[185]] = decryptString("", "");
		stringConstants[intConstants[186]] = decryptString2("", "");
		stringConstants[intConstants[187]] = decryptBlowfish("", "");
		stringConstants[intConstants[188]] = decryptBlowfish("", "");
		stringConstants[intConstants[189]] = decryptString("", "");
		stringConstants[intConstants[190]] = decryptBlowfish("", "");
		stringConstants[intConstants[191]] = decryptBlowfish("", "");
		stringConstants[intConstants[192]] = decryptString("", "");
		stringConstants[intConstants[193]] = decryptBlowfish("", "");
		stringConstants[intConstants[194]] = decryptBlowfish("", "");
		stringConstants[intConstants[195]] = decryptBlowfish("", "");
		stringConstants[intConstants[196]] = decryptString("", "");
		stringConstants[intConstants[197]] = decryptString2("", "");
		stringConstants[intConstants[198]] = decryptString2("", "");
		stringConstants[intConstants[199]] = decryptBlowfish("", "");
		stringConstants[intConstants[200]] = decryptString2("", "");
		stringConstants[intConstants[201]] = decryptBlowfish("", "");
		stringConstants[intConstants[202]] = decryptString2("", "");
		stringConstants[intConstants[203]] = decryptBlowfish("", "");
		stringConstants[intConstants[204]] = decryptString2("", "");
		stringConstants[intConstants[205]] = decryptString2("", "");
		stringConstants[intConstants[206]] = decryptBlowfish("", "");
		stringConstants[intConstants[207]] = decryptString2("", "");
		stringConstants[intConstants[208]] = decryptString2("", "");
		stringConstants[intConstants[209]] = decryptBlowfish("", "");
		stringConstants[intConstants[210]] = decryptString2("", "");
		stringConstants[intConstants[211]] = decryptString("", "");
		stringConstants[intConstants[212]] = decryptString2("", "");
		stringConstants[intConstants[213]] = decryptBlowfish("", "");
		stringConstants[intConstants[214]] = decryptString("", "");
		stringConstants[intConstants[215]] = decryptString("", "");
		stringConstants[intConstants[216]] = decryptBlowfish("", "");
		stringConstants[intConstants[217]] = decryptString("", "");
		stringConstants[intConstants[218]] = decryptString("", "");
		stringConstants[intConstants[219]] = decryptString2("", "");
		stringConstants[intConstants[220]] = decryptBlowfish("", "");
		stringConstants[intConstants[221]] = decryptString2("", "");
		stringConstants[intConstants[222]] = decryptString("", "");
		stringConstants[intConstants[223]] = decryptBlowfish("", "");
		stringConstants[intConstants[224]] = decryptString("", "");
		stringConstants[intConstants[225]] = decryptString2("", "");
		stringConstants[intConstants[226]] = decryptString2("", "");
		stringConstants[intConstants[227]] = decryptString("", "");
		stringConstants[intConstants[228]] = decryptBlowfish("", "");
		stringConstants[intConstants[229]] = decryptString("", "");
		stringConstants[intConstants[230]] = decryptString2("", "");
		stringConstants[intConstants[231]] = decryptBlowfish("", "");
		stringConstants[intConstants[232]] = decryptBlowfish("", "");
		stringConstants[intConstants[233]] = decryptBlowfish("", "");
		stringConstants[intConstants[234]] = decryptString2("", "");
		stringConstants[intConstants[235]] = decryptString("", "");
		stringConstants[intConstants[236]] = decryptString("", "");
		stringConstants[intConstants[237]] = decryptString("", "");
		stringConstants[intConstants[238]] = decryptString2("", "");
		stringConstants[intConstants[239]] = decryptBlowfish("", "");
		stringConstants[intConstants[240]] = decryptString2("", "");
		stringConstants[intConstants[241]] = decryptString("", "");
		stringConstants[intConstants[242]] = decryptString("", "");
		stringConstants[intConstants[243]] = decryptString("", "");
		stringConstants[intConstants[244]] = decryptBlowfish("", "");
		stringConstants[intConstants[245]] = decryptString2("", "");
		stringConstants[intConstants[246]] = decryptString2("", "");
		stringConstants[intConstants[247]] = decryptString2("", "");
		stringConstants[intConstants[248]] = decryptString("", "");
		stringConstants[intConstants[249]] = decryptString("", "");
		stringConstants[intConstants[250]] = decryptString2("", "");
		stringConstants[intConstants[251]] = decryptString2("", "");
		stringConstants[intConstants[252]] = decryptBlowfish("", "");
		stringConstants[intConstants[253]] = decryptBlowfish("", "");
		stringConstants[intConstants[254]] = decryptString2("", "");
		stringConstants[intConstants[255]] = decryptString("", "");
		stringConstants[intConstants[256]] = decryptString2("", "");
		stringConstants[intConstants[257]] = decryptString("", "");
		stringConstants[intConstants[258]] = decryptString("", "");
		stringConstants[intConstants[259]] = decryptString2("", "");
		stringConstants[intConstants[260]] = decryptString("", "");
		stringConstants[intConstants[261]] = decryptString("", "");
		stringConstants[intConstants[262]] = decryptString2("", "");
		stringConstants[intConstants[263]] = decryptString("", "");
		stringConstants[intConstants[264]] = decryptBlowfish("", "");
		stringConstants[intConstants[265]] = decryptBlowfish("", "");
		stringConstants[intConstants[266]] = decryptString2("", "");
		stringConstants[intConstants[267]] = decryptString2("", "");
		stringConstants[intConstants[268]] = decryptString2("", "");
		stringConstants[intConstants[269]] = decryptString2("", "");
		stringConstants[intConstants[270]] = decryptString2("", "");
		stringConstants[intConstants[271]] = decryptString("", "");
		stringConstants[intConstants[272]] = decryptString("", "");
		stringConstants[intConstants[273]] = decryptString2("", "");
		stringConstants[intConstants[274]] = decryptString("", "");
		stringConstants[intConstants[275]] = decryptString2("", "");
		stringConstants[intConstants[276]] = decryptString("", "");
		stringConstants[intConstants[277]] = decryptString2("", "");
		stringConstants[intConstants[278]] = decryptBlowfish("", "");
		stringConstants[intConstants[279]] = decryptString("", "");
		stringConstants[intConstants[280]] = decryptBlowfish("", "");
		stringConstants[intConstants[281]] = decryptString("", "");
		stringConstants[intConstants[282]] = decryptString2("", "");
		stringConstants[intConstants[283]] = decryptString("", "");
		stringConstants[intConstants[284]] = decryptString2("", "");
		stringConstants[intConstants[285]] = decryptString("", "");
		stringConstants[intConstants[286]] = decryptBlowfish("", "");
		stringConstants[intConstants[287]] = decryptString2("", "");
		stringConstants[intConstants[288]] = decryptString("", "");
		stringConstants[intConstants[289]] = decryptBlowfish("", "");
		stringConstants[intConstants[290]] = decryptBlowfish("", "");
		stringConstants[intConstants[291]] = decryptBlowfish("", "");
		stringConstants[intConstants[292]] = decryptString2("", "");
		stringConstants[intConstants[293]] = decryptString2("", "");
		stringConstants[intConstants[294]] = decryptBlowfish("", "");
		stringConstants[intConstants[295]] = decryptString2("", "");
		stringConstants[intConstants[296]] = decryptBlowfish("", "");
		stringConstants[intConstants[297]] = decryptString2("", "");
		stringConstants[intConstants[298]] = decryptString("", "");
		stringConstants[intConstants[299]] = decryptString2("", "");
		stringConstants[intConstants[300]] = decryptBlowfish("", "");
		stringConstants[intConstants[301]] = decryptString("", "");
		stringConstants[intConstants[302]] = decryptString("", "");
		stringConstants[intConstants[303]] = decryptBlowfish("", "");
		stringConstants[intConstants[304]] = decryptString("", "");
		stringConstants[intConstants[305]] = decryptString("", "");
		stringConstants[intConstants[306]] = decryptString2("", "");
		stringConstants[intConstants[307]] = decryptString2("", "");
		stringConstants[intConstants[308]] = decryptString("", "");
		stringConstants[intConstants[309]] = decryptString2("", "");
		stringConstants[intConstants[310]] = decryptBlowfish("", "");
		stringConstants[intConstants[311]] = decryptString2("", "");
		stringConstants[intConstants[312]] = decryptString("", "");
		stringConstants[intConstants[313]] = decryptString("", "");
		stringConstants[intConstants[314]] = decryptString2("", "");
		stringConstants[intConstants[315]] = decryptBlowfish("", "");
		stringConstants[intConstants[316]] = decryptString("", "");
		stringConstants[intConstants[317]] = decryptString2("", "");
		stringConstants[intConstants[318]] = decryptString("", "");
		stringConstants[intConstants[319]] = decryptBlowfish("", "");
		stringConstants[intConstants[320]] = decryptString2("", "");
		stringConstants[intConstants[321]] = decryptBlowfish("", "");
	}
	
	public void setCOSMETICS(String cOSMETICS) {
		COSMETICS = cOSMETICS;
	}
	
	public void setSTORE_KIT_LORE(List<String> sTORE_KIT_LORE) {
		STORE_KIT_LORE = sTORE_KIT_LORE;
	}
	
	public List<String> getNORMAL_MODE_LORE() {
		return NORMAL_MODE_LORE;
	}
	
	public String getRANK_EVOLVE() {
		return RANK_EVOLVE;
	}
	public void setSTORE_CAGE_LORE(List<String> sTORE_CAGE_LORE) {
		STORE_CAGE_LORE = sTORE_CAGE_LORE;
	}
}
