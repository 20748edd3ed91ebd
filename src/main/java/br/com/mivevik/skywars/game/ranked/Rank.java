/*
 * Holds one rank's name, the text shown to players and the ranked-point threshold for leaving it;
 * Ranked builds these from config and, as equals is not overridden, compares them by identity.
 */
package br.com.mivevik.skywars.game.ranked;

public class Rank {
	
	public String getDisplay(){
		return this.display;
	}
	
	public void setRank(String rk){
		this.rank = rk;
	}
	
	public Rank(String rank, Integer evl){
		this.rank = rank;
		this.evolves = evl;
	}
	
	private String display;
	private String rank;
	private Integer evolves;
	
	public String getRank(){
		return this.rank;
	}
	
	public void setDisplay(String display){
		this.display = display;
	}
	
	public void setEvolves(Integer evl){
		this.evolves = evl;
	}
	
	public Integer getEvolves(){
		return this.evolves;
	}

}
