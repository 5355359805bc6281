/*
 * Holds award tallies for serialization. The four int counts (total, good, normal, bad) can only
 * be read, and the four strings (count, need count, rewarding, rewarded) can only be set. The ints
 * therefore stay 0 unless deserialization restores them.
 */
package net.dalrira;

import java.io.Serializable;

public class AwardInfo2 implements Serializable {

	private int totalCount;
	private int goodCount;
	private int normalCount;
	private int badCount;
	private String count;
	private String needCount;
	private String rewarding;
	private String rewarded;

	public AwardInfo2() {
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getGoodCount() {
		return goodCount;
	}

	public int getNormalCount() {
		return normalCount;
	}

	public int getBadCount() {
		return badCount;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setNeedCount(String needCount) {
		this.needCount = needCount;
	}

	public void setRewarding(String rewarding) {
		this.rewarding = rewarding;
	}

	public void setRewarded(String rewarded) {
		this.rewarded = rewarded;
	}
}
