/*
 * Writes Ana's player file before she joins, then checks that the join puts its 42 coins on her
 * sidebar and grants its one listed permission but no other. It also checks that quitting writes
 * the balance back to the same key.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** E2: joining gives the lobby, the sidebar, the hotbar and what the player had; quitting saves the coins. */
class JoinQuitTest {

    @Test
    void joinRestoresCoinsAndPermissionsAndQuitSavesTheCoins() throws Exception {
        Host host = Setup.host();
        File file = Setup.file("Ana");
        YamlConfiguration earlier = new YamlConfiguration();
        // The coins sit under a key equal to the file's name without .yml.
        earlier.set(file.getName().replace(".yml", ""), 42.0);
        earlier.set("Permissoes", Arrays.asList("eskywars.kit.viking"));
        earlier.save(file);

        List<String> out = host.run("join Ana");
        // The host's own join message must not be printed.
        assertFalse(out.toString().contains("joined the game"), out.toString());
        String look = host.look("Ana");
        assertTrue(look.contains("sidebar: §o§a§lSKYWARS | §f | §fSaldo: §a42.0 | §3 | §fOnline: §a1"), look);
        assertTrue(look.contains("inventory (held 0): 0=SKULL_ITEM:3x1\"§aSeu perfil: §fAna\" 4=EMERALDx1\"§aLoja §7(Clique direito)\""), look);
        assertTrue(look.contains("mode=SURVIVAL"), look);
        assertTrue(host.player("Ana").hasPermission("eskywars.kit.viking"));
        assertFalse(host.player("Ana").hasPermission("eskywars.kit.foguete"));

        // 42 plus the 8 the admin adds gives the 50.0 saved when Ana quits.
        host.run("join Admin op", "Admin /sw addmoney Ana 8", "quit Ana");
        assertEquals(50.0, YamlConfiguration.loadConfiguration(file).getDouble(file.getName().replace(".yml", "")));
    }
}
