/*
 * Serializable ranking row with a name, int rank and score, and a description, each with a getter
 * and setter.
 */
package net.dalrira;

import java.io.Serializable;

public class RankEntry implements Serializable {

	private String	name;
	/**
	 * Both default to 0 and are stored as given, with no ordering or range check.
	 */
	private int		rank;
	private int		score;
	private String desc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
