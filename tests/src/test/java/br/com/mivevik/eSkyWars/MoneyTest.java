/*
 * Checks the admin coin commands and /money. Setting 100, adding 30 and removing 20 gives 110.0,
 * which /money and the sidebar both show. A player without op is refused, and a name that never
 * joined has no account.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import org.junit.jupiter.api.Test;

/** E7: /sw setmoney, addmoney, removemoney and /money. */
class MoneyTest {

    @Test
    void anAdminSetsAddsAndRemovesCoins() throws Exception {
        Host host = Setup.host();
        host.run("join Admin op", "join Ana", "Admin /sw setmoney Ana 100", "Admin /sw addmoney Ana 30", "Admin /sw removemoney Ana 20");
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f110.0"));
        assertTrue(host.look("Ana").contains("§fSaldo: §a110.0"), "the sidebar follows");
    }

    @Test
    void onlyAnAdminChangesCoinsAndOnlyOfOnlinePlayers() throws Exception {
        Host host = Setup.host();
        host.run("join Admin op", "join Ana");
        assertTrue(host.run("Ana /sw addmoney Ana 100").contains("[Ana] §cVocê não tem permissao para usar esse comando"));
        assertTrue(host.run("Admin /sw addmoney Bia 100").contains("[Admin] §cO jogador §fBia§c não tem conta no servidor"));
        // The refused command left Ana's balance at 0.0.
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f0.0"));
    }
}
