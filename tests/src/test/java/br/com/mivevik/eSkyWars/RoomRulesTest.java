/*
 * Checks that a player in room 0 cannot build, take damage, drop items or open chests while the
 * room waits, can do all of these once the game runs, and loses building again after dying. Each
 * test builds a fresh host through Setup.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import org.junit.jupiter.api.Test;

/** E13: before the start a room player cannot build, be hurt, drop or use blocks; during the game they can. */
class RoomRulesTest {

    @Test
    void beforeTheStartNothingIsChangedOrHurt() throws Exception {
        Host host = Setup.twoInRoom();
        // Twenty ticks keep the room waiting, since Setup.playing needs 600 ticks to reach the
        // start.
        host.run("tick 20", "Ana place 1 101 1 STONE", "Ana damage 5 Bia", "Ana hold 4", "Ana drop", "Bia useblock 10 101 3");
        assertTrue(host.block(Setup.ROOM, 1, 101, 1).contains("AIR"));
        // Health still at the full 20 shows the 5 damage was cancelled, where play leaves 20 − 5 =
        // 15.
        assertEquals(20.0, host.player("Ana").getHealth());
        // One emerald still in slot 4 shows the drop was refused.
        assertTrue(host.look("Ana").contains("4=EMERALDx1"));
        assertFalse(host.look("Bia").contains("open \"container.chest\""));
    }

    @Test
    void duringTheGameTheyAreAndSpectatorsAreNot() throws Exception {
        Host host = Setup.playing();
        host.run("Ana place 1 101 1 STONE", "Ana damage 5 Bia", "Bia useblock 10 101 3");
        assertTrue(host.block(Setup.ROOM, 1, 101, 1).contains("STONE"));
        assertEquals(15.0, host.player("Ana").getHealth());
        assertTrue(host.look("Bia").contains("open \"container.chest\""));

        // After dying Bia is a spectator, so her break leaves the stone and her place leaves 2 101
        // 1 as air.
        host.run("Bia die Ana ENTITY_ATTACK", "Bia break 1 101 1", "Bia place 2 101 1 STONE");
        assertTrue(host.block(Setup.ROOM, 1, 101, 1).contains("STONE"));
        assertTrue(host.block(Setup.ROOM, 2, 101, 1).contains("AIR"));
    }
}
