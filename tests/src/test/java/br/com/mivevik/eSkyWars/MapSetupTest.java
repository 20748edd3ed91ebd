/*
 * Checks the map creation that Setup.map drives, through the Criando menu and the ilha.yml it
 * writes. The first test reads back two spawns, the lobby and one chest in each of the three chest
 * lists, then clicks Concluir in slot 22. The second shows Concluir refusing a map whose chests
 * are unset, and a second criarmapa refused while the first map is pending.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** E3: /sw criarmapa, the "Criando" menu and its tools, chests marked with the rods, Concluir. */
class MapSetupTest {

    @Test
    void theSetupStoresLobbySpawnsAndChestsAndConcluirEndsIt() throws Exception {
        Host host = Setup.map();
        String menu = host.look("Admin");
        assertTrue(menu.contains("open \"Criando\": 11=NETHER_STARx1\"§aLobby de Espera\" 13=NETHER_STARx1\"§aSpawnPoints\" 15=NETHER_STARx1\"§aBaus\" 22=EMERALDx1\"§aConcluir\""), menu);

        YamlConfiguration map = YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/Mapas/ilha.yml"));
        assertEquals(2, map.getList("Spawns").size());
        assertEquals(10.0, ((Location) map.getList("Spawns").get(0)).getX());
        assertEquals(101.0, ((Location) map.get("lobby")).getY());
        for (String list : new String[] {"Basico1", "Basico2", "Feast"}) {
            assertEquals(1, map.getList(list).size(), list);
        }
        // Marking a chest also leaves a chest block at that spot in the map world.
        assertTrue(host.block("SkyWars/mapa-ilha", 10, 101, 3).contains("CHEST"));

        // Concluir sends the admin back to world and clears the pending map, so /sw setup has
        // nothing left to open.
        List<String> out = host.run("Admin click 22");
        assertTrue(out.contains("[Admin] §aMapa concluido com sucesso"), out.toString());
        assertTrue(host.look("Admin").contains("world=world"));
        assertTrue(host.run("Admin /sw setup").contains("[Admin] §cVocê não tem nenhum mapa para para ser criado"));
    }

    @Test
    void concluirRefusesAMapWithAStepLeft() throws Exception {
        Host host = Setup.host();
        // Only the lobby is set, by default, so Concluir stops at the chests.
        host.run("join Admin op", "Admin /sw setmainlobby", "Admin /sw criarmapa ilha", "Admin /sw setup");
        YamlConfiguration map = YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/Mapas/ilha.yml"));
        assertEquals(110.0, ((Location) map.get("lobby")).getY(), "a new map's lobby is kept 10 over its spawn");
        assertTrue(host.run("Admin click 22").contains("[Admin] §cOs baus não foram configurados"));
        assertTrue(host.run("Admin /sw criarmapa outro").contains("[Admin] §cTermine de configurar seu mapa"));
    }
}
