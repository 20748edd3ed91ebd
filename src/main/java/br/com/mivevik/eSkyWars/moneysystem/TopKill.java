/*
 * Keeps a leaderboard of kill counts by player name and shows its top three entries in chat.
 * atualizador records a count and rebuilds the sorted snapshot in valores, which mostrarTop reads.
 */
package br.com.mivevik.eSkyWars.moneysystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class TopKill implements Listener{
	
	public static HashMap<String, Integer> contas = new HashMap<>();
	public static List<Map.Entry<String, Integer>> valores = new ArrayList<>();
	
	/**
	 * The count replaces any earlier value for that name instead of adding to it, and the whole
	 * list is re-sorted in descending order on every call.
	 */
	public static void atualizador(Player p, int kill){
		
		contas.put(p.getName(), kill);
		
		Stream<Map.Entry<String, Integer>> streamOrdenada = contas.entrySet()
		           .stream().sorted((x, y) -> y.getValue().compareTo(x.getValue()));
		
		valores = streamOrdenada.collect(Collectors.toList());
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void mostrarTop(Player p) {
		
		int id = 1;
		
	        p.sendMessage("§a==================================");
	        p.sendMessage("§a             SkyWars              ");
	        for (Map.Entry<String, Integer> entrada : valores) {
	            String jogador = entrada.getKey();
	            int valor = entrada.getValue();
	            p.sendMessage("§aAbates: " + id + "º §2" + jogador + " §f: §7" + valor);
	            // The increment happens after printing: with id starting at 1, entries 1, 2 and 3
	            // print, then id becomes 4 and the loop stops.
	            if (++id > 3) {
	                break;
	            }
	        }
	        p.sendMessage("§a==================================");
	}
}
