/*
 * Pairs a name and a unit with an integer count, which stays 0 until setCount, plus a needGold
 * value kept as text.
 */
package net.dalrira;

import java.io.Serializable;

public class NamedCount implements Serializable {

	private String name;
	private String unit;
	private int count;
	private String needGold;

	public NamedCount() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setNeedGold(String needGold) {
		this.needGold = needGold;
	}
}
