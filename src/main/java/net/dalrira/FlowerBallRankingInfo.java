package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class FlowerBallRankingInfo implements Serializable {

	private String value;
	private int rank;
	private ArrayList items;

	public FlowerBallRankingInfo() {
	}

	public FlowerBallRankingInfo(String arg0, String arg1) {
		// CTOR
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
