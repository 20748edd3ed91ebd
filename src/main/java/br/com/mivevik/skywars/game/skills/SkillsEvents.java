/*
 * Listens for server events and applies skill and arena effects. A block break by a player whose
 * current skill has the decrypted name is cancelled and replaced by manual handling that smelts
 * ore. A player hitting another player during an arena's GAME state may receive a golden apple.
 * Placing a slime block inside an arena moves it one block down. Skills are looked up through the
 * plugin's skill manager, either for a player or by registered name.
 */
package br.com.mivevik.skywars.game.skills;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.Language;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class SkillsEvents implements Listener{

	// Name of the skill that smelts ores when they are broken
	private static final String BREAK_SKILL_NAME = decrypt("0KOm7QmUwqY=", "IeSuv");

	private Language lang = SkyWars.plugin.dataPack;
	
	public Skill getSKill(Player p) {
		return SkyWars.plugin.skillManager.getplayerSkill(p);
	}
	
	/**
	 * Returns null when no skill is registered under this name, because the lookup is a plain map
	 * get.
	 */
	public Skill getSkill(String name) {
		return SkyWars.plugin.skillManager.getRegistredSkills().get(name);
	}
	
	// DES-decrypts a Base64 string with a key derived from the MD5 of the given password
	private static String decrypt(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@EventHandler
	public void event(BlockBreakEvent event) {
		Player p = event.getPlayer();
		if(getSKill(p) != null) {
			Skill s = getSKill(p);
			if(s.getName().equals(BREAK_SKILL_NAME)) {
				// The event is cancelled so the normal drop does not happen, and the block is then
				// cleared by hand below. Ores other than iron and gold, and all other blocks, are
				// removed with no drop at all.
				event.setCancelled(true);
				Location loc = event.getBlock().getLocation();
				if(event.getBlock().getType().equals(Material.IRON_ORE)) {
					loc.getWorld().dropItemNaturally(loc, new ItemStack(Material.IRON_INGOT, 1));
				}
				if(event.getBlock().getType().equals(Material.GOLD_ORE)) {
					loc.getWorld().dropItemNaturally(loc, new ItemStack(Material.GOLD_INGOT, 1));
				}
				event.getBlock().setType(Material.AIR);
			}
		}
	}
	
	@EventHandler
	public void event(EntityDamageByEntityEvent event) {
		if(event.getEntity() instanceof Player) {
			if(event.getDamager() instanceof Player) {
				Player p = (Player) event.getDamager();
				if(SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
					Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(p);
					if(arena.getState() == ArenaState.GAME) {
						if(arena.getPlayers().contains(p)) {
							if(getSKill(p) != null) {
								Skill s = getSKill(p);
								Skill s2 = getSkill(s.getName());
								// Skill does not override equals, so this compares object
								// identity: the player's skill must be the same instance as the
								// one registered under its name. Any registered skill passes this
								// check, not one particular skill.
								if(s.equals(s2)) {
									Random rand = new Random();
									// nextInt(100) yields 0 to 99, so values 0 to 4 succeed: 5 out
									// of 100, a 5% chance per hit.
									int rand2 = rand.nextInt(100);
									if(rand2 < 5) {
										p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
										p.sendMessage(lang.getLUCK_CLOVER());
									}									
								}
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void event(BlockPlaceEvent event) {
		Player p = event.getPlayer();
		// No skill check applies here; any player who is in an arena gets this behaviour.
		if(event.getBlock().getType().equals(Material.SLIME_BLOCK)) {
			if(SkyWars.plugin.arenaManager.getPlayerArena(p) != null) {
				// The block under the placed one becomes slime, whatever it was before, and the
				// placed position is cleared. The effect is that the slime block sits one block
				// lower.
				event.getBlockPlaced().getLocation().getBlock().getRelative(BlockFace.DOWN).setType(Material.SLIME_BLOCK);
				event.getBlockPlaced().setType(Material.AIR);
			}
		}
	}
	
}
