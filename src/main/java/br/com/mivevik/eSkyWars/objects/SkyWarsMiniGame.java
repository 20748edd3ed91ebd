/*
 * Runs as a scheduled Bukkit task that, on each run, advances every room's timer and redraws the
 * sidebar for each player in it. It also keeps the lists of rooms and maps, creating a map by
 * making its world and saving its file, and creating a room by registering it and loading its
 * world copy. Deleting either removes its world, its list entry and its YAML file. updateScore
 * needs a Scoreboards entry in scores for every player in a room.
 */
package br.com.mivevik.eSkyWars.objects;

import br.com.mivevik.eSkyWars.Api.EmptyWorldGenerator;
import br.com.mivevik.eSkyWars.Api.Extra;
import br.com.mivevik.eSkyWars.Api.Mine;
import br.com.mivevik.eSkyWars.Api.Scoreboards;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SkyWarsMiniGame extends BukkitRunnable
{
	/**
	 * Player count at which a waiting room shows its countdown instead of "Aguardando".
	 */
	private int minPlayers;
	private int maxPlayers;
	private List<SkyWarsRoom> rooms;
	private List<SkyWarsMap> maps;
	private Map<Player, Scoreboards> scores;
	
	public SkyWarsMiniGame()
	{
		this.minPlayers = 2;
		this.maxPlayers = 12;
		this.rooms = new ArrayList<SkyWarsRoom>();
		this.maps = new ArrayList<SkyWarsMap>();
		this.scores = new HashMap<Player, Scoreboards>();
	}
	
	public void timer()
	{
		for (SkyWarsRoom sala : rooms)
		{
			sala.onTimer();
			// Score para jogadores
			for (Player p : sala.getPlayers())
			{
				updateScore(p, sala);
			}
		}
	}
	
	/**
	 * The last setLine argument is the row number, top row highest; a player with no entry in
	 * scores gets a null score here.
	 */
	public void updateScore(Player p, SkyWarsRoom sala)
	{
		Scoreboards score = scores.get(p);
		
/////////////////////////AGUARDANDO///////////////////////
		if (sala.getState() == SkyWarsState.WAITING)
		{
			score.setLine("", "§7"+now()+" §8MKF10", "", 6);
			// Spacer rows use different colour codes so each row's text differs from the others.
			score.setLine("", "§0", "", 5);
			// With minPlayers 2, one player shows "Aguardando" and two or more show the room's
			// time.
			if (sala.getPlayers().size() >= minPlayers)
			{
				score.setLine("", "§fComeçando: §a", ""+Extra.getTempo(sala.getTime()), 4);
			}
			else
			{
				score.setLine("", "§fAguardando §a", "", 4);
			}
			score.setLine("", "§1", "", 3);
			score.setLine("", "§fMapa: §a", ""+sala.getMapanome(), 2);
			score.setLine("", "§fJogadores: §a", ""+sala.getPlayers().size(), 1);
		}
/////////////////////////COMEÇANDO///////////////////////
		else if (sala.getState() == SkyWarsState.STARTING)
		{
			score.setLine("", "§7"+now()+" §8MKF10", "", 6);
			score.setLine("", "§3", "", 5);
			score.setLine("", "§fComeçando: §a", ""+Extra.getTempo(sala.getTime()), 4);
			score.setLine("", "§1", "", 3);
			score.setLine("", "§fMapa: §a", ""+sala.getMapanome(), 2);
			score.setLine("", "§fJogadores: §a", ""+sala.getPlayers().size(), 1);
		}
/////////////////////////GAME///////////////////////
		else if (sala.getState() == SkyWarsState.GAME)
		{
			// Both labels show the same room time; isRefil1 only chooses whether it is named the
			// final or the refill countdown.
			if (sala.isRefil1())
				score.setLine("", "§fFinal: §a", ""+Extra.getTempo(sala.getTime()), 4);
			else
				score.setLine("", "§fRefil: §a", ""+Extra.getTempo(sala.getTime()), 4);
			// GAME fills rows 7 down to 1, one more than WAITING and STARTING, and shows the
			// player's kills in place of the player count.
			score.setLine("", "§7"+now()+" §8MKF10", "", 7);
			score.setLine("", "§c", "", 6);
			score.setLine("", "§fProximo Evento", "", 5);
			score.setLine("", "§3", "", 3);
			score.setLine("", "§fMapa: §a", ""+sala.getMapanome(), 2);
			score.setLine("", "§fAbates: §a", ""+sala.getKill(p), 1);
		}
/////////////////////////RESTART///////////////////////
		else if (sala.getState() == SkyWarsState.RESTART)
		{
			if (sala.isRefil1())
				score.setLine("", "§fFinal: §a", ""+Extra.getTempo(sala.getTime()), 4);
			else
				score.setLine("", "§fRefil: §a", ""+Extra.getTempo(sala.getTime()), 4);
			score.setLine("", "§7"+now()+" §8MKF10", "", 7);
			score.setLine("", "§c", "", 6);
			score.setLine("", "§fProximo Evento", "", 5);
			score.setLine("", "§3", "", 3);
			score.setLine("", "§fMapa: §a", ""+sala.getMapanome(), 2);
			score.setLine("", "§fAbates: §a", ""+sala.getKill(p), 1);
		}
	}
	
	public static String now()
	{
		// Day, month and four-digit year separated by dots, from a new formatter on each call.
		return new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
	}
	
	public SkyWarsMap criarMapa(String nome)
	{
		SkyWarsMap mapanovo = new SkyWarsMap(nome);
		WorldCreator criandomundo = new WorldCreator(mapanovo.getSkyWarsWorldName());
		criandomundo.generator(new EmptyWorldGenerator());
		World mundo = criandomundo.createWorld();
		// getSpawnLocation returns a new Location each time, so adding 10 for the lobby below does
		// not move this spawn.
		mapanovo.setSpawn(mundo.getSpawnLocation());
		// The map is listed before saving; save reports an IOException only as a stack trace, so
		// the map stays listed even if the file was not written.
		this.maps.add(mapanovo);
		// The lobby sits 10 blocks above the world spawn. save() then rebinds the spawn to the
		// world named "world".
		mapanovo.setLobby(mundo.getSpawnLocation().add(0, 10, 0));
		mapanovo.save();
		return mapanovo;
	}
	
	/**
	 * Linear search returning the first room with that id, or null.
	 */
	public SkyWarsRoom getRoomById(int id)
	{
		for (SkyWarsRoom sala : this.rooms)
		{
			if (sala.getId() == id)
				return sala;
		}
		return null;
	}
	
	/**
	 * Name match ignores case; returns the first match or null.
	 */
	public SkyWarsMap getMapByName(String nome)
	{
		for (SkyWarsMap mapa : this.maps)
		{
			if (mapa.getNome().equalsIgnoreCase(nome))
				return mapa;
		}
		return null;
	}
	
	public SkyWarsRoom criarSala(int id, String mapa)
	{
		SkyWarsRoom sala = new SkyWarsRoom(this, id, mapa);
		// The room is registered before its world copy is loaded.
		this.rooms.add(sala);
		sala.loadWorldCopy();
		return sala;
	}
	
	public void deletarMapa(SkyWarsMap mapa)
	{
		Mine.deleteWorld(mapa.getSkyWarsWorldName());
		this.maps.remove(mapa);
		// Same path as the SkyWarsMap constructor; whether the file was deleted is not checked.
		new File("plugins/eSkyWars/Mapas/"+mapa.getNome()+".yml").delete();
	}
	
	public void deleteSala(SkyWarsRoom sala)
	{
		Mine.deleteWorld(sala.getSkyWarsWorldName());
		this.rooms.remove(sala);
		// Room files use "sala-<id>.yml" under the Arenas folder.
		new File("plugins/eSkyWars/Arenas/sala-"+sala.getId()+".yml").delete();
	}
	
	public int getMinPlayers()
	{
		return minPlayers;
	}
	
	public void setMinPlayers(int minPlayers)
	{
		this.minPlayers = minPlayers;
	}
	
	public int getMaxPlayers()
	{
		return maxPlayers;
	}
	
	public void setMaxPlayers(int maxPlayers)
	{
		this.maxPlayers = maxPlayers;
	}
	
	public List<SkyWarsRoom> getRooms()
	{
		return rooms;
	}
	
	public void setRooms(List<SkyWarsRoom> rooms)
	{
		this.rooms = rooms;
	}
	
	public List<SkyWarsMap> getMaps()
	{
		return maps;
	}
	
	public void setMaps(List<SkyWarsMap> maps)
	{
		this.maps = maps;
	}
	
	public Map<Player, Scoreboards> getScores()
	{
		return scores;
	}
	
	public void setScores(Map<Player, Scoreboards> scores)
	{
		this.scores = scores;
	}
	@Override
	public void run()
	{
		// Each scheduled run does one full timer() pass over all rooms.
		timer();
	}
}
