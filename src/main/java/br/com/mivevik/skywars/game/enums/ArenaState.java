/*
 * The four states an arena can be in, WAIT through RESTART.
 */
package br.com.mivevik.skywars.game.enums;

public enum ArenaState {
    WAIT, START, GAME, RESTART
}
