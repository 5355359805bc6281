package net.dalrira;

import java.io.Serializable;

public class HorseOdds implements Serializable {

	private float ratio;
	private int count;
	private String timestamp;

	public HorseOdds() {
	}

	public float getRatio() {
		return ratio;
	}

	public int getCount() {
		return count;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
