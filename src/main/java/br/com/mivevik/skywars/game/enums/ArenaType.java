/*
 * Arena types; SOLO is the only one.
 */
package br.com.mivevik.skywars.game.enums;

public enum ArenaType {
    SOLO
}
