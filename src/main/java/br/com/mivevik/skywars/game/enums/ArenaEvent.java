package br.com.mivevik.skywars.game.enums;

/**
 * The next event of a running game.
 */
public enum ArenaEvent {
    REFILL, DEATHMATH, ENDGAME
}
