/*
 * Tracks a named count against a limit; count and name are read back, while limit is only written.
 */
package net.dalrira;

import java.io.Serializable;

public class ProgressInfo implements Serializable {

	private int count;
	private String name;
	private int limit;

	public ProgressInfo() {
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
