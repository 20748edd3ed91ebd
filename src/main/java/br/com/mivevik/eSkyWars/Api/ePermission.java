package br.com.mivevik.eSkyWars.Api;

import br.com.mivevik.eSkyWars.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

/**
 * Permissions a player got from the shops and the mystery box. They are kept in the list
 * "Permissoes" of jogadores/<uuid>.yml and given through an attachment while the player is online.
 */
public class ePermission {

	private static HashMap<Player, PermissionAttachment> permissoes = new HashMap<>();

	public static void aoEntrar(Player p) {
		PermissionAttachment anexo = p.addAttachment(Main.plugin);
		permissoes.put(p, anexo);
		for (String permissao : YamlConfiguration.loadConfiguration(arquivo(p)).getStringList("Permissoes")) {
			anexo.setPermission(permissao, true);
		}
	}

	public static void aoSair(Player p) {
		PermissionAttachment anexo = permissoes.remove(p);
		if (anexo != null) {
			p.removeAttachment(anexo);
		}
	}

	/**
	 * Stores the permission and gives it at once.
	 */
	public static void set(Player p, String permissao) {
		File file = arquivo(p);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		List<String> lista = config.getStringList("Permissoes");
		if (!lista.contains(permissao)) {
			lista.add(permissao);
			config.set("Permissoes", lista);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (permissoes.containsKey(p)) {
			permissoes.get(p).setPermission(permissao, true);
		} else {
			aoEntrar(p);
		}
	}

	public static void setPermission(Player p, String permissao) {
		set(p, permissao);
	}

	private static File arquivo(Player p) {
		return new File("plugins/eSkyWars/jogadores/" + p.getUniqueId() + ".yml");
	}
}
