/*
 * Dispatches the admin /sw subcommands after a permission check, matching args[0]
 * case-insensitively against each name in turn. Creating a map starts a setup session whose
 * per-player state lives in the static collections of ComandosGui. The setup subcommand only opens
 * its GUI for players registered there, so criarmapa must run first. Map subcommands look maps up
 * by name through Main.minigame and persist changes with save(). The money subcommands change a
 * coin balance through MoneyApi, save it and refresh the target's score.
 */
package br.com.mivevik.eSkyWars.comandos;

import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.moneysystem.MoneyApi;
import br.com.mivevik.eSkyWars.npc.NpcGui;
import br.com.mivevik.eSkyWars.objects.SkyWarsMap;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;
import br.com.mivevik.eSkyWars.utils.Configs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Comandos implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		// Players without eskywars.admin only get the refusal message; non-player senders were
		// already dropped above with no reply.
		if(p.hasPermission("eskywars.admin")) {
			if(args.length <= 0) {
				p.sendMessage("§cUse /sw criar <arena>");
				return true;
			}
			String subcomando = args[0];
			if(subcomando.equalsIgnoreCase("criarmapa")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw criarmapa <nomedomapa>");
				}else {
					String nomemapa = args[1];	
					SkyWarsMap mapabuscado = Main.minigame.getMapByName(nomemapa);
					if(mapabuscado == null) {
						// A player can run one setup session at a time: while they remain in
						// ComandosGui.players, a second criarmapa is refused.
						if (!ComandosGui.players.contains(p)) {
							SkyWarsMap mapa = Main.minigame.criarMapa(nomemapa);
							// The map world is expected under SkyWars/mapa-<name>, e.g. ilha gives
							// SkyWars/mapa-ilha. The spawn is rebound to that world before the
							// glass block is placed, so the block lands in the map world and the
							// teleported player has something to stand on.
							World world = Bukkit.getWorld("SkyWars/mapa-" + nomemapa);
							mapa.getSpawn().setWorld(world);
							mapa.getSpawn().getBlock().setType(Material.GLASS);
							p.teleport(mapa.getSpawn());
							p.sendMessage("§aMapa §f" + nomemapa + " §a foi criado, teleportando...");
							p.sendMessage("§eUse /sw setup para ver como configura um mapa");
							p.setGameMode(GameMode.CREATIVE);
							// Creative mode and an empty inventory prepare the player for
							// building. The four entries below start the session with chests,
							// spawn points and lobby marked as not done and a spawn count of zero.
							p.getInventory().clear();                                
							ComandosGui.players.add(p);
							ComandosGui.Chests.put(p, false);
							ComandosGui.spawnPoints.put(p, false);
							ComandosGui.Lobby.put(p, false);
							ComandosGui.SpawnsI.put(p, 0);
						}else {
							p.sendMessage("§cTermine de configurar seu mapa");
						}
						
					}else {
						p.sendMessage("§cO mapa §f" + nomemapa + " §cjá existe");
					}
				}					
			}
			if(subcomando.equalsIgnoreCase("setup")) {
				if(ComandosGui.players.contains(p)) {
					ComandosGui.gui(p);
				}else {
					p.sendMessage("§cVocê não tem nenhum mapa para para ser criado");
				}
			}
			if (subcomando.equalsIgnoreCase("criarsala")) {
				ComandosGui.salaGui(p);
			}
			if(subcomando.equalsIgnoreCase("deletarmapa")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw deletemapa <nomedomapa>");
				}else {
					String mapanome = args[1];
					SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
					if(mapabuscado == null) {
						p.sendMessage("§cError: o mapa §f" + mapanome + " §cnão existe");
					}else {
						// The admin is then teleported to the main lobby stored by setmainlobby.
						Main.minigame.deletarMapa(mapabuscado);
						p.sendMessage("§aO mapa §f" + mapanome + " §afoi deletado com sucesso");
						p.teleport(Configs.getLobby());
					}
				}					
			}
			if(subcomando.equalsIgnoreCase("deletarsala")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw deletarsala <id>");
					return true;
				}
				String idsala = args[1];
				// The id must be numeric: /sw deletarsala 3 looks up room 3, while a non-numeric
				// argument makes parseInt throw out of the command.
				int id = Integer.parseInt(idsala);
				SkyWarsRoom salabuscado = Main.minigame.getRoomById(id);
				if(salabuscado == null) {
					p.sendMessage("§cA sala §f" + id + " §cnão existe");
				}else {
					Main.minigame.deleteSala(salabuscado);
					p.sendMessage("§aSala §f" + id + " §a foi deletado");
				}					
			}
			if (subcomando.equalsIgnoreCase("setmoney")) {
				if(args.length == 0) {
					p.sendMessage("§cUse /sw setmoney <nick> <valor>");
					return true;
				}
				if(args.length == 1) {
					p.sendMessage("§cUse /sw setmoney <nick> <valor>");
					return true;
				}
				// Bukkit.getPlayer only finds online players, so an offline nick reaches the null
				// branch below.
				String player = args[1];
				Player jogador = Bukkit.getPlayer(player);
				if(args.length == 2)
				{
					p.sendMessage("§cUse /sw setmoney <nick> <valor>");
					return true;
				}

				if(jogador == null)
				{
					p.sendMessage("§cO jogador §f" + player + "§c não tem conta no servidor");
					return true;
				}		
				String money = args[2];
				// The amount must parse as an int. The result of getMoney is not used; the balance
				// is changed, saved and followed by updateScore for the target, in that order.
				int valor = Integer.parseInt(money);
				MoneyApi.getMoney(jogador.getUniqueId());
				MoneyApi.setCoin(jogador.getUniqueId(), valor);
				MoneyApi.save(jogador.getUniqueId());
				p.sendMessage("§aVocê setou §f"  + valor + "§a para o jogador §f" + player);
				Main.updateScore(jogador);
			}
			if (subcomando.equalsIgnoreCase("addmoney")) {
				if(args.length == 0) {
					p.sendMessage("§cUse /sw addmoney <nick> <valor>");
					return true;
				}
				if(args.length == 1) {
					p.sendMessage("§cUse /sw addmoney <nick> <valor>");
					return true;
				}
				String player = args[1];
				Player jogador = Bukkit.getPlayer(player);
				if(args.length == 2)
				{
					p.sendMessage("§cUse /sw addmoney <nick> <valor>");
					return true;
				}

				if(jogador == null)
				{
					p.sendMessage("§cO jogador §f" + player + "§c não tem conta no servidor");
					return true;
				}		
				String money = args[2];
				// Same checks and call order as setmoney, with addCoin in place of setCoin.
				int valor = Integer.parseInt(money);
				MoneyApi.getMoney(jogador.getUniqueId());
				MoneyApi.addCoin(jogador.getUniqueId(), valor);
				MoneyApi.save(jogador.getUniqueId());
				p.sendMessage("§aVocê adicionou §f"  + valor + "§a para o jogador §f" + player);
				Main.updateScore(jogador);
			}
			if (subcomando.equalsIgnoreCase("removemoney")) {
				if(args.length == 0) {
					p.sendMessage("§cUse /sw removemoney <nick> <valor>");
					return true;
				}
				if(args.length == 1) {
					p.sendMessage("§cUse /sw removemoney <nick> <valor>");
					return true;
				}
				String player = args[1];
				Player jogador = Bukkit.getPlayer(player);
				if(args.length == 2)
				{
					p.sendMessage("§cUse /sw removemoney <nick> <valor>");
					return true;
				}

				if(jogador == null)
				{
					p.sendMessage("§cO jogador §f" + player + "§c não tem conta no servidor");
					return true;
				}		
				String money = args[2];
				// Same checks and call order as setmoney, with removerCoin in place of setCoin.
				int valor = Integer.parseInt(money);
				MoneyApi.getMoney(jogador.getUniqueId());
				MoneyApi.removerCoin(jogador.getUniqueId(), valor);
				MoneyApi.save(jogador.getUniqueId());
				p.sendMessage("§aVocê removeu §f"  + valor + "§a para o jogador §f" + player);
				Main.updateScore(jogador);
			}
			if (subcomando.equalsIgnoreCase("setmainlobby")) {
				// The admin's current location, facing included, becomes the main lobby that
				// deletarmapa teleports to.
				Location loc = p.getLocation();
				Configs.setLobby(loc);
				p.sendMessage("§aLobby principal setado");
			}
			if(subcomando.equalsIgnoreCase("editmapa")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw editmapa <nomedomapa>");
				}else {
					String mapanome = args[1];
					SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
					if(mapabuscado == null) {
						p.sendMessage("§cError: o mapa §f" + mapanome + " §cnão existe");
					}else {
						// Saving binds the map's locations to the main world, so the spawn and
						// the lobby are put back in the map world first.
						World mundo = mapabuscado.loadWorld();
						// Glass is placed only on an air block, so a spawn that already has a
						// block keeps it.
						mapabuscado.getSpawn().setWorld(mundo);
						if (mapabuscado.getSpawn().getBlock().getType() == Material.AIR) {
							mapabuscado.getSpawn().getBlock().setType(Material.GLASS);
						}
						p.setGameMode(GameMode.CREATIVE);
						// The admin is taken to the map's lobby, not its spawn.
						Location loc = mapabuscado.getLobby();
						loc.setWorld(mundo);
						p.teleport(loc);
						p.sendMessage("§aTeleportando para o mapa §f" + mapanome);
					}
				}					
			}
			if(subcomando.equalsIgnoreCase("addspawn")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw addspawn <nomedomapa>");
				}else {
					String mapanome = args[1];
					SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
					if(mapabuscado == null) {
						p.sendMessage("§cError: o mapa §f" + mapanome + " §cnão existe");
					}else {
						p.sendMessage("§aSpawn §asetado");
						// Only x, y and z are copied, so each added spawn point has zero yaw and
						// pitch whatever way the admin was facing. The list is created on first
						// use and the map is saved after every addition.
						Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
						if(mapabuscado.getSpawnsPoints() == null) {
							mapabuscado.setSpawnsPoints(new ArrayList<Location>());
						}
						mapabuscado.getSpawnsPoints().add(loc);
						mapabuscado.save();
					}
				}					
			}
			if (subcomando.equalsIgnoreCase("entrar")){
				NpcGui.gui(p);
			}
			if (subcomando.equalsIgnoreCase("addchest")) {
				// The three rods differ only by display name: basic chest 1, basic chest 2 and
				// feast.
				ItemStack item2 = new ItemStack(Material.BLAZE_ROD);
				ItemMeta mitem = item2.getItemMeta();
				mitem.setDisplayName("§aBaú basico 1");
				item2.setItemMeta(mitem);
				ItemStack items = new ItemStack(Material.BLAZE_ROD);
				ItemMeta mitems = items.getItemMeta();
				mitems.setDisplayName("§aBaú basico 2");
				items.setItemMeta(mitems);
				ItemStack itemf = new ItemStack(Material.BLAZE_ROD);
				ItemMeta mitemf = itemf.getItemMeta();
				mitemf.setDisplayName("§aBaú feast");
				itemf.setItemMeta(mitemf);
				p.getInventory().addItem(item2);
				p.getInventory().addItem(items);
				p.getInventory().addItem(itemf);
			}
			if(subcomando.equalsIgnoreCase("setspawn")) {
				if(args.length == 1) {
					p.sendMessage("§cError: use /sw setspawn <nomedomapa>");
				}else {
					String mapanome = args[1];
					SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
					if(mapabuscado == null) {
						p.sendMessage("§cError: o mapa §f" + mapanome + " §cnão existe");
					}else {
						// Unlike addspawn, the stored spawn keeps the admin's facing from
						// getLocation.
						mapabuscado.setSpawn(p.getLocation());
						p.sendMessage("§aSpawn setado");
						mapabuscado.save();
					}
				}					
			}
		}else {
			p.sendMessage("§cVocê não tem permissao para usar esse comando");
		}
		
		
		// Returning false makes Bukkit also print the command's usage text from plugin.yml after
		// any subcommand that reaches here.
		return false;
	}

}
