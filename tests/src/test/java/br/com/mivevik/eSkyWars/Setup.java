package br.com.mivevik.eSkyWars;

import br.com.mivevik.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * What an admin does before anyone plays: the main lobby, the map "ilha" (waiting lobby at
 * 0 101 0, spawns at 10 101 0 and -10 101 0, one chest of each kind) and room 0 on it.
 */
final class Setup {

    static final String ROOM = "SkyWars/sala-0";

    private Setup() {
    }

    static Host host() throws Exception {
        return Host.fresh("eskywars.jar", false);
    }

    static Host map() throws Exception {
        Host host = host();
        host.run("join Admin op", "Admin /sw setmainlobby", "Admin /sw criarmapa ilha", "Admin /sw setup",
                "Admin click 11", "Admin tp 0 101 0", "Admin hold 0", "Admin use", "Admin hold 8", "Admin use",
                "Admin click 13", "Admin tp 10 101 0", "Admin hold 0", "Admin use", "Admin tp -10 101 0", "Admin use",
                "Admin hold 8", "Admin use",
                "Admin click 15", "Admin place 10 101 3 CHEST", "Admin place -10 101 3 CHEST", "Admin place 0 101 5 CHEST",
                "Admin hold 0", "Admin hitblock 10 101 3", "Admin hold 1", "Admin hitblock -10 101 3",
                "Admin hold 2", "Admin hitblock 0 101 5", "Admin hold 8", "Admin use");
        return host;
    }

    static Host room() throws Exception {
        Host host = map();
        host.run("Admin click 22", "Admin /sw criarsala", "Admin click 0");
        return host;
    }

    /** Room 0 with Ana and Bia in it, waiting. */
    static Host twoInRoom() throws Exception {
        Host host = room();
        host.run("join Ana", "join Bia", "Ana /entrar", "Ana click 0", "Bia /entrar", "Bia click 0");
        return host;
    }

    /** 20 seconds of waiting and 10 of countdown: the game has just started. */
    static Host playing() throws Exception {
        Host host = twoInRoom();
        host.run("tick 600");
        return host;
    }

    /** A player's file, as the plug-in names it. */
    static File file(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return new File("plugins/eSkyWars/jogadores/" + id + ".yml");
    }
}
