package net.dalrira;

import java.io.Serializable;

public class FlowerItem implements Serializable {

	private int freeCount;

	public FlowerItem() {
	}

	public int getFreeCount() {
		return freeCount;
	}
}
