/*
 * An admin standing at 7, 70, -3 sets the main lobby there, and a player who joins later is placed
 * at exactly those coordinates in world.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import org.junit.jupiter.api.Test;

/** E6: /sw setmainlobby; players who join are sent there. */
class MainLobbyTest {

    @Test
    void playersJoinAtTheMainLobby() throws Exception {
        Host host = Setup.host();
        host.run("join Admin op", "Admin tp 7 70 -3");
        assertTrue(host.run("Admin /sw setmainlobby").contains("[Admin] §aLobby principal setado"));
        host.run("join Ana");
        assertTrue(host.look("Ana").contains("world=world x=7.0 y=70.0 z=-3.0"));
    }
}
