/*
 * Starts the plug-in from its jar in a fresh host and checks both outcomes. With the second
 * argument false it enables, writes its default files under plugins/eSkyWars and answers /sw and
 * /skywars; with it true it prints a warning for Citizens and one for WorldEdit, and the server
 * stops.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

/** E1: the start, as the host enables the plug-in from its jar. */
class StartTest {

    @Test
    void startsCopiesItsFilesAndAnswersSw() throws Exception {
        Host host = Host.fresh("eskywars.jar", false);
        assertTrue(host.server().getPluginManager().isPluginEnabled("eSkyWars"));
        // Every default resource, including the default cage schematic in the Jaulas folder, must
        // exist as a file after enabling.
        for (String name : new String[] {"baus.yml", "kits.yml", "jaulas.yml", "mensagens.yml", "caixamisteriosa.yml", "Jaulas/cage-default.schematic"}) {
            assertTrue(new File("plugins/eSkyWars/" + name).isFile(), name);
        }
        List<String> out = host.run("join Ana op", "Ana /sw");
        assertTrue(out.contains("[Ana] §cUse /sw criar <arena>"), out.toString());
        // /skywars gets the same usage reply as /sw, so both reach the same command.
        assertTrue(host.run("Ana /skywars").contains("[Ana] §cUse /sw criar <arena>"));
    }

    @Test
    void withoutCitizensAndWorldEditTheServerShutsDownWithTheWarning() throws Exception {
        Host host = Host.fresh("eskywars.jar", true);
        List<String> out = host.printed();
        assertTrue(out.contains("[host] Stopping the server"), out.toString());
        assertTrue(out.contains("[console] §cVoce precisa usar Citizens para o plugin funcionar"), out.toString());
        assertTrue(out.contains("[console] §cVoce precisa usar WorldEdit para o plugin funcionar"), out.toString());
        assertFalse(host.server().isPluginEnabled("eSkyWars"));
        // Once the server has stopped, the host runs no more commands, so joining prints nothing.
        assertTrue(host.run("join Ana op").isEmpty(), "nothing runs after the stop");
    }
}
