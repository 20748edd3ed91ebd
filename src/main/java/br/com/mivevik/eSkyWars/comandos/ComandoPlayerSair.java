/*
 * Handles a player's request to leave a SkyWars match. It finds every room listing the sender and
 * alerts that room's players and spectators, unless the sender is only spectating. It then drops
 * the sender from the room's player and spectator lists and sends them to the lobby.
 */
package br.com.mivevik.eSkyWars.comandos;

import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.eventos.Eventos;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandoPlayerSair implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(! (sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		boolean encontrado = false;
		for(SkyWarsRoom rooms : Main.minigame.getRooms()) {
			if(rooms.getPlayers().contains(p)) {
				encontrado = true;
				// The room id comes from the sender's current world name, e.g. world
				// SkyWars/sala-7 gives 7; a name that doesn't reduce to digits makes parseInt
				// throw.
				String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
				int id = Integer.parseInt(mapanome);
				SkyWarsRoom sala = Main.minigame.getRoomById(id);
				if (!sala.getSpectators().contains(p)) {
					for(Player player : sala.getPlayers()) {
						player.sendMessage("§7" + p.getName() + " §edesconectou da partida");		
					}
					for(Player player : sala.getSpectators()) {
						player.sendMessage("§7" + p.getName() + " §edesconectou da partida");		
					}				
				}
				rooms.getPlayers().remove(p);
				rooms.getSpectators().remove(p);
				Eventos.getlobby(p);
			}
		}
		if(!encontrado) {
			p.sendMessage("§cVocê não está em nenhuma sala");
		}
		return false;
	}

}
