package br.com.mivevik.eSkyWars.utils;

import org.bukkit.event.Listener;

/**
 * Registered by Main; it handles no event yet.
 */
public class Flecha implements Listener {
}
