/*
 * Plays games in the room Setup prepares, driving the host console line by line and judging each
 * phase by what look and block print. The first test follows a whole game: the countdown puts both
 * players in cages, the start opens the cages and fills the chests, and a kill ends the game with
 * coins. The room then restarts on a fresh copy of its world. The other tests show that one player
 * alone never starts the countdown, and that dead players and visitors watch the end.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.util.List;

import org.junit.jupiter.api.Test;

/** E12: countdown, cages, chests, kits, a kill, the prize and the restart of the room. */
class GameTest {

    @Test
    void aGameFromTheCountdownToTheRestart() throws Exception {
        Host host = Setup.twoInRoom();
        // After 400 ticks (20 seconds) the countdown title reads 9, and each player stands caged
        // at a spawn: Ana at x=10, Bia at x=-10.
        host.run("tick 400");
        String ana = host.look("Ana");
        assertTrue(ana.contains("world=SkyWars/sala-0 x=10.0 y=101.0 z=0.0 mode=ADVENTURE"), ana);
        assertTrue(ana.contains("title: \"§a9\" subtitle: \"§f\" stay: 20"), ana);
        assertTrue(host.look("Bia").contains("x=-10.0 y=101.0 z=0.0"));
        assertTrue(host.block(Setup.ROOM, 10, 100, 0).contains("GLASS"), "the cage floor is under Ana");
        assertTrue(host.block(Setup.ROOM, 11, 101, 0).contains("GLASS"), "and its wall beside her");

        // 200 more ticks (600 in all) end the countdown: the cage floor turns to air, the mode
        // becomes survival and both chest kinds are filled.
        List<String> out = host.run("tick 200");
        assertTrue(out.contains("[Ana] §aBoa sorte!"), out.toString());
        assertTrue(host.block(Setup.ROOM, 10, 100, 0).contains("AIR"), "the floor is gone");
        assertTrue(host.look("Ana").contains("mode=SURVIVAL"));
        assertTrue(host.block(Setup.ROOM, 10, 101, 3).contains("\"§fPedra\""));
        assertTrue(host.block(Setup.ROOM, 0, 101, 5).contains("\"§bEspada de Diamante\"{Enchantment[16,DAMAGE_ALL]=2}"));

        // Bia, shot by Ana, is seen as a spectator at x=10, where Ana stands, and her balance
        // falls to -5.
        out = host.run("Bia die Ana PROJECTILE");
        assertTrue(out.contains("[Ana] §7Bia§e foi morto por §7Ana"), out.toString());
        assertTrue(host.look("Bia").contains("world=SkyWars/sala-0 x=10.0 y=101.0 z=0.0 mode=SPECTATOR"));
        assertTrue(host.run("Bia /money").contains("[Bia] §aSaldo: §f-5.0"));

        // With one player left, 20 ticks end the game: the kill ranking prints, and Ana's coins
        // and victory title follow.
        out = host.run("tick 20");
        assertTrue(out.contains("[Ana] §aAbates: 1º §2Ana §f: §71"), out.toString());
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f60.0"), "10 for the kill and 50 for the win");
        assertTrue(host.look("Ana").contains("title: \"§aVITORIA\""));

        // 300 more ticks restart the room: both players are back in world in survival without
        // fireworks, the chest is empty and the room accepts a new player.
        host.run("tick 300");
        for (String name : new String[] {"Ana", "Bia"}) {
            String look = host.look(name);
            assertTrue(look.contains("world=world") && look.contains("mode=SURVIVAL") && !look.contains("FIREWORK"), look);
        }
        assertTrue(host.block(Setup.ROOM, 10, 101, 3).endsWith("CHEST:0 contents:"), "the room world is a fresh copy");
        assertTrue(host.run("Ana /entrar", "Ana click 0").contains("[Ana] §7Ana §aentrou na sala §7(1/12)"));
    }

    @Test
    void theCountdownNeedsTwoPlayers() throws Exception {
        Host host = Setup.room();
        // One player waiting 1200 ticks (a minute) stays in adventure mode at the room's centre,
        // and no cage is ever built.
        host.run("join Ana", "Ana /entrar", "Ana click 0", "tick 1200");
        String look = host.look("Ana");
        assertTrue(look.contains("world=SkyWars/sala-0 x=0.0 y=101.0 z=0.0 mode=ADVENTURE") && look.contains("§fAguardando §a"), look);
        assertTrue(host.block(Setup.ROOM, 10, 100, 0).contains("AIR"), "no cage yet");
    }

    @Test
    void aPlayerWhoFallsIntoTheVoidWatchesFromTheRoom() throws Exception {
        Host host = Setup.playing();
        host.run("Bia die VOID");
        assertTrue(host.look("Bia").contains("world=SkyWars/sala-0 x=0.0 y=101.0 z=0.0 mode=SPECTATOR"));
        // 320 ticks are the 20 that end the game plus the 300 that restart the room, as in the
        // first test, so both players are out of the room world.
        host.run("tick 320");
        assertTrue(host.look("Bia").contains("world=world x=0.5 y=64.0 z=0.5 mode=SURVIVAL"));
        assertFalse(host.look("Ana").contains("SkyWars"));
    }

    @Test
    void aPlayerKilledByAMobWatchesAndAVisitorSeesTheEnd() throws Exception {
        Host host = Setup.playing();
        host.run("join Cris");
        // Cris dies in the lobby first, outside any game, and no listener error may reach the
        // console.
        assertFalse(host.run("Cris die FALL").toString().contains("Could not pass event"), "a death in the lobby");

        host.run("Cris tp 0 101 0 SkyWars/sala-0");
        // Cris visits the room without joining; Bia's projectile death with no killer is announced
        // as dying alone, and she watches from her own spawn at x=-10.
        List<String> out = host.run("Bia die PROJECTILE");
        assertTrue(out.contains("[Ana] §7Bia §emorreu sozinho"), out.toString());
        assertTrue(host.look("Bia").contains("world=SkyWars/sala-0 x=-10.0 y=101.0 z=0.0 mode=SPECTATOR"));

        out = host.run("tick 20");
        // The visitor Cris also receives the end-of-game kill ranking.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[Cris] §aAbates: 1º")), out.toString());
        assertTrue(host.look("Ana").contains("title: \"§aVITORIA\""));
    }
}
