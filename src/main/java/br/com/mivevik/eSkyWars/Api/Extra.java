package br.com.mivevik.eSkyWars.Api;

public class Extra {

	/**
	 * Minutes and seconds, e.g. 120 gives "2:00" and 9 gives "0:09".
	 */
	public static String getTempo(int segundos) {
		return (segundos / 60) + ":" + String.format("%02d", segundos % 60);
	}
}
