/*
 * Holds the state of one sky-wars island: three locations (cage, spawn, balloon) set by the
 * constructor, plus a player list and a per-player kill map that both start empty. Getters return
 * the live collections, so callers change them in place, while the setters swap in whole new
 * collections.
 */
package br.com.mivevik.skywars.game.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SkyIsland {

    private Location cage;
    private Location spawn;
    private Location balloon;
    /**
     * Keyed by Player instance; it holds no count for a player until a caller puts one.
     */
    private HashMap<Player, Integer> playerKills = new HashMap<>();
    private List<Player> players = new ArrayList<>();


    public Location getCage() {
        return cage;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public Location getSpawn() {
        return spawn;
    }

    public void setBalloon(Location balloon) {
        this.balloon = balloon;
    }

    public HashMap<Player, Integer> getPlayerKills() {
        return playerKills;
    }

    public void setSpawn(Location spawn) {
        this.spawn = spawn;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public SkyIsland(Location cage, Location spawn, Location balloon) {
        this.cage = cage;
        this.spawn = spawn;
        this.balloon = balloon;
    }

    public void setCage(Location cage) {
        this.cage = cage;
    }

    public void setPlayerKills(HashMap<Player, Integer> playerKills) {
        this.playerKills = playerKills;
    }

    public Location getBalloon() {
        return balloon;
    }
}
