/*
 * Records party membership in a shared static map from each player to the name they joined under.
 */
package br.com.mivevik.eSkyWars.party;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PartySyste {
	
	private Player p;
	private String party;
	public static HashMap<Player, String> partys = new HashMap<>();
	
	public static void setParty(Player p, String party) {
		if(PartySyste.partys.containsKey(p)) {
			p.sendMessage("§cVocê já está em uma party");
			return;
		}
		// A name with no online player gives null, which is never a map key, so the join still
		// goes ahead.
		Player jog = Bukkit.getPlayer(party);
		if(PartySyste.partys.containsKey(jog)) {
			p.sendMessage("§cO jogador §f" + jog.getName() + " §c já está em uma party");
			return;
		}
		PartySyste.partys.put(p, party);
	}

}
