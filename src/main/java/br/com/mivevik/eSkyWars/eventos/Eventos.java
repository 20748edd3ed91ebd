/*
 * Handles player events for the SkyWars rooms and the lobby. Join, quit and kick hide the default
 * messages and call MoneyApi with the player's UUID. Joining sends the player through getlobby,
 * which resets them and builds their lobby scoreboard. Deaths in a room world are announced to
 * that world, settle kill rewards and turn the victim into a spectator of the room. Building,
 * breaking, damage, dropping and interacting are cancelled for spectators or while a room is
 * waiting or starting, with the room found from the world name "SkyWars/sala-<id>" through
 * Main.minigame.
 */
package br.com.mivevik.eSkyWars.eventos;

import br.com.mivevik.eSkyWars.Api.LobbyApi;
import br.com.mivevik.eSkyWars.Api.Scoreboards;
import br.com.mivevik.eSkyWars.Api.ePermission;
import br.com.mivevik.eSkyWars.Loja.LojaGui;
import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;
import br.com.mivevik.eSkyWars.objects.SkyWarsState;
import br.com.mivevik.eSkyWars.utils.Configs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;

public class Eventos implements Listener {
	@EventHandler
	public void event(final PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		MoneyApi.getMoney(p.getUniqueId());
		
		e.setJoinMessage(null);

		getlobby(p);
		
		ePermission.aoEntrar(p);

	}

	@EventHandler
	public void event(final PlayerQuitEvent e) {

		MoneyApi.save(e.getPlayer().getUniqueId());

		e.setQuitMessage(null);
		
        ePermission.aoSair(e.getPlayer());

	}

	@EventHandler
	public void event(final PlayerKickEvent e) {

		// Nulls both the kick reason and the leave message, so nothing about the kick is shown to
		// the server.
		e.setReason(null);

		e.setLeaveMessage(null);

		MoneyApi.save(e.getPlayer().getUniqueId());

	}

    /**
     * Sends the message to every online player in p's world. Each room has its own world, so death
     * notices reach only that room's players and spectators.
     */
    public static void sendMessage(Player p, String message){
        for(Player player: Bukkit.getOnlinePlayers()){
            if(player.getWorld() == p.getWorld()){
                player.sendMessage(message);
            }
        }
    }
    
