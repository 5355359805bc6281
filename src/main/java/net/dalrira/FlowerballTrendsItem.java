/*
 * Pairs a time value with a description; the two-argument constructor is the only code here that
 * sets them, as the class has no setters.
 */
package net.dalrira;

import java.io.Serializable;

public class FlowerballTrendsItem implements Serializable {

	private long time;
	private String desc;

	public FlowerballTrendsItem() {
	}

	public FlowerballTrendsItem(long time, String desc) {
		super();
		this.time = time;
		this.desc = desc;
	}

	public long getTime() {
		return time;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public String toString() {
		return "FlowerballTrendsGetItem [time=" + time + ", desc=" + desc + "]";
	}

}
