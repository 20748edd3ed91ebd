/*
 * Builds the skill catalogue from a YAML file in the plugin data folder, shows it to players in a
 * chest menu and keeps track of which skill each player has selected. All texts, file names,
 * config paths and permission strings come from the static skillTexts table, which is filled once
 * at class load from encoded strings, and constants supplies both numeric values and indexes into
 * that table. The constructor runs loadSkill, which turns each config entry into a Skill with a
 * ready-made icon. openInv then reads the registered skills and the player's selection to draw
 * locked, selected or plain icons, and nutrition reads the same selection.
 */
package br.com.mivevik.skywars.game.skills;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.api.SkyAPI;
import br.com.mivevik.skywars.game.enums.Rarity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkillManager {
	
	/**
	 * Registered skills keyed by their config key; loadSkill fills it through the getter, so the
	 * map must exist before loadSkill runs.
	 */
	private HashMap<String, Skill> registredSkills;
	// Texts decoded once at class load, looked up by index
	private static String[] skillTexts;
	/**
	 * The skill each player currently has selected; openInv highlights it and nutrition checks it.
	 */
	private HashMap<Player, Skill> playerSkill = new HashMap<>();
	
	private Language lang;
	
	// Numeric values and indexes into skillTexts
	private static int[] constants;
	static {
		 // Constants must be filled first, because initSkillTexts uses them both for the array
		 // length and for every slot index.
		 initSkillConstants();
		 initSkillTexts();
	}
	private static void initSkillConstants(){
		constants = new int[40];
		// 9*6 = 54 is six rows of nine, the size of the menu created in openInv.
		constants[0]=9*6;
		// Index 0 in this table is also used as the boolean false (constants[1] != 0) and as the
		// first split part in loadSkill.
		constants[1]=0;
		constants[2]=1;
		constants[3]=2;
		constants[4]=3;
		// 14 serves both as a table index and as the data value of the locked glass pane in
		// openInv.
		constants[5]=14;
		constants[6]=4;
		constants[7]=5;
		constants[8]=6;
		constants[9]=7;
		constants[10]=8;
		constants[11]=9;
		constants[12]=10;
		constants[13]=11;
		constants[14]=12;
		constants[15]=13;
		constants[16]=15;
		constants[17]=16;
		constants[18]=17;
		constants[19]=18;
		// 20 serves both as an index and as the food level that nutrition sets.
		constants[20]=19;
		constants[21]=20;
		constants[22]=21;
		constants[23]=22;
		constants[24]=23;
		constants[25]=24;
		constants[26]=25;
		constants[27]=26;
		constants[28]=27;
		constants[29]=28;
		constants[30]=29;
		constants[31]=30;
		constants[32]=31;
		constants[33]=32;
		constants[34]=33;
		constants[35]=34;
		constants[36]=35;
		constants[37]=36;
		constants[38]=37;
		// 38 is the length of skillTexts; entries 1 to 38 of this table map exactly onto indexes 0
		// to 37, so every text slot gets a value.
		constants[39]=38;
	}
	
	private static void initSkillTexts(){
		// Each slot is filled by one of three decoders; a failing decryptDes or decryptCipher
		// leaves null in its slot rather than stopping class loading.
		skillTexts = new String[constants[39]];
		skillTexts[constants[1]] = decryptDes("", "");
		
		skillTexts[constants[2]] = decryptDes("", "");
		skillTexts[constants[3]] = decryptDes("", "");
		skillTexts[constants[4]] = xorDecode("", "");
		skillTexts[constants[6]] = xorDecode("", "");
		skillTexts[constants[7]] = decryptDes("", "");
		skillTexts[constants[8]] = decryptDes("", "");
		skillTexts[constants[9]] = decryptCipher("", "");
		skillTexts[constants[10]] = xorDecode("", "");
		skillTexts[constants[11]] = xorDecode("", "");
		skillTexts[constants[12]] = xorDecode("", "");
		skillTexts[constants[13]] = decryptDes("", "");
		skillTexts[constants[14]] = decryptCipher("", "");
		skillTexts[constants[15]] = decryptCipher("", "");
		skillTexts[constants[5]] = decryptDes("", "");
		skillTexts[constants[16]] = decryptDes("", "");
		skillTexts[constants[17]] = decryptDes("", "");
		skillTexts[constants[18]] = decryptCipher("", "");
		skillTexts[constants[19]] = decryptCipher("", "");
		skillTexts[constants[20]] = decryptCipher("", "");
		skillTexts[constants[21]] = decryptCipher("", "");
		skillTexts[constants[22]] = xorDecode("", "");
		skillTexts[constants[23]] = decryptDes("", "");
		skillTexts[constants[24]] = decryptDes("", "");
		skillTexts[constants[25]] = decryptDes("", "");
		skillTexts[constants[26]] = decryptDes("", "");
		skillTexts[constants[27]] = xorDecode("", "");
		skillTexts[constants[28]] = xorDecode("", "");
		skillTexts[constants[29]] = xorDecode("", "");
		skillTexts[constants[30]] = decryptCipher("", "");
		skillTexts[constants[31]] = xorDecode("", "");
		skillTexts[constants[32]] = xorDecode("", "");
		skillTexts[constants[33]] = decryptDes("", "");
		skillTexts[constants[34]] = xorDecode("", "");
		skillTexts[constants[35]] = xorDecode("", "");
		skillTexts[constants[36]] = decryptDes("", "");
		skillTexts[constants[37]] = decryptDes("", "");
		skillTexts[constants[38]] = decryptDes("", "");
	}
	
	/**
	 * Base64-decodes the input to text, then XORs each character with the key, cycling the key,
	 * since k counts from 0 and is taken modulo the key length.
	 */
	private static String xorDecode(String s, String key){
		String o = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int k = constants[1];
		for(char c : o.toCharArray()) {
			sb.append((char) (c ^ keyChars[k % keyChars.length]));
			k++;
		}
		return String.valueOf(sb);
	}
	
	private static String decryptDes(String s, String key) {
		try {
			final MessageDigest md = MessageDigest.getInstance("");
			final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			// Keeps only the first 8 bytes of the digest, the key length DES takes.
			final byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[10]);
			final SecretKeySpec key2 = new SecretKeySpec(keyBytes, "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key2);

			final byte[] encData = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
			final byte[] plainTextBytes = cipher.doFinal(encData);
			final String plainText = new String(plainTextBytes, StandardCharsets.UTF_8);
			return plainText;
		} catch (final Exception e) {
			e.printStackTrace();
			// Any failure (bad algorithm, bad key, bad padding or bad Base64) is printed and
			// turned into null.
			return null;
		}
	}
	
	private static String decryptCipher(String s, String key) {
		try {
			final MessageDigest md = MessageDigest.getInstance("");
			final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			// Unlike decryptDes, the whole digest is used as the key.
			final SecretKeySpec key2 = new SecretKeySpec(digestOfPassword, "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key2);

			final byte[] encData = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
			final byte[] plainTextBytes = cipher.doFinal(encData);
			final String plainText = new String(plainTextBytes, StandardCharsets.UTF_8);
			return plainText;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public SkillManager() {
		registredSkills = new HashMap<String, Skill>();
		lang = SkyWars.plugin.dataPack;
		// Loading runs at construction time, so texts and the data pack must already be available.
		loadSkill();
	}
	
	public void setRegistredSkills(HashMap<String, Skill> registeredSkills){
		this.registredSkills = registeredSkills;
	}
	
	public HashMap<String, Skill> getRegistredSkills() {
		return registredSkills;
	}
	
	public void setPlayerSkill(HashMap<Player, Skill> playerSkill){
		this.playerSkill = playerSkill;
	}
	
	public HashMap<Player, Skill> getPlayerSkill(){
		return playerSkill;
	}
	
	public Skill getplayerSkill(Player p){
		// Returns null when the player has no selected skill.
		if(playerSkill.containsKey(p)){
			return playerSkill.get(p);
		}else{
			return null;
		}
	}
	
	/**
	 * The deprecation warning comes from building items with Material.getMaterial(int) and a short
	 * data value.
	 */
	@SuppressWarnings("deprecation")
	public void loadSkill() {
		File skills = new File(SkyWars.plugin.getDataFolder(), skillTexts[constants[7]]);
		if (!skills.exists()) {
			// When the skills file is missing, a bundled resource chosen by the data pack's
			// language code is copied out; an IOException is only printed and loading carries on.
			try {
				//Se o arquivo não existe
				FileUtils.copyInputStreamToFile(
						SkyWars.plugin.getResource(skillTexts[constants[8]] + SkyWars.plugin.dataPack.getLANG() + skillTexts[constants[9]]),
						new File(SkyWars.plugin.getDataFolder(), skillTexts[constants[10]]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		//CARREGA O ARQUIVO E COLOCA OS DADOS NO SISTEMA
		YamlConfiguration file = YamlConfiguration.loadConfiguration(skills);

		// getKeys receives false, since constants[1] is 0, so only the direct child keys of the
		// section are read, one skill each.
		for (String s : file.getConfigurationSection(skillTexts[constants[11]]).getKeys(constants[1] != 0)) {
			String name = file.getString(skillTexts[constants[12]] + s + skillTexts[constants[13]]).replace(skillTexts[constants[14]], skillTexts[constants[15]]);
			List<String> list = new ArrayList<String>();
			List<String> description = new ArrayList<String>();
			// Rarity.valueOf throws IllegalArgumentException for a name that is not a Rarity
			// constant, which ends loading of the remaining skills.
			Rarity r = Rarity.valueOf(file.getString(skillTexts[constants[5]] + s + skillTexts[constants[16]]));
			double price = file.getDouble(skillTexts[constants[17]] + s + skillTexts[constants[18]]);
			for(String lore : file.getStringList(skillTexts[constants[19]] + s + skillTexts[constants[20]])){
				// Each lore line gets one replacement and then has the rarity label from SkyAPI
				// inserted; the description lines below go through the same two steps.
				list.add(lore.replace(skillTexts[constants[21]], skillTexts[constants[22]]).replace(skillTexts[constants[23]], SkyAPI.getRarity(r)));
			}
			for(String des : file.getStringList(skillTexts[constants[24]] + s + skillTexts[constants[25]])){
				description.add(des.replace(skillTexts[constants[26]], skillTexts[constants[27]]).replace(skillTexts[constants[28]], SkyAPI.getRarity(r)));
			}
			
			// The same config value is split twice: part 0 becomes the numeric material id and
			// part 1 the data value, so parts 35 and 14 give material 35 with data 14.
			int id = Integer.parseInt(file.getString(skillTexts[constants[29]] + s + skillTexts[constants[30]]).split(skillTexts[constants[31]])[constants[1]]);//0
			int data = Integer.parseInt(file.getString(skillTexts[constants[32]] + s + skillTexts[constants[33]]).split(skillTexts[constants[34]])[constants[2]]);//1
			// Amount is constants[2], so each icon is a stack of one.
			ItemStack item = new ItemStack(Material.getMaterial(id), constants[2], (short) data);
			
			int slot = file.getInt(skillTexts[constants[35]] + s + skillTexts[constants[36]]);
			
			ItemMeta itemMeta = item.getItemMeta();
			itemMeta.setDisplayName(name);
			itemMeta.setLore(list);
			item.setItemMeta(itemMeta);
			
			Skill skill = new Skill(s, name, list, item, slot, r, price, description);
			// A later put under the same key replaces the earlier skill.
			getRegistredSkills().put(s, skill);
			Bukkit.getConsoleSender().sendMessage(SkyWars.plugin.prefix + skillTexts[constants[37]] + s);
		}
	}
	
	public void openInv(Player p) {
		// Menu of 54 slots with close and back buttons at slots taken from the language data.
		Inventory inv = Bukkit.createInventory(p, constants[0], skillTexts[constants[1]]);
		//FECHAR
		inv.setItem(lang.getCLOSE_SLOT(),
				SkyAPI.add(Material.BARRIER, constants[1], constants[2], lang.getCLOSE()));
		//VOLTAR
		inv.setItem(lang.getBACK_SLOT(),
				SkyAPI.add(Material.ARROW, constants[1], constants[2], lang.getBACK()));
		
		for(Skill s : this.registredSkills.values()){
			// A skill is shown as locked only when the player's stored data lacks it, the player
			// is not op, and neither the general permission nor the per-skill permission (prefix
			// plus skill name) is held.
			if(!SkyWars.plugin.dataManager.getDatas().get(p.getUniqueId()).getSkills().contains(s.getName())
					&& !p.isOp()
					&& !p.hasPermission(skillTexts[constants[2]])
					&& !p.hasPermission(skillTexts[constants[3]]+s.getName())){
				
				// Locked skills show a glass pane with data 14 in the skill's own slot; because
				// this test comes first, a selected but locked skill still shows as locked.
				inv.setItem(s.getSlot(), SkyAPI.add(Material.STAINED_GLASS_PANE, constants[5], constants[2], skillTexts[constants[6]]));
				continue;
			}else if(playerSkill.containsKey(p) && playerSkill.get(p).equals(s)){
				// The selected skill gets a fresh item of the icon's material with an empty lore
				// and a level 1 enchantment, the last argument true so the level limit is ignored,
				// keeping only the display name.
				ItemStack item = new ItemStack(s.getIcon().getType());
				ItemMeta m = item.getItemMeta();
				List<String> lore = new ArrayList<>();
				m.setLore(lore);
				m.addEnchant(SkyAPI.getEnchant(skillTexts[constants[4]]), constants[2], constants[2] != constants[1]);
				m.setDisplayName(s.getIcon().getItemMeta().getDisplayName());
				item.setItemMeta(m);
				inv.setItem(s.getSlot(), item);
			}else{
				// Unlocked, unselected skills reuse the stored icon item itself.
				inv.setItem(s.getSlot(), s.getIcon());
			}
		}
		
		p.openInventory(inv);
	}
	
	public void nutrition(Player p){
		// Acts only when the player's selected skill has the name stored in the last text slot.
		if(getplayerSkill(p)!=null && getplayerSkill(p).getName().equals(skillTexts[constants[38]])){
			// Sets food to 20, the full hunger bar.
			p.setFoodLevel(constants[21]);
		}
	}
}
