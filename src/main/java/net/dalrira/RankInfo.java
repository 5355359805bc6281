/*
 * Holds one ranking's rank label, user list, count, value, score, pay type and label.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RankInfo implements Serializable {

	private String rank;
	private ArrayList users;
	/**
	 * A long, so counts past the int range are kept whole.
	 */
	private long count;
	private String value;
	private int score;
	private String payType;
	private String label;

	public RankInfo() {
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public ArrayList getUsers() {
		return users;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public String getValue() {
		return value;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getPayType() {
		return payType;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Stores the int as its decimal text in the same rank field: setRank(3) makes getRank() return
	 * "3", and whichever setRank overload ran last wins.
	 */
	public void setRank(int rank) {
		this.rank = String.valueOf(rank);
	}
}
