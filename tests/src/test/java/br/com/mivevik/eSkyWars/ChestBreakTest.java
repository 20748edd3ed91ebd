/*
 * Breaks a chest in a started game, then runs 2400 ticks (two minutes at 20 a second) until the
 * refill title shows. It then reads the chests back through Host.block: the broken one stays air,
 * and the others hold only their refill lists.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.util.List;

import org.junit.jupiter.api.Test;

/** E14 and the refill: a chest broken in a game is no longer refilled; the others get the refill lists. */
class ChestBreakTest {

    @Test
    void aBrokenChestIsLeftOutOfTheRefill() throws Exception {
        Host host = Setup.playing();
        host.run("Ana break 10 101 3");
        List<String> out = host.run("tick 2400");
        assertTrue(host.look("Ana").contains("title: \"§AREFIL\" subtitle: \"§fBAUS REFILADOS\""), out.toString());
        assertTrue(host.block(Setup.ROOM, 10, 101, 3).contains("AIR"));

        String basic = host.block(Setup.ROOM, -10, 101, 3);
        // The whole contents text must be a run of slot=materialxcount entries named Flecha, Bola
        // de Neve or Carne, so any other item fails the match.
        assertTrue(basic.matches(".*contents:( \\d+=\\w+x\\d+\"§f(Flecha|Bola de Neve|Carne)\")+"), basic);
        String feast = host.block(Setup.ROOM, 0, 101, 5);
        assertTrue(feast.contains("Maca Dourada") || feast.contains("Espada de Ferro"), feast);
        assertFalse(feast.contains("Diamante"), feast);
    }
}
