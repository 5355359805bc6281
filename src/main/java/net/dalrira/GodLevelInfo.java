package net.dalrira;

import java.io.Serializable;

/**
 * A user's god or goddess level: its type, the level and the points still missing to the next
 * level.
 */
public class GodLevelInfo implements Serializable {

	private String type;
	private int level;
	private int gap;

	public void setType(String type) {
		this.type = type;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}
}
