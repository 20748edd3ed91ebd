/*
 * Places a mystery box by using a blaze rod on a block, then gives a player boxes through her file
 * and opens them from the box menu. The box's spot is saved as x:y:z:world in caixamisteriosa.yml,
 * and two armour stands appear in world. While a box is opening, the block refuses another use.
 * Each opening takes one entry from the file's Caixas list and keeps the kit won as a permission
 * under Permissoes, which survives a restart.
 */
package br.com.mivevik.eSkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.mivevik.Host;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** E16: the box is placed with a blaze rod; a player opens the boxes they hold, one at a time. */
class MysteryBoxTest {

    @Test
    void twoBoxesAreOpenedOneAfterTheOther() throws Exception {
        Host host = Setup.host();
        // addchest puts a blaze rod in slot 1, which the admin then holds to use the stone block.
        host.run("join Admin op", "Admin place 3 64 3 STONE", "Admin /sw addchest", "Admin hold 1");
        assertTrue(host.run("Admin useblock 3 64 3").contains("[Admin] §aCaixa Misteriosa setada com sucesso"));
        YamlConfiguration boxes = YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/caixamisteriosa.yml"));
        assertEquals(Arrays.asList("3:64:3:world"), boxes.getStringList("Caixas_Location"));
        // Placing the box adds two armour stands to world.
        assertEquals(2, host.server().getWorld("world").getEntities().stream().filter(e -> e instanceof ArmorStand).count());

        // an admin gives Ana two boxes in her file
        YamlConfiguration ana = new YamlConfiguration();
        // Each entry is display name, colon, box type; the & colour code shows as § in the menu.
        ana.set("Caixas", Arrays.asList("&aCaixa Comum:comum", "&aCaixa Comum:comum"));
        ana.save(Setup.file("Ana"));
        host.run("join Ana", "Ana useblock 3 64 3");
        // The boxes fill slots from 0, and slot 49 holds the close button.
        assertTrue(host.look("Ana").contains("open \"Caixa Misteriosa\": 0=SKULL_ITEM:3x1\"§aCaixa Comum\" 1=SKULL_ITEM:3x1\"§aCaixa Comum\" 49=BARRIERx1\"§CFechar\""));

        List<String> out = host.run("Ana click 0");
        assertTrue(out.contains("[Ana] §aAbrindo caixa misteriosa: §aCaixa Comum"), out.toString());
        assertTrue(out.contains("[Ana] §aAna ganhou o kit Foguete") || out.contains("[Ana] §aAna ganhou o kit Viking"), out.toString());
        assertTrue(host.player("Ana").hasPermission("eskywars.kit.foguete") || host.player("Ana").hasPermission("eskywars.kit.viking"));
        // While the first box is opening, another use of the block is refused.
        assertTrue(host.run("Ana useblock 3 64 3").contains("[Ana] §cCaixa misteriosa já está sendo usada"));

        // After 200 ticks the block is free again, and opening the second box gives exactly one
        // more kit. The file then lists no boxes but keeps the won permissions.
        out = host.run("tick 200", "Ana useblock 3 64 3", "Ana click 0");
        assertEquals(1, out.stream().filter(line -> line.contains(" ganhou o kit ")).count(), out.toString());
        YamlConfiguration file = YamlConfiguration.loadConfiguration(Setup.file("Ana"));
        assertTrue(file.getStringList("Caixas").isEmpty());
        assertFalse(file.getStringList("Permissoes").isEmpty(), file.saveToString());

        // the prizes are kept in the file: after a restart Ana still holds them
        host = host.restart("eskywars.jar");
        host.run("join Ana");
        assertTrue(host.player("Ana").hasPermission("eskywars.kit.foguete") || host.player("Ana").hasPermission("eskywars.kit.viking"));
    }

    @Test
    void onlyAnAdminPlacesTheBoxAndClicksBeforeThatAreIgnored() throws Exception {
        Host host = Setup.host();
        // With no box placed, Ana, who is not op, places a stone block and uses it.
        host.run("join Ana", "Ana place 3 64 3 STONE");
        // The rod goes straight into her slot 1 through the server object, not by a command.
        host.player("Ana").getInventory().setItem(1, new ItemStack(Material.BLAZE_ROD));
        List<String> out = host.run("Ana hold 1", "Ana useblock 3 64 3");
        // Her use of the block must raise no listener error, place no box and save no location.
        assertFalse(out.toString().contains("Could not pass event"), out.toString());
        assertFalse(out.contains("[Ana] §aCaixa Misteriosa setada com sucesso"), out.toString());
        assertFalse(YamlConfiguration.loadConfiguration(new File("plugins/eSkyWars/caixamisteriosa.yml")).contains("Caixas_Location"));
    }
}
