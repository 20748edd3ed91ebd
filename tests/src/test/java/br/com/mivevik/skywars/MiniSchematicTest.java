/*
 * Copies a small cuboid of blocks, saves it to a file, loads it into a new instance and pastes it
 * at an offset, checking each block against its source.
 */
package br.com.mivevik.skywars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.mivevik.Host;
import br.com.mivevik.skywars.api.MiniSchematic;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** Cages and arena lobbies rest on this: a cuboid copied, saved, read back and pasted elsewhere. */
class MiniSchematicTest {

    @Test
    @SuppressWarnings("deprecation")
    void copySaveReloadPasteKeepsEveryBlockAirIncluded() throws Exception {
        World world = Host.fresh(null, true).server().getWorld("world");
        world.getBlockAt(10, 60, 10).setType(Material.GLASS);
        world.getBlockAt(11, 61, 10).setTypeIdAndData(35, (byte) 14, false);
        MiniSchematic copied = new MiniSchematic();
        // The corner named low holds the larger values; the asserts show the copy still covers 10
        // 60 10 through 11 62 10.
        copied.setLow(new Vector(11, 62, 11));
        copied.setHigh(new Vector(10, 60, 10));
        copied.copy(new Location(world, 10, 60, 10));
        copied.save(new File("cage"));

        MiniSchematic loaded = new MiniSchematic();
        loaded.reload(new File("cage"));
        world.getBlockAt(31, 72, 30).setType(Material.STONE);
        // Pasting at 30 70 30 shifts each block by +20, +10, +20, so 10 60 10 lands at 30 70 30
        // and 11 61 10 at 31 71 30.
        loaded.paste(new Location(world, 30, 70, 30));
        assertEquals(Material.GLASS, world.getBlockAt(30, 70, 30).getType());
        assertEquals(Material.WOOL, world.getBlockAt(31, 71, 30).getType());
        assertEquals(14, world.getBlockAt(31, 71, 30).getData());
        // 31 72 30 comes from 11 62 10, air inside the copy, so the stone placed there must be
        // replaced.
        assertEquals(Material.AIR, world.getBlockAt(31, 72, 30).getType(), "air in the copy is pasted too");
        // 32 70 30 would come from 12 60 10, outside the copy, so it stays air.
        assertEquals(Material.AIR, world.getBlockAt(32, 70, 30).getType(), "nothing outside the cuboid");

        MiniSchematic unsaved = new MiniSchematic();
        // Pasting after loading a file that was never saved must leave the glass from the first
        // paste at 30 70 30.
        unsaved.reload(new File("never-saved"));
        unsaved.paste(new Location(world, 30, 70, 30));
        assertEquals(Material.GLASS, world.getBlockAt(30, 70, 30).getType());
    }
}
