package br.com.mivevik.skywars.game.events;

import br.com.mivevik.skywars.SkyWars;
import br.com.mivevik.skywars.api.TitleAPI;
import br.com.mivevik.skywars.api.nms.SoundsAPI;
import br.com.mivevik.skywars.api.nms.TagAPI;
import br.com.mivevik.skywars.api.player.PlayerData;
import br.com.mivevik.skywars.game.Arena;
import br.com.mivevik.skywars.game.enums.ArenaMode;
import br.com.mivevik.skywars.game.enums.ArenaState;
import br.com.mivevik.skywars.game.enums.ArenaType;
import br.com.mivevik.skywars.game.utils.SkyIsland;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class DamageEvents implements Listener {

    public static HashMap<Player,Player> cache = new HashMap<>();

    @EventHandler
    public void event(EntityDamageEvent e) {
        if(isTrue(e.getEntity() instanceof Player ? 1 : 0)) {
            Player p = (Player) e.getEntity();
            if (isTrue(isLobby(p) ? 1 : 0)) {
                e.setCancelled(ints[0] != 0);
            }else {
                if(isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(p))){
                    Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(p);
                    if(!notSame(arena.getState() , ArenaState.START) ||
                            !notSame(arena.getState() , ArenaState.RESTART) ||
                            same(arena.getState() , ArenaState.WAIT))
                    {
                        e.setCancelled(ints[0] != 0);
                    }else {
                        if (isTrue(arena.getSpectators().contains(p) ? 1 : 0)) {
                            e.setCancelled(ints[0] != 0);
                        }
                    }
                }
            }
        }
    }

    private boolean isLobby(Player p) {
        for (Location location : SkyWars.plugin.arenaManager.getLobbies()) {
            if (isTrue(location.getWorld().equals(p.getWorld()) ? 1 : 0)) {
                return ints[0] != 0;
            }
        }
        return ints[1] != 0;
    }

    @EventHandler
    public void event(EntityDamageByEntityEvent e){
        if(isTrue(e.getEntity() instanceof Player ? 1 : 0)){
            Player p = (Player) e.getEntity();
            if(isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(p))) {
                Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(p);
                if (isTrue(e.getDamager() instanceof Player ? 1 : 0)) {
                    Player dm = (Player) e.getDamager();
                    if (isTrue(arena.getSpectators().contains(dm) ? 1 : 0)) {
                        e.setCancelled(ints[0] != 0);
                        return;
                    }
                    if (same(arena.getState(), ArenaState.GAME)) {
                        addKiller(p, dm);
                        p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
                    }
                }
                if (isTrue(e.getDamager() instanceof Projectile ? 1 : 0)) {
                    Projectile pj = (Projectile) e.getDamager();
                    if (isTrue(pj.getShooter() instanceof Player ? 1 : 0)) {
                        Player dm = (Player) pj.getShooter();
                        dm.playSound(p.getLocation(), SoundsAPI.ORB_PICKUP.bukkitSound(), 1f, 1f);
                        if (isZero(dm.equals(p) ? 1 : 0)) {
                            addKiller(p, dm);
                            dm.sendMessage(SkyWars.plugin.dataPack.getARROW_SHOT().replace(strings[ints[1]], p.getName()).replace(strings[ints[0]], Life(p.getHealth())));
                        }
                        p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
                    }
                }
            }
        }
    }

    private void addKiller(Player p, Player value) {
        cache.put(p,value);
    }

    @EventHandler
    public void event(PlayerDeathEvent e){
        Player p = e.getEntity();
        e.setDeathMessage(null);
        String message = SkyWars.plugin.dataPack.getDEATH_MESSAGE().replace(strings[ints[3]], p.getName());
        Location loc = p.getLocation();
        p.spigot().respawn();
        p.teleport(loc);
        p.playSound(p.getLocation(), SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().get(p).getSound(), 1f, 1f);
        if(isTrue(e.getEntity().getLastDamageCause() instanceof EntityDamageByBlockEvent ? 1 : 0)){
            EntityDamageByBlockEvent d = (EntityDamageByBlockEvent) e.getEntity().getLastDamageCause();
            if(same(d.getCause(), EntityDamageEvent.DamageCause.VOID)){
                e.getDrops().clear();
                if (isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(p))){
                    TagAPI.sendNameTag(p, ChatColor.GRAY + strings[ints[4]], strings[ints[5]], strings[ints[6]]);
                    p.setPlayerListName(ChatColor.GRAY + p.getName());
                    p.teleport(SkyWars.plugin.arenaManager.getPlayerArena(p).getSpecsLobby());
                    message = SkyWars.plugin.dataPack.getVOID().replace(strings[ints[7]], p.getName());
                }
            }
        }
        if(isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(p))){
            Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(p);
            die(p,arena);
            if(isTrue(cache.containsKey(p) ? 1 : 0)){
                Player killer = cache.get(p);
                killer.playSound(p.getLocation(), SkyWars.plugin.deathScreemsManager.getDeathScreams().getPlayerScreems().get(killer).getSound(), 1f, 1f);
                message = SkyWars.plugin.dataPack.getKILLED_BY().replace(strings[ints[8]], p.getName()).replace(strings[ints[9]], killer.getName());
                SkyWars.plugin.skillManager.nutrition(killer);
                PlayerData data = SkyWars.plugin.dataManager.getDatas().get(killer.getUniqueId());
                data.addCoin(1.2d);
                if(same(arena.getArenaType(), ArenaType.SOLO))data.addSoloKill(ints[0]);
                if(same(arena.getMode(), ArenaMode.Ranked))data.addRankPoints(ints[0]);
                for(SkyIsland island : arena.getArenaIsland()){
                    if(isTrue(island.getPlayers().contains(killer) ? 1 : 0)){
                        int i = island.getPlayerKills().get(killer);
                        i += ints[0];
                        island.getPlayerKills().put(killer,i);
                    }
                }
                cache.remove(p);
            }else {
                message = SkyWars.plugin.dataPack.getDEATH_MESSAGE().replace(strings[ints[10]], p.getName());
            }
            TitleAPI.sendTitle(p, ints[1], ints[11], ints[1], SkyWars.plugin.dataPack.getDIE_TITLE(), strings[ints[12]]);
        }
        for (Player player : p.getWorld().getPlayers()) {
            player.sendMessage(message);
        }
    }

    private void die(Player p, Arena arena) {
        for(SkyIsland island : arena.getArenaIsland()){
            if(isTrue(island.getPlayers().contains(p) ? 1 : 0)){
                island.getPlayers().remove(p);
            }
        }
        TagAPI.sendNameTag(p, ChatColor.GRAY + strings[ints[13]], strings[ints[14]], strings[ints[15]]);
        p.setPlayerListName(ChatColor.GRAY + p.getName());
        arena.getPlayers().remove(p);
        arena.getSpectators().add(p);
        p.setGameMode(GameMode.ADVENTURE);
        p.setAllowFlight(ints[0] != 0);
        p.setFlying(ints[0] != 0);
        for(Player player : arena.getSpectators()){
            player.hidePlayer(p);
            p.hidePlayer(player);
        }
        for(Player player : arena.getPlayers()){
            player.hidePlayer(p);
            p.showPlayer(player);
        }
    }

    @EventHandler
    public void event(PlayerPickupItemEvent e){
        Player p = e.getPlayer();
        if(isNotNull(SkyWars.plugin.arenaManager.getPlayerArena(p))){
            Arena arena = SkyWars.plugin.arenaManager.getPlayerArena(p);
            if(!notSame(arena.getState(), ArenaState.WAIT)||isTrue(arena.getSpectators().contains(p) ? 1 : 0)){
                e.setCancelled(ints[0] != 0);
            }
        }
    }

    public static String Life(double health) {
        return (int) health + strings[ints[2]];
    }

    private static String[] strings;
    private static int[] ints;

    static {
        initInts();
        initStrings();
    }

    // Decodes the string constants used by this listener
    private static void initStrings() {
        strings = new String[ints[16]];
        strings[ints[1]] = decryptDes("", "");
        strings[ints[0]] = decryptXor("", "");
        strings[ints[2]] = decryptAes("", "");
        strings[ints[3]] = decryptDes("", "");
        strings[ints[4]] = decryptAes("", "");
        strings[ints[5]] = decryptDes("", "");
        strings[ints[6]] = decryptAes("", "");
        strings[ints[7]] = decryptAes("", "");
        strings[ints[8]] = decryptAes("", "");
        strings[ints[9]] = decryptAes("", "");
        strings[ints[10]] = decryptAes("", "");
        strings[ints[12]] = decryptDes("", "");
        strings[ints[13]] = decryptDes("", "");
        strings[ints[14]] = decryptXor("", "");
        strings[ints[15]] = decryptDes("", "");
    }

    // Table of numeric constants used throughout the class
    private static void initInts() {
        ints = new int[17];
        ints[0] = '\u0001';
        ints[1] = 0;
        ints[2] = '\u0002';
        ints[3] = '\u0003';
        ints[4] = '\u0004';
        ints[5] = '\u0005';
        ints[6] = '\u0006';
        ints[7] = '\u0007';
        ints[8] = '\b';
        ints[9] = '\t';
        ints[10] = '\n';
        ints[11] = 60;
        ints[12] = '\u000b';
        ints[13] = '\f';
        ints[14] = '\r';
        ints[15] = '\u000e';
        ints[16] = '\u000f';
    }

    private static boolean isLessThan(int leftOperand, int rightOperand) {
        return leftOperand < rightOperand;
    }

    private static boolean isTrue(int operand) {
        return operand != 0;
    }

    private static boolean isZero(int operand) {
        return operand == 0;
    }

    private static boolean isNotNull(Object leftOperand) {
        return leftOperand != null;
    }

    private static boolean same(Object leftOperand, Object rightOperand) {
        return leftOperand == rightOperand;
    }

    private static boolean notSame(Object leftOperand, Object rightOperand) {
        return leftOperand != rightOperand;
    }

    private static String decryptDes(String cipherText, String secretKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            hash = Arrays.copyOf(hash, ints[8]);
            SecretKeySpec keySpec = new SecretKeySpec(hash, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            byte[] decodedText = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher.doFinal(decodedText);
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String cipherText, String secretKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(hash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            byte[] decodedText = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher.doFinal(decodedText);
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String cipherText, String secretKey) {
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder plainText = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = ints[1];
        char[] cipherChars = cipherText.toCharArray();
        for (int i = ints[1], cipherLength = cipherChars.length; isLessThan(i, cipherLength); i++) {
            char cipherChar = cipherChars[i];
            char plainChar = (char) (cipherChar ^ keyChars[keyIndex % keyChars.length]);
            plainText.append(plainChar);
            keyIndex++;
        }
        return String.valueOf(plainText);
    }
}
