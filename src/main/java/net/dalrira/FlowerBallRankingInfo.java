/*
 * One ranking entry: a value text, a numeric rank and a raw list of items.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class FlowerBallRankingInfo implements Serializable {

	private String value;
	private int rank;
	private ArrayList items;

	public FlowerBallRankingInfo() {
	}

	/**
	 * rank is parsed without trimming, so "3" gives 3, while " 3", "abc" or null give 0.
	 */
	public FlowerBallRankingInfo(String value, String rank) {
		this.value = value;
		try {
			this.rank = Integer.parseInt(rank);
		} catch (NumberFormatException e) {
			this.rank = 0;
		}
	}

	public String getValue() {
		return value;
	}

	public int getRank() {
		return rank;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
}
