package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.player.Tag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds one language's texts, menu slots and items, all read from plugin data files by load() when
 * constructed.
 */
public class Language {
	
	private String PROFILE;
	private String PROFILE_ITEM;
	private String LOBBY_ITEM;
	private String GAME_ITEM;
	private String PROFILE_KITS;
	
	private int PROFILE_ITEM_SLOT;
	private int PROFILE_SLOT;
	private int PROFILE_KITS_SLOT;
	private int NORMAL_MODE_SLOT;
	private int NORMAL_SOLO_SLOT;
	private int COSMETIC_ITEM_SLOT;
	private int HIDE_SLOT;
	private int KIT_STORE_SLOT;
	private int SKILL_STORE_SLOT;
	private int SCREEM_STORE_SLOT;
	private int INSANE_MEGA_SLOT;
	private int INSANE_TEAM_SLOT;
	
	private List<String> PROFILE_COSMETIC_LORE;
	private List<String> PROFILE_KIT_LORE;
	
	private ItemStack NORMAL_CAT_ITEM;
	private ItemStack STORE_CAGE_ITEM;
	private ItemStack RANKED_ITEM;
	private ItemStack STORE_KIT_ITEM;
	
	private String FOUND_ARENA;
	private String START_IN;
	private String DEATHMATCH;
	private String CLOSE;
	private String CHEST_REFILL_TITLE;
	private String DISCONECTED;
	private String JOIN_MESSAGE;
	private String QUIT;
	private String SCREEM_STORE_TITLE;
	private String KIT_STORE_TITLE;
	private String SKILLS_STORE_TITLE;
	private String HASHAVE_THIS;
	private String CLICK_BUY;
	private String RANKED;
	
	private List<String> scoreWait = new ArrayList<String>();
	private String NORMAL_TITLE;
	private String NORMAL_SOLO;
	private String NORMAL_TEAM;
	private String NORMAL_MEGA;
	private String KILLED_BY;
	private String INSANE_TITLE;
	private String INSANE_MODE;
	private String INSANE_MEGA;
	private List<String> INSANE_MODE_LORE;
	private String LEGENDARY;
	private String EPIC;
	private String RARE;
	private String STORE_TITLE;
	private String STORE_CAGE_TITLE;
	private String STORE_CAGE;
	private List<String> STORE_CAGE_LROE;
	private String MEGA_MODE;
	private String SCREEM_STORE;
	private String SUBTITLE_START;
	private String BACK;
	private String VOID;

	private HashMap<String, Tag> TAGS;

	// Shared tables: all config keys, file names and messages are looked up through these
	private static int[] numbers;
	private static String[] texts;
	
	
	
	/**
	 * Every loader indexes the static numbers and texts tables, so both must be filled before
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
		// The map starts empty and getTAGS() hands out this same instance, so callers that change
		// it change the shared map.
		TAGS = new HashMap<String, Tag>();
		load();
	}
	
	/**
	 * The steps run in sequence with nothing caught between them, so an exception in one leaves
	 * every later group of fields unset.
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
	
	public void LobbyItems() {
		// When the file is absent, the bundled resource for getLANG() is copied in first; a failed
		// copy is only printed and loading still goes ahead.
		File conf = new File(SkyWars.plugin.getDataFolder(), texts[numbers[90]]);
		// copy the default file for the current language when it is missing
		if (isZero(conf.exists() ? 1 : 0)) {
			try {
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(texts[numbers[91]] + getLANG() + texts[numbers[92]]), new File(SkyWars.plugin.getDataFolder(), texts[numbers[93]]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration yc = YamlConfiguration.loadConfiguration(conf);
		// Each of these keys must exist in the file, because getString gives null for a missing
		// key and the chained replace would then throw.
		setGAME_ITEM(yc.getString(texts[numbers[94]]).replace(texts[numbers[95]], texts[numbers[96]]));
		setPROFILE_ITEM(yc.getString(texts[numbers[97]]).replace(texts[numbers[98]], texts[numbers[99]]));
		setLOBBY_ITEM(yc.getString(texts[numbers[100]]).replace(texts[numbers[101]], texts[numbers[102]]));
		setHIDE(yc.getString(texts[numbers[103]]).replace(texts[numbers[104]], texts[numbers[105]]));
		setSHOW(yc.getString(texts[numbers[106]]).replace(texts[numbers[107]], texts[numbers[108]]));
		setSTORE(yc.getString(texts[numbers[109]]).replace(texts[numbers[110]], texts[numbers[111]]));
		setGAME_ITEM_SLOT(yc.getInt(texts[numbers[112]]));
		setPROFILE_ITEM_SLOT(yc.getInt(texts[numbers[113]]));
		setLOBBY_ITEM_SLOT(yc.getInt(texts[numbers[114]]));
		setHIDE_SLOT(yc.getInt(texts[numbers[115]]));
		setSHOW_SLOT(yc.getInt(texts[numbers[116]]));
		setSTORE_SLOT(yc.getInt(texts[numbers[117]]));
		// Writes one console line for each i from numbers[0] up to but not including numbers[15].
		int i = numbers[0];
		while (isLessThan(i, numbers[15])) {
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + texts[numbers[118]] + i);
			i++;
		}
	}
	
	/**
	 * The spec string is split twice: the first piece must parse as a numeric material id and the
	 * second as the damage value. A spec with one piece or a non-number throws, and the stack
	 * amount comes from numbers[1].
	 */
	public ItemStack getItemStack(String str, String name, List<String> lore){
		ItemStack it = new ItemStack(Material.getMaterial(Integer.parseInt(str.split(texts[numbers[318]])[numbers[0]])), numbers[1], (short) Integer.parseInt(str.split(texts[numbers[319]])[numbers[1]]));
		ItemMeta meta = it.getItemMeta();
		// Name and lore are set exactly as passed, with no conversion applied here.
		meta.setLore(lore);
		meta.setDisplayName(name);
		it.setItemMeta(meta);
		return it;
	}
	
