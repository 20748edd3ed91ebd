package br.com.mivevik.eSkyWars.Api;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * One sidebar per player. Each line is a team holding one entry: the entry is the fixed label and
 * the team's prefix and suffix carry the changing value, so a line is rewritten in place.
 */
public class Scoreboards {

	private Scoreboard scoreboard;
	private Objective objective;

	public Scoreboards(String titulo) {
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		objective = scoreboard.registerNewObjective("eskywars", "dummy");
		objective.setDisplayName(titulo);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/**
	 * Whatever the line held before is removed, and an entry shown on another line moves here.
	 * Prefix and suffix are cut to the 16 characters a 1.8 team allows.
	 */
	public void setLine(String prefixo, String entrada, String sufixo, int linha) {
		Team time = scoreboard.getTeam("linha" + linha);
		if (time == null) {
			time = scoreboard.registerNewTeam("linha" + linha);
		}
		for (String antiga : new ArrayList<>(time.getEntries())) {
			if (!antiga.equals(entrada)) {
				time.removeEntry(antiga);
				scoreboard.resetScores(antiga);
			}
		}
		time.addEntry(entrada);
		time.setPrefix(cortar(prefixo));
		time.setSuffix(cortar(sufixo));
		objective.getScore(entrada).setScore(linha);
	}

	private static String cortar(String texto) {
		return texto.length() > 16 ? texto.substring(0, 16) : texto;
	}
}
