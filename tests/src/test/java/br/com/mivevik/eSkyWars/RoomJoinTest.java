/*
 * Opens the room menu both through /sw entrar and through /entrar, and joins a room with a click.
 * A joined player stands at the room's centre, 0, 101, 0, with the shop emerald and the exit bed,
 * and the sidebar shows the waiting board after 20 ticks. The second test covers the refusals for
 * a room in game or full.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.util.List;

import org.junit.jupiter.api.Test;

/** E8: the room menu from /sw entrar and /entrar; a click joins the room. */
class RoomJoinTest {

    @Test
    void aClickInTheRoomMenuJoinsTheRoom() throws Exception {
        Host host = Setup.room();
        host.run("Admin /sw entrar");
        assertTrue(host.look("Admin").contains("open \"§8Salas\": 0=EMERALD_BLOCKx1\"§aSala 0\""));
        host.run("join Ana", "Ana /entrar");
        List<String> out = host.run("Ana click 0");
        assertTrue(out.contains("[Ana] §7Ana §aentrou na sala §7(1/12)"), out.toString());
        String look = host.look("Ana");
        assertTrue(look.contains("world=SkyWars/sala-0 x=0.0 y=101.0 z=0.0"), look);
        assertTrue(look.contains("inventory (held 0): 4=EMERALDx1\"§aLoja §7(Clique direito)\" 8=BEDx1\"§cSair §7(Clique direito)\""), look);
        host.run("tick 20");
        assertTrue(host.look("Ana").contains("§fAguardando §a | §1 | §fMapa: §ailha | §fJogadores: §a1"));
    }

    @Test
    void aRoomInGameOrFullIsRefused() throws Exception {
        Host host = Setup.playing();
        assertTrue(host.run("join Caio", "Caio /entrar", "Caio click 0").contains("[Caio] §cEssa sala já está em jogo"));

        host = Setup.room();
        // Thirteen players try a room that holds 12, as the join message's 1/12 shows: P0 to P11
        // get in, and P12 is refused and stays in world.
        for (int i = 0; i < 13; i++) {
            host.run("join P" + i, "P" + i + " /entrar", "P" + i + " click 0");
        }
        assertTrue(host.printed().contains("[P12] §cEssa sala está cheia"));
        assertEquals("world", host.player("P12").getWorld().getName());
    }
}
