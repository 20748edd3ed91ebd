/*
 * Builds items from string lists in baus.yml and fills chest inventories with them. Bau, Feast and
 * BauRefill each reload the file and turn every entry under "Baus.<name>" into an ItemStack with a
 * name, material id, amount, data value and up to four enchantments. After parsing they clear the
 * inventory. Bau then puts every item in its own random slot, Feast puts one random item in, and
 * BauRefill makes four random draws. The add, adds and setPot methods are small factories for
 * single items and do not use the file.
 */
package br.com.mivevik.eSkyWars.Storage;

import br.com.mivevik.eSkyWars.Api.Mine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Items
{
	/**
	 * A relative path, resolved against the server's working directory. The fill methods reload it
	 * on every call, so edits to the file apply to the next fill.
	 */
	public static File arquivo = new File("plugins/eSkyWars/baus.yml");
	
	@SuppressWarnings("deprecation")
	public static void Bau(String baus, Inventory inv){
	    // A missing file or missing key yields an empty string list, so the loop adds nothing and
	    // the inventory is only cleared.
	    YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		 List<ItemStack> items1 = new ArrayList<ItemStack>();
		for (String items : config.getStringList("Baus." + baus))
		{
			
			// Fields 0 to 4 are parsed without a guard. A short entry or a non-numeric field
			// throws out of the method before inv.clear runs, so the chest keeps its old contents.
			String name = items.split(":")[0];
			String material = items.split(":")[1];
			Integer matid = Integer.parseInt(material);
			String quantidade = items.split(":")[2];
			String data = items.split(":")[3];
			String encid = items.split(":")[4];
			int idenc = Integer.parseInt(encid);
			// The data field is cast to short to become the item's damage or data value.
			ItemStack itm = new ItemStack(Material.getMaterial(matid), Integer.parseInt(quantidade), (short) Integer.parseInt(data));
			ItemMeta mitm = itm.getItemMeta();
			// Replacing "&" with "§" lets the config write colour codes in a form that is easy to
			// type.
			mitm.setDisplayName(name.replace("&", "§"));
			// The count in field 4 decides how many enchant pairs are read. Only 1 to 4 read any,
			// so 0 or 5 and above adds none. addEnchant with true skips the level limit, so the
			// configured levels apply as written.
			if(idenc == 1){
				// Each pair has its own try, so a bad enchant name or level is printed and the
				// remaining pairs are still applied.
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 2){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 3){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 4){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname4 = items.split(":")[11];
			Integer enchantlvl4 = Integer.valueOf(items.split(":")[12]);
			mitm.addEnchant(Mine.getEnchant(enchantname4), enchantlvl4, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			// The meta is written back only after all enchantments are added, because changes to
			// mitm do not reach the stack until setItemMeta.
			itm.setItemMeta(mitm);
			items1.add(itm);
		}
		
		// Everything already in the chest is removed before the new items are placed.
		inv.clear();
		Random random = new Random();
		// chosen marks slots that are taken, and the do-while draws again until it finds a free
		// one, so no two items share a slot. The list may hold at most as many entries as the
		// inventory has slots: with 27 slots and 28 entries, the last search never ends.
		boolean[] chosen = new boolean[inv.getSize()];
        for (int i = 0; i < items1.size(); i++) {
			int slot;
			do {
				slot = random.nextInt(inv.getSize());
			} while (chosen[slot]);
			chosen[slot] = true;
			inv.setItem(slot, items1.get(i));
		}
	}
	@SuppressWarnings("deprecation")
	public static void Feast(String baus, Inventory inv){
	    YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		 List<ItemStack> itemList = new ArrayList<ItemStack>();
		for (String items : config.getStringList("Baus." + baus))
		{
			String name = items.split(":")[0];
			String material = items.split(":")[1];
			Integer matid = Integer.parseInt(material);
			String quantidade = items.split(":")[2];
			String data = items.split(":")[3];
			String encid = items.split(":")[4];
			int idenc = Integer.parseInt(encid);
			ItemStack itm = new ItemStack(Material.getMaterial(matid), Integer.parseInt(quantidade), (short) Integer.parseInt(data));
			ItemMeta mitm = itm.getItemMeta();
			mitm.setDisplayName(name.replace("&", "§"));
			if(idenc == 1){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 2){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 3){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 4){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname4 = items.split(":")[11];
			Integer enchantlvl4 = Integer.valueOf(items.split(":")[12]);
			mitm.addEnchant(Mine.getEnchant(enchantname4), enchantlvl4, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			itm.setItemMeta(mitm);
			itemList.add(itm);
		}
		inv.clear();
		Random random = new Random();
		// nextInt needs a positive bound, so an empty entry list throws here after the chest has
		// already been cleared.
		int item = random.nextInt(itemList.size());
		// The inventory was cleared just above, so this check passes and the item goes into one
		// random slot.
		if (!inv.contains(item)) {
			inv.setItem(random.nextInt(inv.getSize()), itemList.get(item));
		}
	}
	/**
	 * Parses entries exactly as Bau does, then makes four draws of a random item into a random
	 * slot. Two draws may pick the same slot, and the later one overwrites the earlier, so the
	 * chest can end with fewer than four stacks. The same item can also be drawn more than once.
	 */
	public static void BauRefill(String baus, Inventory inv){
	    YamlConfiguration config = YamlConfiguration.loadConfiguration(arquivo);
		 List<ItemStack> itemList = new ArrayList<ItemStack>();
		for (String items : config.getStringList("Baus." + baus))
		{
			String name = items.split(":")[0];
			String material = items.split(":")[1];
			Integer matid = Integer.parseInt(material);
			String quantidade = items.split(":")[2];
			String data = items.split(":")[3];
			String encid = items.split(":")[4];
			int idenc = Integer.parseInt(encid);
			ItemStack itm = new ItemStack(Material.getMaterial(matid), Integer.parseInt(quantidade), (short) Integer.parseInt(data));
			ItemMeta mitm = itm.getItemMeta();
			mitm.setDisplayName(name.replace("&", "§"));
			if(idenc == 1){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 2){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 3){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			if(idenc == 4){
				try {
			String enchantname1 = items.split(":")[5];
			Integer enchantlvl1 = Integer.valueOf(items.split(":")[6]);
			mitm.addEnchant(Mine.getEnchant(enchantname1), enchantlvl1, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname2 = items.split(":")[7];
			Integer enchantlvl2 = Integer.valueOf(items.split(":")[8]);
			mitm.addEnchant(Mine.getEnchant(enchantname2), enchantlvl2, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname3 = items.split(":")[9];
			Integer enchantlvl3 = Integer.valueOf(items.split(":")[10]);
			mitm.addEnchant(Mine.getEnchant(enchantname3), enchantlvl3, true);
				} catch(Exception e){ e.printStackTrace(); }
				try {
			String enchantname4 = items.split(":")[11];
			Integer enchantlvl4 = Integer.valueOf(items.split(":")[12]);
			mitm.addEnchant(Mine.getEnchant(enchantname4), enchantlvl4, true);
				} catch(Exception e){ e.printStackTrace(); }
			}
			itm.setItemMeta(mitm);
			itemList.add(itm);
		}
		// As in Feast, an empty entry list makes the first nextInt throw once the chest is already
		// empty.
		inv.clear();
		Random random = new Random();
		int item = random.nextInt(itemList.size());
		if (!inv.contains(item)) {
			inv.setItem(random.nextInt(inv.getSize()), itemList.get(item));
		}
		Random random4 = new Random();
		int item4 = random.nextInt(itemList.size());
		if (!inv.contains(item4)) {
			inv.setItem(random4.nextInt(inv.getSize()), itemList.get(item4));
		}
		Random random2 = new Random();
		int item2 = random2.nextInt(itemList.size());
		if (!inv.contains(item)) {
			inv.setItem(random2.nextInt(inv.getSize()), itemList.get(item2));
		}
		Random random3 = new Random();
		int item3 = random3.nextInt(itemList.size());
		if (!inv.contains(item3)) {
			inv.setItem(random3.nextInt(inv.getSize()), itemList.get(item3));
		}
	}
	@SuppressWarnings("deprecation")
	public static ItemStack add(Material mat)
	  {
	    return new ItemStack(mat);

	  }
	
	  @SuppressWarnings("deprecation")
	public static ItemStack add(Material mat, int data, String nome,int amount)
	  {
	    ItemStack item = new ItemStack(mat,amount,(short)data);
	    ItemMeta mi =  item.getItemMeta();
	    mi.setDisplayName(nome);
	    item.setItemMeta(mi);
	    return item;
	 
	  }
	  @SuppressWarnings("deprecation")
	public static ItemStack add(Material mat, String nome,int amount)
	  {
	    // Same as the named factory above, but with no data value.
	    ItemStack item = new ItemStack(mat,amount);
	    ItemMeta mi =  item.getItemMeta();
	    mi.setDisplayName(nome);
	    item.setItemMeta(mi);
	    return item;
	 
	  }
	  /**
	   * addEnchantment, unlike addEnchant with true, checks that the enchantment fits the material
	   * and the level is allowed, and throws if it does not. The level here is always 1.
	   */
	  public static ItemStack add(Material mat,int amount, Enchantment enc)
	  {
	    ItemStack item = new ItemStack(mat,amount);
	    ItemMeta mi =  item.getItemMeta();
	    item.setItemMeta(mi);
	    item.addEnchantment(enc, 1);
	    return item;
	 
	  }
	  public static ItemStack add(Material mat, Enchantment enc)
	  {
	    // Same as the version above, with an amount of one.
	    ItemStack item = new ItemStack(mat);
	    ItemMeta mi =  item.getItemMeta();
	    item.setItemMeta(mi);
	    item.addEnchantment(enc, 1);
	    return item;
	 
	  }
	  
	  @SuppressWarnings("deprecation")
	public static ItemStack add(Material mat,int data)
	  {
	    // One item carrying the given data value. Do not confuse it with adds, whose int is the
	    // amount.
	    ItemStack item = new ItemStack(mat, 1, (short)data);
	    ItemMeta mi =  item.getItemMeta();
	    item.setItemMeta(mi);
	    return item;
	 
	  }
	  @SuppressWarnings("deprecation")
	  public static ItemStack adds(Material mat,int quantidade)
	  {
	    // Here the int is the stack amount, not a data value as in add(Material, int).
	    ItemStack item = new ItemStack(mat,quantidade);
	    ItemMeta mi =  item.getItemMeta();
	    item.setItemMeta(mi);
	    return item;
	 
	  }
	  @SuppressWarnings("deprecation")
	  public static ItemStack setPot(PotionEffectType type, int duração, int ampl)
	  {
	    ItemStack item = new ItemStack(Material.POTION, 1);
	    Potion pot = new Potion(1);
	    pot.setSplash(true);
	    PotionMeta meta = (PotionMeta)item.getItemMeta();

	    // true replaces an existing effect of the same type, so calling this with the same type
	    // never stacks two effects.
	    meta.addCustomEffect(new PotionEffect(type, duração, ampl), true);
	    item.setItemMeta(meta);
	    // apply runs after the meta is stored, so the splash setting is written onto the stack
	    // that already carries the custom effect.
	    pot.apply(item);
	    return item;
	 
	  }
}
