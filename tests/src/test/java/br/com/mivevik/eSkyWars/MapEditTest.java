/*
 * Builds a map through Setup.map and restarts the host, so the map is read back from its files. An
 * admin then edits the map and deletes it.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** E4: after a restart, /sw editmapa, addspawn, setspawn, addchest and deletarmapa. */
class MapEditTest {

    @Test
    void anAdminEditsAndDeletesAMapAfterARestart() throws Exception {
        Host host = Setup.map().restart("eskywars.jar");
        host.run("join Admin op");

        // editmapa teleports into the map's own world, SkyWars/mapa-ilha, in creative mode, where
        // a glass block stands at 0, 101, 0.
        List<String> out = host.run("Admin /sw editmapa ilha");
        assertTrue(out.contains("[Admin] §aTeleportando para o mapa §filha"), out.toString());
        String look = host.look("Admin");
        assertTrue(look.contains("world=SkyWars/mapa-ilha x=0.0 y=101.0 z=0.0 mode=CREATIVE"), look);
        assertTrue(host.block("SkyWars/mapa-ilha", 0, 101, 0).contains("GLASS"));

        // addspawn appends the admin's spot as a third spawn after the two from setup; setspawn
        // stores the later spot under spawn, as read back from ilha.yml.
        host.run("Admin tp 0 101 -10", "Admin /sw addspawn ilha", "Admin tp 3 102 4", "Admin /sw setspawn ilha");
        YamlConfiguration map = YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/Mapas/ilha.yml"));
        assertEquals(3, map.getList("Spawns").size());
        assertEquals(-10.0, ((Location) map.getList("Spawns").get(2)).getZ());
        assertEquals(102.0, ((Location) map.get("spawn")).getY());

        // addchest hands out the three rods that mark basic 1, basic 2 and feast chests, in slots
        // running up to 3.
        host.run("Admin /sw addchest");
        assertTrue(host.look("Admin").contains("=BLAZE_RODx1\"§aBaú basico 1\" 2=BLAZE_RODx1\"§aBaú basico 2\" 3=BLAZE_RODx1\"§aBaú feast\""));

        // Deleting removes both the map file and its world folder, so a later editmapa reports
        // that the map does not exist.
        assertTrue(host.run("Admin /sw deletarmapa ilha").contains("[Admin] §aO mapa §filha §afoi deletado com sucesso"));
        assertFalse(new File("plugins/eSkyWars/Mapas/ilha.yml").exists());
        assertFalse(new File("SkyWars/mapa-ilha").exists());
        assertTrue(host.run("Admin /sw editmapa ilha").contains("[Admin] §cError: o mapa §filha §cnão existe"));
    }
}
