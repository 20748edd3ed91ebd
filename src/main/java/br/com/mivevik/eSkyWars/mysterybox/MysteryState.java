/*
 * Two states of the shared mystery box: opening or available.
 */
package br.com.mivevik.eSkyWars.mysterybox;

public enum MysteryState {

	ABRINDO,
	DISPONIVEL
}
