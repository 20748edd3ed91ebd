package br.com.mivevik.skywars.game.enums;

/**
 * The rarity of a kit, skill, cage or death scream, read by name from their files.
 */
public enum Rarity {
    COMMON, RARE, EPIC, LEGENDARY
}
