/*
 * Chooses kits and cages through the menu opened by holding slot 4 and using it. Click 11 then 13
 * answers with a kit choice, and click 15 then 11 answers with a cage choice. Each test then runs
 * the countdown out and checks what every player holds.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** E11 and E15: the kit and cage chosen in the room; the Foguete kit's rocket. */
class KitTest {

    @Test
    void theChosenKitIsGivenAtTheStartAndItsRocketLaunchesThePlayer() throws Exception {
        Host host = Setup.room();
        // Ana gets 100 coins and makes the kit choice in the lobby; then both players join the
        // room, and only the choices made there are checked.
        host.run("join Ana", "join Bia", "Admin /sw addmoney Ana 100", "Ana hold 4", "Ana use", "Ana click 11", "Ana click 13",
                "Ana /entrar", "Ana click 0", "Bia /entrar", "Bia click 0");
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 11", "Ana click 13").contains("[Ana] §aKit escolhido: §rFoguete"));
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 15", "Ana click 11").contains("[Ana] §aJaula escolhida: §rDefault"));

        // 600 ticks start the game: Ana, with Foguete, holds three fireworks in slot 0, and Bia,
        // who chose nothing, has the pickaxe and axe.
        host.run("tick 600");
        assertTrue(host.look("Ana").contains("0=FIREWORKx3\"§cKit Foguete\""));
        assertTrue(host.look("Bia").contains("0=WOOD_PICKAXEx1\"§fPicareta\" 1=WOOD_AXEx1\"§fMachado\""));

        // Using the rocket sets Ana's upward velocity to exactly 2.0, and no firework is left in
        // her look.
        host.run("Ana hold 0", "Ana use");
        assertEquals(2.0, host.player("Ana").getVelocity().getY());
        assertFalse(host.look("Ana").contains("FIREWORK"));
    }

    @Test
    void aKitNotBoughtCannotBeChosenInTheRoom() throws Exception {
        Host host = Setup.twoInRoom();
        // Without coins the same clicks are refused, and after the start Ana holds the pickaxe of
        // the kit given by default.
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 11", "Ana click 13").contains("[Ana] §cVocê não possui essa jaula"));
        host.run("tick 600");
        assertTrue(host.look("Ana").contains("0=WOOD_PICKAXEx1\"§fPicareta\""));
    }

    @Test
    void aChosenKitAndCageAreFoundByTheirNamesWhateverTheirKeys() throws Exception {
        Host host = Setup.room();
        for (String name : new String[] {"kits", "jaulas"}) {
            File file = new File("plugins/eSkyWars/" + name + ".yml");
            // Renames the Default key in kits.yml and jaulas.yml to Inicial, then restarts so the
            // plugin reads the changed files; the cage at Ana's spawn and her pickaxe show the
            // entries are still found.
            Files.writeString(file.toPath(), Files.readString(file.toPath(), StandardCharsets.UTF_8).replace("  Default:", "  Inicial:"));
        }
        host = host.restart("eskywars.jar");
        host.run("join Ana", "join Bia", "Ana /entrar", "Ana click 0", "Bia /entrar", "Bia click 0");
        for (String name : new String[] {"Ana", "Bia"}) {
            host.run(name + " hold 4", name + " use", name + " click 11", name + " click 11", name + " hold 4", name + " use", name + " click 15", name + " click 11");
        }
        host.run("tick 400");
        assertTrue(host.block(Setup.ROOM, 10, 100, 0).contains("GLASS"), "Ana's cage");
        host.run("tick 200");
        assertTrue(host.look("Ana").contains("0=WOOD_PICKAXEx1\"§fPicareta\""));
    }
}
