/*
 * Carries a level range as a minimum and a maximum, each stored as given through its own setter.
 */
package net.dalrira;

import java.io.Serializable;

public class PositionInfo implements Serializable {

	private int maxLevel;
	private int minLevel;

	public PositionInfo() {
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}
}
