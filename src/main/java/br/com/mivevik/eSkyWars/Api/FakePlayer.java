package br.com.mivevik.eSkyWars.Api;

/**
 * Only the type of Main.fakeplayer, which nothing assigns or reads.
 */
public class FakePlayer {
}
