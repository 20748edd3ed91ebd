/*
 * Arena modes. The constants are mixed case, so name() gives "Insane".
 */
package br.com.mivevik.skywars.game.enums;

public enum ArenaMode {
    Insane, Normal, Ranked
}
