/*
 * Holds one SkyWars map's setup (a spawn, a lobby, two corner vectors and four lists of locations)
 * and stores it in a YAML file named after the map. The world for the map is named
 * "SkyWars/mapa-<nome>" and is opened by loadWorld; reload then reads the file and binds every
 * location to that world through world(), so the world must be loaded first. save does the
 * reverse: it fills missing lists, binds the locations to the world named "world", and writes all
 * eight keys back to the file.
 */
package br.com.mivevik.eSkyWars.objects;

import br.com.mivevik.eSkyWars.Api.EmptyWorldGenerator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.util.Vector;

public class SkyWarsMap
{
	private String nome;
	private Location spawn;
	private Vector pos1;
	private Vector pos2;
	private File arquivo;
	private Location lobby;
	
	private List<Location> spawnsPoints;
	private List<Location> basico1;
	private List<Location> basico2;
	private List<Location> feast;
	
	public SkyWarsMap(String nome)
	{
		// Relative path, so the file sits under the server's working directory; the same path is
		// rebuilt in SkyWarsMiniGame.deletarMapa.
		this.arquivo = new File("plugins/eSkyWars/Mapas/"+nome+".yml");
		this.nome = nome;
	}
	
	/**
	 * Each group is rebound in its own try block so a null list in one group, which throws
	 * NullPointerException, does not stop the others being updated.
	 */
	public void world(World world)
	{
		try
		{
			// Spawn and spawn points share one block: a null spawn also leaves the spawn points
			// without a world.
			this.getSpawn().setWorld(world);
			for (Location loc : this.getSpawnsPoints())
			{
				loc.setWorld(world);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			for (Location loc : this.getBasico1())
			{
				loc.setWorld(world);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			for (Location loc : this.getBasico2())
			{
				loc.setWorld(world);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			for (Location loc : this.getFeast())
			{
				loc.setWorld(world);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String getSkyWarsWorldName()
	{
		// The slash puts the world folder inside a "SkyWars" directory of the server.
		return "SkyWars/mapa-"+this.nome;
	}
	
	public World loadWorld()
	{
		WorldCreator criandomundo = new WorldCreator(this.getSkyWarsWorldName());
		criandomundo.generator(new EmptyWorldGenerator());
		// createWorld loads the world if its folder already exists and creates it with the
		// plugin's generator otherwise.
		return criandomundo.createWorld();
	}
	
	public void reload()
	{
		// If the map world is not loaded, getWorld returns null and every location ends up with no
		// world.
		World mundo = Bukkit.getWorld(this.getSkyWarsWorldName());
		YamlConfiguration config = YamlConfiguration.loadConfiguration(this.arquivo);
		// A missing key yields null here, and the casts trust whatever type the YAML holds.
		this.spawn = (Location) config.get("spawn");
		this.pos1 = config.getVector("pos1");
		this.pos2 = config.getVector("pos2");
		this.lobby = (Location) config.get("lobby");
		// The unchecked cast is only checked when elements are read as Location; a missing key
		// leaves the list null, which world() then catches.
		this.spawnsPoints = (List<Location>) config.get("Spawns");
		this.basico1 = (List<Location>) config.get("Basico1");
		this.basico2 = (List<Location>) config.get("Basico2");
		this.feast = (List<Location>) config.get("Feast");
		this.world(mundo);
	}
	
	public void save()
	{
		YamlConfiguration config = new YamlConfiguration();
		// Null lists become empty ones so the file always holds all four list keys and a later
		// reload gets lists rather than nulls.
		if (this.spawnsPoints == null)
			this.setSpawnsPoints(new ArrayList<Location>());
		if (this.basico1 == null)
			this.setBasico1(new ArrayList<Location>());
		if (this.basico2 == null)
			this.setBasico2(new ArrayList<Location>());
		if (this.feast == null)
			this.setFeast(new ArrayList<Location>());
		// Location serialization records the world name, so the saved file names "world"; reload
		// rebinds them to the map world anyway. This also changes the in-memory locations until
		// the next reload.
		World mundo = Bukkit.getWorld("world");
		this.world(mundo);
		config.set("spawn", this.spawn);
		config.set("pos1", this.pos1);
		config.set("pos2", this.pos2);
		config.set("lobby", this.lobby);
		config.set("Spawns", this.spawnsPoints);
		config.set("Basico1", this.basico1);
		config.set("Basico2", this.basico2);
		config.set("Feast", this.feast);
		
		try
		{
			config.save(this.arquivo);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public Location getSpawn()
	{
		return spawn;
	}

	public void setSpawn(Location spawn)
	{
		this.spawn = spawn;
	}

	public Vector getPos1()
	{
		return pos1;
	}

	public void setPos1(Vector pos1)
	{
		this.pos1 = pos1;
	}

	public Vector getPos2()
	{
		return pos2;
	}

	public void setPos2(Vector pos2)
	{
		this.pos2 = pos2;
	}

	public String getNome()
	{
		return nome;
	}

	public void setNome(String nome)
	{
		this.nome = nome;
	}

	public Location getLobby()
	{
		return lobby;
	}

	public void setLobby(Location lobby)
	{
		this.lobby = lobby;
	}

	public List<Location> getSpawnsPoints()
	{
		return spawnsPoints;
	}

	public void setSpawnsPoints(List<Location> spawnsPoints)
	{
		this.spawnsPoints = spawnsPoints;
	}

	public List<Location> getBasico1()
	{
		return basico1;
	}

	public void setBasico1(List<Location> baus)
	{
		this.basico1 = baus;
	}

	public List<Location> getBasico2()
	{
		return basico2;
	}

	public void setBasico2(List<Location> baus)
	{
		this.basico2 = baus;
	}

	public List<Location> getFeast()
	{
		return feast;
	}

	public void setFeast(List<Location> baus)
	{
		this.feast = baus;
	}
}