	public void Scoreboard() {
		// Same pattern as LobbyItems: fall back to the bundled resource for the current language
		// when the file is missing.
		File conf = new File(SkyWars.plugin.getDataFolder(), texts[numbers[0]]);
		// copy the default file for the current language when it is missing
		if (isZero(conf.exists() ? 1 : 0)) {
			try {
				FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(texts[numbers[1]] + getLANG() + texts[numbers[2]]), new File(SkyWars.plugin.getDataFolder(), texts[numbers[3]]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration yc = YamlConfiguration.loadConfiguration(conf);
		// getStringList gives an empty list for a missing key, so an absent section leaves an
		// empty scoreboard list rather than throwing.
		setScoreTitle(SkyAPI.convertColorList(yc.getStringList(texts[numbers[4]])));
		setScoreLobby(SkyAPI.convertColorList(yc.getStringList(texts[numbers[5]])));
		setScoreWait(SkyAPI.convertColorList(yc.getStringList(texts[numbers[6]])));
		setScoreGame(SkyAPI.convertColorList(yc.getStringList(texts[numbers[7]])));
		setScoreEnd(SkyAPI.convertColorList(yc.getStringList(texts[numbers[8]])));
		setDeathmatch(SkyAPI.convertColorList(yc.getStringList(texts[numbers[9]])));
		
		setScoreWaitRanked(SkyAPI.convertColorList(yc.getStringList(texts[numbers[10]])));
		setScoreGameRanked(SkyAPI.convertColorList(yc.getStringList(texts[numbers[11]])));
		setScoreEndRanked(SkyAPI.convertColorList(yc.getStringList(texts[numbers[12]])));
		setDeathmatchRanked(SkyAPI.convertColorList(yc.getStringList(texts[numbers[13]])));
		
		// Writes one console line for each i from numbers[0] up to but not including numbers[6].
		int i = numbers[0];
		while (isLessThan(i, numbers[6])) {
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + texts[numbers[14]] + i);
			i++;
		}
	}

	/**
	 * Builds a new list and leaves the input untouched. An empty lore gives an empty list, and a
	 * null lore throws.
	 */
	public List<String> convertLore(List<String> lore) {
		List<String> converted = new ArrayList<String>();
		Iterator<String> iterator = lore.iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0)) {
			String line = iterator.next();
			// Replaces every occurrence of one table text with another, not only the first.
			converted.add(line.replace(texts[numbers[88]], texts[numbers[89]]));
		}
		return converted;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	/**
	 * These lists start as empty lists in the constructor, and Scoreboard() replaces all of them
	 * except scoreLobbyRanked with the lists it loads.
	 */
	private List<String> scoreWaitRanked;
	private List<String> scoreGame = new ArrayList<String>();
	private List<String> scoreEnd;
	private List<String> deathmatch;
	private List<String> scoreLobbyRanked;
	private List<String> scoreGameRanked;
	private List<String> scoreEndRanked;
	private List<String> deathmatchRanked;
	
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

	public List<String> getSTORE_CAGE_LROE() {
		return STORE_CAGE_LROE;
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

	/**
	 * Returns the stored list itself, so changes made by a caller show up on every later read.
	 */
	public List<String> getScoreWait() {
        return scoreWait;
	}

	/**
	 * Stores the caller's list as given, so the caller and this object share it from then on.
	 */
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

}
