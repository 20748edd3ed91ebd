package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import org.junit.jupiter.api.Test;

/** E11 and E15: the kit and cage chosen in the room; the Foguete kit's rocket. */
class KitTest {

    @Test
    void theChosenKitIsGivenAtTheStartAndItsRocketLaunchesThePlayer() throws Exception {
        Host host = Setup.room();
        host.run("join Ana", "join Bia", "Admin /sw addmoney Ana 100", "Ana hold 4", "Ana use", "Ana click 11", "Ana click 13",
                "Ana /entrar", "Ana click 0", "Bia /entrar", "Bia click 0");
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 11", "Ana click 13").contains("[Ana] §aKit escolhido: §rFoguete"));
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 15", "Ana click 11").contains("[Ana] §aJaula escolhida: §rDefault"));

        host.run("tick 600");
        assertTrue(host.look("Ana").contains("0=FIREWORKx3\"§cKit Foguete\""));
        assertTrue(host.look("Bia").contains("0=WOOD_PICKAXEx1\"§fPicareta\" 1=WOOD_AXEx1\"§fMachado\""));

        host.run("Ana hold 0", "Ana use");
        assertEquals(2.0, host.player("Ana").getVelocity().getY());
        assertFalse(host.look("Ana").contains("FIREWORK"));
    }

    @Test
    void aKitNotBoughtCannotBeChosenInTheRoom() throws Exception {
        Host host = Setup.twoInRoom();
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 11", "Ana click 13").contains("[Ana] §cVocê não possui essa jaula"));
        host.run("tick 600");
        assertTrue(host.look("Ana").contains("0=WOOD_PICKAXEx1\"§fPicareta\""));
    }
}
