/*
 * Puts Ana and Bia in room 0, gives Ana 25 coins and stops the server, then reads the saved room
 * and coin files and Ana's state.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** E17: the stop saves the rooms and the coins and sends everyone to the lobby. */
class StopTest {

    @Test
    void theStopSavesRoomsAndCoinsAndSendsPlayersToTheLobby() throws Exception {
        Host host = Setup.twoInRoom();
        host.run("Admin /sw addmoney Ana 25", "stop");
        assertEquals("ilha", YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/Arenas/sala-0.yml")).getString("map-name"));
        File file = Setup.file("Ana");
        // The coin file is named after the offline UUID from Setup.file, and the balance is stored
        // under that UUID, the file name without ".yml".
        assertEquals(25.0, YamlConfiguration.loadConfiguration(file).getDouble(file.getName().replace(".yml", "")));
        // Ana is back in "world", with the shop item in slot 4.
        assertEquals("world", host.player("Ana").getWorld().getName());
        assertTrue(host.player("Ana").getInventory().getItem(4).getItemMeta().getDisplayName().equals("§aLoja §7(Clique direito)"));
    }
}
