package br.com.mivevik.eSkyWars.habilidades;

import org.bukkit.entity.Player;

/**
 * The "Kit Foguete" rocket.
 */
public class Foguete {

	/**
	 * Launches the player upwards, keeping their sideways speed.
	 */
	public static void use(Player p) {
		p.setVelocity(p.getVelocity().setY(2));
	}
}
