package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.SkyWars;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

    /**
     * Holds the menu texts, lore lists, slot numbers and menu items read from the plugin's YAML
     * files. Every config key, file path and replacement text is looked up in the static table
     * stringConstants, with the index itself taken from intConstants.
     */
    public class Language {

        private String HIDE;
        private List<String> STORE_SKILL_LORE;
        private int PROFILE_SKILL_SLOT;
        private String SKILLS_STORE_TITLE;
        private String NORMAL_MODE;
        /**
         * Shared by every instance. An entry here can serve both as a string index and as a plain
         * number, as in Store(), so changing one entry can affect several places.
         */
        private static int[] intConstants;
        private String DISCONECTED;
        private int BACK_SLOT;
        private static String[] stringConstants;
        private String KIT_STORE;
        private String SUBTITLE_START;
        private String STORE_TITLE;
        private ItemStack STORE_SKILL_ITEM;
        private String PROFILE_SKILLS;
        private String QUIT;

        /**
         * Reads the game-menu file and fills the mode titles, lores, slot numbers and category
         * items. Unlike Store(), the lore lines only get the single replace() and are not run
         * through convertLore.
         */
        public void loadGameMenu() {
            File f = new File(String.valueOf(new StringBuilder().append(SkyWars.plugin.getDataFolder()).append(Language.stringConstants[Language.intConstants[247]])), Language.stringConstants[Language.intConstants[248]]);
            // Copies the language's bundled resource into the data folder
            if (isTrue(f.exists() ? 1 : 0)) {
                try {
                    FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(String.valueOf(new StringBuilder().append(Language.stringConstants[Language.intConstants[249]]).append(this.getLANG()).append(Language.stringConstants[Language.intConstants[250]]))), new File(String.valueOf(new StringBuilder().append(SkyWars.plugin.getDataFolder()).append(Language.stringConstants[Language.intConstants[251]]))));
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If the file is absent, Bukkit's loader returns an empty configuration rather than
            // throwing. Every getString then yields null, and the first replace() call throws
            // NullPointerException.
            final YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
            // Each text is passed through one replace() whose search and replacement strings are
            // the next two table entries. For example, key 252 is read, then 253 is replaced by
            // 254.
            this.setCLOSE(c.getString(Language.stringConstants[Language.intConstants[252]]).replace(Language.stringConstants[Language.intConstants[253]], Language.stringConstants[Language.intConstants[254]]));
            this.setBACK(c.getString(Language.stringConstants[Language.intConstants[255]]).replace(Language.stringConstants[Language.intConstants[256]], Language.stringConstants[Language.intConstants[257]]));
            this.setINSANE_MODE(c.getString(Language.stringConstants[Language.intConstants[258]]).replace(Language.stringConstants[Language.intConstants[259]], Language.stringConstants[Language.intConstants[260]]));
            // Lore for the insane entry. l2 below is the ranked lore and l4 the normal lore. The
            // pairing is fixed by the setters further down, not by the variable names.
            final List<String> l = new ArrayList<String>();
            // A missing key gives an empty list, so the item is built with no lore lines.
            final Iterator<String> iterator = c.getStringList(Language.stringConstants[Language.intConstants[261]]).iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                final String string = iterator.next();
                l.add(string.replace(Language.stringConstants[Language.intConstants[262]], Language.stringConstants[Language.intConstants[263]]));
                "".length();
                "".length();
                if (((0x50 ^ 3) & ~(0x7b ^ 0x28)) != 0) {
                    return;
                }
            }
            final List<String> l2 = new ArrayList<String>();
            final Iterator<String> iterator2 = c.getStringList(Language.stringConstants[Language.intConstants[264]]).iterator();
            while (isNonZero(iterator2.hasNext() ? 1 : 0)) {
                final String string2 = iterator2.next();
                l2.add(string2.replace(Language.stringConstants[Language.intConstants[265]], Language.stringConstants[Language.intConstants[266]]));
                "".length();
                "".length();
                if ((0x19 ^ 0x3b ^ (0xbc ^ 0x9a)) <= "  ".length()) {
                    return;
                }
            }
            final List<String> l4 = new ArrayList<String>();
            final Iterator<String> iterator3 = c.getStringList(Language.stringConstants[Language.intConstants[267]]).iterator();
            while (isNonZero(iterator3.hasNext() ? 1 : 0)) {
                final String string3 = iterator3.next();
                l4.add(string3.replace(Language.stringConstants[Language.intConstants[268]], Language.stringConstants[Language.intConstants[269]]));
                "".length();
                "".length();
                if (((0xa3 ^ 0xb5 ^ (0xee ^ 0xac)) & (203 + 71 - 155 + 85 ^ 117 + 74 - 95 + 56 ^ -" ".length()))
                        > ((80 + 9 - -60 + 22 ^ 47 + 79 - 94 + 126) & (0xca ^ 0xc3 ^ (0x16 ^ 0x2a) ^ -" ".length()))) {
                    return;
                }
            }
            // The lore setters must run before the item builders below, because getItemStack reads
            // them back through the getters.
            this.setINSANE_MODE_LORE(l);
            this.setNORMAL_MODE_LORE(l4);
            this.setRANKED_MODE_LORE(l2);
            this.setNORMAL_MODE(c.getString(Language.stringConstants[Language.intConstants[270]]).replace(Language.stringConstants[Language.intConstants[271]], Language.stringConstants[Language.intConstants[272]]));
            this.setRANKED(c.getString(Language.stringConstants[Language.intConstants[273]]).replace(Language.stringConstants[Language.intConstants[274]], Language.stringConstants[Language.intConstants[275]]));
            this.setGAME_TITLE(c.getString(Language.stringConstants[Language.intConstants[276]]).replace(Language.stringConstants[Language.intConstants[277]], Language.stringConstants[Language.intConstants[278]]));
            this.setINSANE_TITLE(c.getString(Language.stringConstants[Language.intConstants[279]]).replace(Language.stringConstants[Language.intConstants[280]], Language.stringConstants[Language.intConstants[281]]));
            this.setNORMAL_TITLE(c.getString(Language.stringConstants[Language.intConstants[282]]).replace(Language.stringConstants[Language.intConstants[283]], Language.stringConstants[Language.intConstants[284]]));
            this.setINSANE_SOLO(c.getString(Language.stringConstants[Language.intConstants[285]]).replace(Language.stringConstants[Language.intConstants[286]], Language.stringConstants[Language.intConstants[287]]));
            this.setINSANE_TEAM(c.getString(Language.stringConstants[Language.intConstants[288]]).replace(Language.stringConstants[Language.intConstants[289]], Language.stringConstants[Language.intConstants[290]]));
            this.setINSANE_MEGA(c.getString(Language.stringConstants[Language.intConstants[291]]).replace(Language.stringConstants[Language.intConstants[292]], Language.stringConstants[Language.intConstants[293]]));
            this.setNORMAL_SOLO(c.getString(Language.stringConstants[Language.intConstants[294]]).replace(Language.stringConstants[Language.intConstants[295]], Language.stringConstants[Language.intConstants[296]]));
            this.setNORMAL_TEAM(c.getString(Language.stringConstants[Language.intConstants[297]]).replace(Language.stringConstants[Language.intConstants[298]], Language.stringConstants[Language.intConstants[299]]));
            this.setNORMAL_SOLO(c.getString(Language.stringConstants[Language.intConstants[300]]).replace(Language.stringConstants[Language.intConstants[301]], Language.stringConstants[Language.intConstants[302]]));
            // A missing slot key yields 0 from getInt, which is then stored as a valid slot
            // number.
            this.setINSANE_SOLO_SLOT(c.getInt(Language.stringConstants[Language.intConstants[303]]));
            this.setINSANE_TEAM_SLOT(c.getInt(Language.stringConstants[Language.intConstants[304]]));
            this.setINSANE_MEGA_SLOT(c.getInt(Language.stringConstants[Language.intConstants[305]]));
            this.setINSANE_SOLO_SLOT(c.getInt(Language.stringConstants[Language.intConstants[306]]));
            this.setINSANE_TEAM_SLOT(c.getInt(Language.stringConstants[Language.intConstants[307]]));
            this.setINSANE_MEGA_SLOT(c.getInt(Language.stringConstants[Language.intConstants[308]]));
            this.setCLOSE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[309]]));
            this.setBACK_SLOT(c.getInt(Language.stringConstants[Language.intConstants[310]]));
            this.setINSANE_MODE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[311]]));
            this.setNORMAL_MODE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[312]]));
            this.setRANKED_SLOT(c.getInt(Language.stringConstants[Language.intConstants[313]]));
            // The item is built from the material name at key 314, the title set on line 53 and
            // the lore set on line 88. The lines it depends on must stay ahead of this one.
            this.setINSANE_CAT_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[314]]), this.getINSANE_MODE(), this.getINSANE_MODE_LORE()));
            this.setNORMAL_CAT_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[315]]), this.getNORMAL_MODE(), this.getNORMAL_MODE_LORE()));
            this.setRANKED_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[316]]), this.getRANKED(), this.getRANKED_MODE_LORE()));
            // Writes one console line per step, prefixed with the plugin prefix and followed by
            // the counter. The counter runs from intConstants[0] up to, but not including,
            // intConstants[15].
            int nI = Language.intConstants[0];
            while (isLessThan(nI, Language.intConstants[15])) {
                Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(SkyWars.plugin.prefix).append(Language.stringConstants[Language.intConstants[317]]).append(nI)));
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

        /**
         * Holds 0 until loadGameMenu() has run, and also when the slot key is missing.
         */
        public int getBACK_SLOT() {
            return this.BACK_SLOT;
        }

        /**
         * Reads the store file and fills the store titles, lores, slots and items in the same
         * order as loadGameMenu(): texts first, then lores, then slots, then the items built from
         * them.
         */
        public void Store() {
            // intConstants[15] is used here as a string index, while loadGameMenu() uses it as a
            // loop bound. intConstants[16] is used here both as the file-name index and as the
            // bound of the loop below.
            File f = new File(String.valueOf(new StringBuilder().append(SkyWars.plugin.getDataFolder()).append(Language.stringConstants[Language.intConstants[15]])), Language.stringConstants[Language.intConstants[16]]);
            // Copies the language's bundled resource into the data folder
            if (isTrue(f.exists() ? 1 : 0)) {
                try {
                    FileUtils.copyInputStreamToFile(SkyWars.plugin.getResource(String.valueOf(new StringBuilder().append(Language.stringConstants[Language.intConstants[17]]).append(this.getLANG()).append(Language.stringConstants[Language.intConstants[18]]))), new File(String.valueOf(new StringBuilder().append(SkyWars.plugin.getDataFolder()).append(Language.stringConstants[Language.intConstants[19]]))));
                    "".length();
                    if (((0xe ^ 0x7f ^ (0xa1 ^ 0xb1)) & (0xf ^ 0x10 ^ (0xc6 ^ 0xb8) ^ -" ".length())) >= "   ".length()) {
                        return;
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            final YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
            this.setSTORE_TITLE(c.getString(Language.stringConstants[Language.intConstants[20]]).replace(Language.stringConstants[Language.intConstants[21]], Language.stringConstants[Language.intConstants[22]]));
            this.setSKILLS_STORE_TITLE(c.getString(Language.stringConstants[Language.intConstants[23]]).replace(Language.stringConstants[Language.intConstants[24]], Language.stringConstants[Language.intConstants[25]]));
            this.setKIT_STORE_TITLE(c.getString(Language.stringConstants[Language.intConstants[26]]).replace(Language.stringConstants[Language.intConstants[27]], Language.stringConstants[Language.intConstants[28]]));
            this.setSCREEM_STORE_TITLE(c.getString(Language.stringConstants[Language.intConstants[29]]).replace(Language.stringConstants[Language.intConstants[30]], Language.stringConstants[Language.intConstants[31]]));
            this.setSTORE_CAGE_TITLE(c.getString(Language.stringConstants[Language.intConstants[32]]).replace(Language.stringConstants[Language.intConstants[33]], Language.stringConstants[Language.intConstants[34]]));
            this.setSTORE_CAGE(c.getString(Language.stringConstants[Language.intConstants[35]]).replace(Language.stringConstants[Language.intConstants[36]], Language.stringConstants[Language.intConstants[37]]));
            this.setSKILL_STORE(c.getString(Language.stringConstants[Language.intConstants[38]]).replace(Language.stringConstants[Language.intConstants[39]], Language.stringConstants[Language.intConstants[40]]));
            this.setKIT_STORE(c.getString(Language.stringConstants[Language.intConstants[41]]).replace(Language.stringConstants[Language.intConstants[42]], Language.stringConstants[Language.intConstants[43]]));
            this.setSCREEM_STORE(c.getString(Language.stringConstants[Language.intConstants[44]]).replace(Language.stringConstants[Language.intConstants[45]], Language.stringConstants[Language.intConstants[46]]));
            // The raw lists go through convertLore before they are stored. An absent key therefore
            // reaches convertLore as an empty list, not as null.
            this.setSTORE_KIT_LORE(this.convertLore(c.getStringList(Language.stringConstants[Language.intConstants[47]])));
            this.setSTORE_SKILL_LORE(this.convertLore(c.getStringList(Language.stringConstants[Language.intConstants[48]])));
            this.setSTORE_SCREEM_LORE(this.convertLore(c.getStringList(Language.stringConstants[Language.intConstants[49]])));
            this.setSTORE_CAGE_LROE(this.convertLore(c.getStringList(Language.stringConstants[Language.intConstants[50]])));
            this.setSTORE_CAGE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[51]]));
            this.setSKILL_STORE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[52]]));
            this.setKIT_STORE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[53]]));
            this.setSCREEM_STORE_SLOT(c.getInt(Language.stringConstants[Language.intConstants[54]]));
            // This call depends on KIT_STORE from line 166 and the lore from line 168. Moving it
            // above those lines would build the item with null name and lore.
            this.setSTORE_KIT_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[55]]), this.getKIT_STORE(), this.getSTORE_KIT_LORE()));
            this.setSTORE_SKILL_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[56]]), this.getSKILL_STORE(), this.getSTORE_SKILL_LORE()));
            this.setSTORE_CAGE_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[57]]), this.getSTORE_CAGE(), this.getSTORE_CAGE_LROE()));
            this.setSTORE_SCREEM_ITEM(this.getItemStack(c.getString(Language.stringConstants[Language.intConstants[58]]), this.getSCREEM_STORE(), this.getSTORE_SCREEM_LORE()));
            // The count of console lines depends on the table value at intConstants[16], which is
            // the same entry used for the file name above.
            int nI = Language.intConstants[0];
            while (isLessThan(nI, Language.intConstants[16])) {
                Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(SkyWars.plugin.prefix).append(Language.stringConstants[Language.intConstants[59]]).append(nI)));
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

        /**
         * Returns the held list itself, not a copy, so a caller that changes it changes what later
         * callers see.
         */
        public List<String> getSTORE_SKILL_LORE() {
            return this.STORE_SKILL_LORE;
        }

        /**
         * Stays null until Store() has built the item.
         */
        public ItemStack getSTORE_SKILL_ITEM() {
            return this.STORE_SKILL_ITEM;
        }

    }
