/*
 * A Bukkit Listener with no handler methods, so it handles no events.
 */
package br.com.mivevik.skywars.mysterybox;

import org.bukkit.event.Listener;

public class BoxEvents implements Listener {
}
