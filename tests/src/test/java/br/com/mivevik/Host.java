package br.com.mivevik;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

/**
 * The stand-in host's console with one plug-in jar, in the tests' working directory (target/work),
 * driven line by line as a person drives it.
 */
public final class Host {
    private final List<String> printed = new ArrayList<>();
    private final Main console;

    private Host(String jarProperty, boolean bare) {
        List<File> jars = jarProperty == null ? Collections.emptyList() : Collections.singletonList(new File(System.getProperty(jarProperty)));
        console = new Main(bare, jars, printed::add);
    }

    /** Every line printed since the start. */
    public List<String> printed() {
        return printed;
    }

    /** Empties the working directory and starts the host with the jar named by the property, if any. */
    public static Host fresh(String jarProperty, boolean bare) throws Exception {
        File work = new File("").getAbsoluteFile();
        if (!work.getPath().endsWith("target" + File.separator + "work")) {
            throw new IllegalStateException("tests run in target/work, not in " + work);
        }
        for (File file : work.listFiles()) {
            FileUtils.forceDelete(file);
        }
        return new Host(jarProperty, bare);
    }

    /** Stops this host and starts another on the same files. */
    public Host restart(String jarProperty) {
        run("stop");
        return new Host(jarProperty, false);
    }

    /** Runs the lines; gives back everything they printed. */
    public List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(console.run(line));
        }
        return printed;
    }

    /** What "look NAME" prints, as one text. */
    public String look(String name) {
        return String.join("\n", run("look " + name));
    }

    public String block(String world, int x, int y, int z) {
        return String.join("\n", run("block " + world + " " + x + " " + y + " " + z));
    }

    public CraftServer server() {
        return console.getServer();
    }

    public CraftPlayer player(String name) {
        return (CraftPlayer) server().getPlayerExact(name);
    }

    public static List<String> lines(String... lines) {
        return Arrays.asList(lines);
    }
}
