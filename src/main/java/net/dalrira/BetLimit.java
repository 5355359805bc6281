package net.dalrira;

import java.io.Serializable;

public class BetLimit implements Serializable {

	public int minCount;
	public int maxCount;


	public BetLimit() {
	}
}
