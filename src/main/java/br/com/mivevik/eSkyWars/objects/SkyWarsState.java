/*
 * Room phases, stepped through in this order by SkyWarsRoom.onTimer.
 */
package br.com.mivevik.eSkyWars.objects;

public enum SkyWarsState {

	WAITING,
	STARTING,
	GAME,
	RESTART;
	
}
