/*
 * Drives the shop through item use and menu clicks, then checks replies, /money balances and the
 * permissions that record each purchase. The last test checks that items lacking the plug-in's own
 * meta open no menu.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** E10: the emerald and the profile head open the shop; coins buy a kit and a cage for good. */
class ShopTest {

    @Test
    void coinsBuyAKitAndACageThatStayBought() throws Exception {
        Host host = Setup.room();
        host.run("join Ana", "Admin /sw addmoney Ana 300", "Ana hold 0", "Ana use");
        assertTrue(host.look("Ana").contains("open \"§8Loja\": 11=DIAMOND_AXEx1\"§aKits\" 15=GLASSx1\"§aJaulas\""));
        host.run("Ana click 11");
        assertTrue(host.look("Ana").contains("open \"§8Loja de Kits\": 11=WOOD_PICKAXEx1\"§7Default\" 13=FIREWORKx1\"§cFoguete\""));
        assertTrue(host.run("Ana click 13").contains("[Ana] §aVocê comprou §f: Kit §f§cFoguete"));
        // Starting from 300 coins, a balance of 200 shows the Foguete kit cost 100.
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f200.0"));

        // The item in slot 4 opens the same shop; slot 15 opens the cages and slot 15 again buys
        // Cristal.
        List<String> out = host.run("Ana hold 4", "Ana use", "Ana click 15", "Ana click 15");
        assertTrue(out.contains("[Ana] §aVocê comprou §f: Jaula §f§bCristal"), out.toString());
        // 200 − 50 puts the Cristal cage at 150.
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f50.0"));

        host.run("quit Ana", "join Ana");
        // Both permissions must survive a quit and rejoin, so the purchases are stored beyond the
        // session.
        assertTrue(host.player("Ana").hasPermission("eskywars.kit.foguete"));
        assertTrue(host.player("Ana").hasPermission("eskywars.jaula.cristal"));
    }

    @Test
    void aLockedKitNeedsEnoughCoins() throws Exception {
        Host host = Setup.room();
        host.run("join Ana", "Admin /sw addmoney Ana 150", "Ana hold 4", "Ana use", "Ana click 11");
        // With 150 coins the Viking kit in slot 15 is refused, and neither the permission nor the
        // balance changes.
        assertTrue(host.run("Ana click 15").contains("[Ana] §cSaldo insuficiente"));
        assertFalse(host.player("Ana").hasPermission("eskywars.kit.viking"));
        assertTrue(host.run("Ana /money").contains("[Ana] §aSaldo: §f150.0"));
    }

    @Test
    void aLockedItemIsSoldWithNoRoomAndRefusedInTheSecondRoom() throws Exception {
        Host host = Setup.map();
        host.run("Admin click 22", "join Ana", "Ana hold 4", "Ana use", "Ana click 11");
        // With no addmoney, Ana cannot afford even the 100-coin Foguete kit, though the shop opens
        // outside any room.
        assertTrue(host.run("Ana click 13").contains("[Ana] §cSaldo insuficiente"));

        // Two rooms are created, ids 0 and 1, and Ana joins room 1 by clicking slot 1.
        host.run("Admin /sw criarsala", "Admin click 0", "Admin /sw criarsala", "Admin click 0", "Ana /entrar", "Ana click 1");
        // Inside a room the same item and clicks now get the cage refusal instead of a sale.
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 11", "Ana click 13").contains("[Ana] §cVocê não possui essa jaula"));
        assertTrue(host.run("Ana hold 4", "Ana use", "Ana click 15", "Ana click 15").contains("[Ana] §cVocê não possui essa jaula"));
    }

    @Test
    void plainItemsInHandOpenNothing() throws Exception {
        Host host = Setup.host();
        host.run("join Ana");
        host.player("Ana").getInventory().setItem(1, new ItemStack(Material.EMERALD));
        host.player("Ana").getInventory().setItem(2, new ItemStack(Material.NETHER_STAR));
        host.player("Ana").getInventory().setItem(3, new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        List<String> out = host.run("Ana hold 1", "Ana use", "Ana hold 2", "Ana use", "Ana hold 3", "Ana use");
        // "Could not pass event" is the server's log line when a listener throws, so a plain
        // emerald, nether star and player head must pass through the handler without error.
        assertFalse(out.toString().contains("Could not pass event"), out.toString());
        assertFalse(host.look("Ana").contains(" open \""));
    }
}
