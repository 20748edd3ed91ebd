/*
 * Checks both ways out of a room, and that the countdown stops when a player leaves before the
 * start.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.util.List;

import org.junit.jupiter.api.Test;

/** E9: /sair and the bed take a player out of the room to the lobby. */
class LeaveTest {

    @Test
    void sairAndTheBedLeaveTheRoom() throws Exception {
        Host host = Setup.twoInRoom();
        // /sair tells the player left behind and sends Ana to world; a second /sair is refused
        // because she is in no room.
        List<String> out = host.run("Ana /sair");
        assertTrue(out.contains("[Bia] §7Ana §edesconectou da partida"), out.toString());
        assertTrue(host.look("Ana").contains("world=world"));
        assertTrue(host.run("Ana /sair").contains("[Ana] §cVocê não está em nenhuma sala"));

        // Slot 8 holds the bed; using it takes Bia to world with the lobby emerald back in her
        // hotbar.
        host.run("Bia hold 8", "Bia use");
        String look = host.look("Bia");
        assertTrue(look.contains("world=world") && look.contains("4=EMERALDx1\"§aLoja §7(Clique direito)\""), look);
    }

    @Test
    void theCountdownStopsWhenAPlayerLeavesBeforeTheStart() throws Exception {
        Host host = Setup.twoInRoom();
        host.run("tick 100");
        assertTrue(host.look("Ana").contains("§fComeçando: §a0:15"));
        // The sidebar showed 0:15 after 100 ticks; with Bia gone, 400 more ticks leave Ana waiting
        // in the room instead of starting.
        host.run("Bia /sair", "tick 400");
        String look = host.look("Ana");
        assertTrue(look.contains("§fAguardando §a") && look.contains("world=SkyWars/sala-0"), look);
    }
}
