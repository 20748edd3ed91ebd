package br.com.mivevik.skywars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import org.junit.jupiter.api.Test;

/** The host loads the plug-in from its plugin.yml and runs its start, which stops at its first hidden string. */
class StartTest {

    @Test
    void theHostRunsTheStartAndGoesOnWhenItStops() throws Exception {
        Host host = Host.fresh("skywars.jar", false);
        assertTrue(host.printed().contains("[console] [INFO] Enabling SkyWars v1.0"), host.printed().toString());
        assertTrue(host.printed().contains("[console] [SEVERE] Error occurred while enabling SkyWars v1.0 (Is it up to date?)"));
        assertTrue(host.run("join Ana").contains("[Ana] §eAna joined the game"));
    }
}
