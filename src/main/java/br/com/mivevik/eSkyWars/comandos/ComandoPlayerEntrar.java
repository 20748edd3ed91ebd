package br.com.mivevik.eSkyWars.comandos;

import br.com.mivevik.eSkyWars.npc.NpcGui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Join command: opens the room menu, where a click joins a room.
 */
public class ComandoPlayerEntrar implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(! (sender instanceof Player)) {
			return true;
		}
		NpcGui.gui((Player) sender);
		return true;
	}

}
