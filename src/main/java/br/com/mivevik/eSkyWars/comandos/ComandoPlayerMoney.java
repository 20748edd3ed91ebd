/*
 * Sends a player their coin count, as read by MoneyApi.getCoin for their UUID.
 */
package br.com.mivevik.eSkyWars.comandos;

import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Balance command: tells the sender their coins.
 */
public class ComandoPlayerMoney implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command-block senders get no reply. Returning true keeps Bukkit from
		// printing the usage line.
		if(! (sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		MoneyApi.getMoney(p.getUniqueId());
		p.sendMessage("§aSaldo: §f" + MoneyApi.getCoin(p.getUniqueId()));
		return true;
	}

}
