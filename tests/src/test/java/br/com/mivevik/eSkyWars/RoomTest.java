/*
 * Builds the map with Setup.map, creates room 0 from it through the CriarSala menu, then deletes
 * it and checks the room world on disk and each command reply.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;

import org.junit.jupiter.api.Test;

/** E5: /sw criarsala copies the map into a room world; /sw deletarsala removes it. */
class RoomTest {

    @Test
    void aRoomIsACopyOfItsMapAndCanBeDeleted() throws Exception {
        Host host = Setup.map();
        host.run("Admin click 22", "Admin /sw criarsala");
        // The menu lists the map "ilha" in slot 0, so clicking slot 0 creates room 0.
        assertTrue(host.look("Admin").contains("open \"CriarSala\": 0=EMPTY_MAPx1\"ilha\""));
        assertTrue(host.run("Admin click 0").contains("[Admin] §aSala §f0 §amapa §f ilha §a foi criado."));
        // The chest placed on the map at 10 101 3 shows the map's blocks were copied.
        assertTrue(host.block(Setup.ROOM, 10, 101, 3).contains("CHEST"), "the map's chest is in the room");

        assertTrue(host.run("Admin /sw deletarsala 0").contains("[Admin] §aSala §f0 §a foi deletado"));
        assertFalse(new File(Setup.ROOM).exists());
        // A second delete of the same id and a delete with no id each get an error reply and
        // delete nothing.
        assertTrue(host.run("Admin /sw deletarsala 0").contains("[Admin] §cA sala §f0 §cnão existe"));
        assertTrue(host.run("Admin /sw deletarsala").contains("[Admin] §cError: use /sw deletarsala <id>"));
    }
}