    /**
     * Clears the vanilla death message, then handles p once for each room that lists p as player
     * or spectator, choosing a branch by the last damage cause. The room changed, sala, comes from
     * the world id, while membership is checked on the loop's salas. The cause tests are separate
     * ifs, but each checks a different cause or a different k, so at most one runs per matching
     * room. Each branch respawns p at once and moves p from the room's players to its spectators.
     */
    @EventHandler
    public void morrer(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player k = e.getEntity().getKiller();
        
        e.setDeathMessage(null);

        // With no rooms there is nothing to update, and the death message stays hidden.
        if (Main.minigame.getRooms().isEmpty()) return;
        // Only deaths in a room world ("SkyWars/sala-<id>") are handled.
        if (!p.getWorld().getName().startsWith("SkyWars/sala-")) return;
        for (SkyWarsRoom salas : Main.minigame.getRooms()) {
    		
            // Worlds are named "SkyWars/sala-<id>". For example, "SkyWars/sala-3" gives id 3.
            String mapa = p.getWorld().getName().replace("SkyWars/sala-", "");
            int id = Integer.parseInt(mapa);
            
            SkyWarsRoom sala = Main.minigame.getRoomById(id);

        // deaths without a killer (void, fall, ...) have no killer to load
        if (k != null) {
        MoneyApi.getMoney(k.getUniqueId());
        }

        MoneyApi.getMoney(p.getUniqueId());
            
    	if (salas.getPlayers().contains(p) || salas.getSpectators().contains(p)) {
        // Ranged kill by a player: this is the only branch that clears drops and moves coins.
        if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.PROJECTILE && k != null) {
                sendMessage(p, "§7" + p.getName() + "§e foi morto por §7" + k.getName());
                sala.addKill(k, 1);
                e.getDrops().clear();

                // Forcing the respawn first makes the teleport and spectator mode apply to a live
                // player rather than one on the death screen.
                p.spigot().respawn();
                p.teleport(k.getLocation());
                p.setGameMode(GameMode.SPECTATOR);
                sala.getPlayers().remove(p);
                sala.getSpectators().add(p);

                // The rewards are read from Configs.arquivo on every such death, so edits apply
                // without a reload; a missing key reads as 0.0.
                YamlConfiguration config = YamlConfiguration.loadConfiguration(Configs.arquivo);
                double kill = config.getDouble("SkyWars.premio_abates");
                double morte = config.getDouble("SkyWars.morte");
                MoneyApi.addCoin(k.getUniqueId(), kill);

                MoneyApi.removerCoin(p.getUniqueId(), morte);
                }
        if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.VOID) {
                	sendMessage(p, "§7" + p.getName() + "§e morreu no void");
                    e.getDrops().clear();

    				// Only the map spawn's coordinates are taken, paired with the death world, so
    				// the spectator lands at the spawn point of this room's world.
    				Location loc = new Location(p.getWorld(), sala.getMapa().getSpawn().getX(),
    						sala.getMapa().getSpawn().getY(), sala.getMapa().getSpawn().getZ());
    				p.spigot().respawn();
    				p.teleport(loc);
    				p.setGameMode(GameMode.SPECTATOR);
    				sala.getPlayers().remove(p);
    				sala.getSpectators().add(p);
        }
        // Melee kill by a player: it counts as a kill, but drops stay and no coins change hands.
        if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK && k != null) {

            sendMessage(p, "§7" + p.getName() + "§e foi morto por §7" + k.getName());
            p.spigot().respawn();

            sala.addKill(k, 1);
            p.teleport(k.getLocation());
            p.setGameMode(GameMode.SPECTATOR);
            sala.getPlayers().remove(p);
            sala.getSpectators().add(p);
        }
        // A projectile or melee death with no player killer (a mob) counts as dying alone.
        if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.SUICIDE || p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FALL || k == null && (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.PROJECTILE || p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
        	// The death spot is saved before the respawn, which moves the player, so the spectator
        	// reappears where they died.
        	Location loc = p.getLocation();
            p.spigot().respawn();
            p.teleport(loc);
            
            sendMessage(p, "§7" + p.getName() + " §emorreu sozinho");
            p.setGameMode(GameMode.SPECTATOR);
            sala.getPlayers().remove(p);
            sala.getSpectators().add(p);
            }
        if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION || p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {
        	Location loc = p.getLocation();
            p.spigot().respawn();
            p.teleport(loc);
            
            sendMessage(p, "§7" + p.getName() + "§e foi explodido");
            p.setGameMode(GameMode.SPECTATOR);
            sala.getPlayers().remove(p);
            sala.getSpectators().add(p);
        }
    	}
        }
    }
    
	@EventHandler
	public void event(BlockPlaceEvent e) {
		Player p = e.getPlayer();

		for (SkyWarsRoom salas : Main.minigame.getRooms()) {
		if (salas.getPlayers().contains(p)) {
			
            // The world name must end in a numeric id; a name like "world" stays "world" and
            // parseInt throws NumberFormatException.
            String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
            int id = Integer.parseInt(mapanome);
            
            SkyWarsRoom sala = Main.minigame.getRoomById(id);
			
			// No building before the match begins.
			if(sala.getPlayers().contains(p) && (sala.getState() == SkyWarsState.STARTING || sala.getState() == SkyWarsState.WAITING)) {
				e.setCancelled(true);
			}
			if(sala.getSpectators().contains(p)) {
				e.setCancelled(true);
			}
		}
		}
	}
	@EventHandler
	public void event(BlockBreakEvent e) {
		Player p = e.getPlayer();

		// Breaking is cancelled for a spectator of any room, whatever world they are in.
		for (SkyWarsRoom salas : Main.minigame.getRooms()) {
			if (salas.getSpectators().contains(p)) {
				e.setCancelled(true);				
			}
		}
	}
	
	@EventHandler
	public void event(EntityDamageEvent e) {
		
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			
			for(SkyWarsRoom salas : Main.minigame.getRooms()) {
				
			if(salas.getPlayers().contains(p)) {
				String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
	            int id = Integer.parseInt(mapanome);
	            
	            SkyWarsRoom sala = Main.minigame.getRoomById(id);
	            
			if(sala.getSpectators().contains(p)) {
				e.setCancelled(true);
			}	
			// Damage is off during WAITING, STARTING and RESTART, so players can't be hurt before
			// the game or after it ends.
			if(sala.getState() == SkyWarsState.STARTING || sala.getState() == SkyWarsState.WAITING || sala.getState() == SkyWarsState.RESTART) {
				e.setCancelled(true);
				
			}
			}
			}
		}
	}
	
	@EventHandler
	public void event(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
		for(SkyWarsRoom salas : Main.minigame.getRooms()) {
		if(salas.getPlayers().contains(p)) {
			
	          String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
	            int id = Integer.parseInt(mapanome);
	            
	            SkyWarsRoom sala = Main.minigame.getRoomById(id);
			// Items can't be dropped before the match starts.
			if(sala.getState() == SkyWarsState.WAITING || sala.getState() == SkyWarsState.STARTING) {
				e.setCancelled(true);
			}
		}
		}
	}
	
	@EventHandler
	public void event(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		for(SkyWarsRoom salas : Main.minigame.getRooms()) {
		if(salas.getPlayers().contains(p)) {

            String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
            int id = Integer.parseInt(mapanome);
            
            SkyWarsRoom sala = Main.minigame.getRoomById(id);
            
		// Before the match every interaction is cancelled. A right-click in the air while holding
		// a bed leaves the room: the player goes to the lobby and is removed from both room lists.
		if(sala.getPlayers().contains(p) && (sala.getState() == SkyWarsState.STARTING || sala.getState() == SkyWarsState.WAITING)) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() == Material.BED) {
			
			e.setCancelled(true);
			getlobby(p);
			sala.getPlayers().remove(p);
			sala.getSpectators().remove(p);
	} else {

			e.setCancelled(true);
	}
			}
		if(sala.getSpectators().contains(p)) {
			e.setCancelled(true);
		}
		}
		}
		
           // These checks run for every player, in a room or not. The emerald and the skull both
           // open LojaGui, matched by their exact display names, and the skull's name is built
           // from the player's own name.
           if(e.getAction() == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() == Material.EMERALD && "§aLoja §7(Clique direito)".equals(e.getItem().getItemMeta().getDisplayName())) {
	           LojaGui.gui(p);
	           }
           if(e.getAction() == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() == Material.SKULL_ITEM && ("§aSeu perfil: §f" + p.getName()).equals(e.getItem().getItemMeta().getDisplayName())) {
	           LojaGui.gui(p);
	           }


	}
	
	/**
	 * Resets p to a lobby state: empty inventory and armour, no potion effects, zero experience,
	 * survival mode and full food. It then builds a fresh scoreboard, teleports p to the lobby if
	 * one is configured, and gives the lobby hotbar. It is called on join and when a bed is used
	 * to leave a room.
	 */
	public static void getlobby(Player p) {
		p.getInventory().clear();
		for (PotionEffect effect : p.getActivePotionEffects())
	        p.removePotionEffect(effect.getType());
		p.setExp(0);
	    p.getActivePotionEffects().clear();
	    p.getInventory().setArmorContents(null);
	    p.setLevel(0);
	    p.setGameMode(GameMode.SURVIVAL);
        MoneyApi.getMoney(p.getUniqueId());
        
        Scoreboards score = new Scoreboards( ChatColor.ITALIC.toString() + "§a§lSKYWARS");
        
        p.setScoreboard(score.getScoreboard());
        
        // Lines are numbered 4 down to 1 and show the balance and the online count. The two
        // blank-looking lines use different colour codes, so their texts differ.
        score.setLine("", "§f", "", 4);
        score.setLine("", "§fSaldo: §a", "" + MoneyApi.getCoin(p.getUniqueId()), 3);
        score.setLine("", "§3", "", 2);
        score.setLine("", "§fOnline: §a", "" + Bukkit.getOnlinePlayers().size(), 1);
        
        // Replaces any scoreboard stored earlier for p, so Main.minigame keeps the lobby board as
        // p's current one.
        Main.minigame.getScores().put(p, score);
        
        YamlConfiguration config = YamlConfiguration.loadConfiguration(Configs.arquivo);
        // The teleport happens only when the config file exists and has a Lobby entry; otherwise p
        // stays where they are.
        if(Configs.arquivo.exists() && config.contains("Lobby")) {
        p.teleport(Configs.getLobby());
        }
	    p.setFoodLevel(20);

    	LobbyApi.lobbyHotbar(p);
	}

}
