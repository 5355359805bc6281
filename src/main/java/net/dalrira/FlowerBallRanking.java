/*
 * Groups four flower-ball ranking entries: most throws, thrown worth, balls received and received
 * worth. Each slot is a FlowerBallRankingInfo that stays null until its setter runs, so check for
 * null before reading its value or rank.
 */
package net.dalrira;

import java.io.Serializable;

public class FlowerBallRanking implements Serializable {

	private FlowerBallRankingInfo maxThrow;
	private FlowerBallRankingInfo maxWorth;
	private FlowerBallRankingInfo maxGetCount;
	private FlowerBallRankingInfo maxGetWorth;

	public FlowerBallRanking() {
	}

	public FlowerBallRankingInfo getMaxThrow() {
		return maxThrow;
	}

	public void setMaxThrow(FlowerBallRankingInfo maxThrow) {
		this.maxThrow = maxThrow;
	}

	public FlowerBallRankingInfo getMaxWorth() {
		return maxWorth;
	}

	public void setMaxWorth(FlowerBallRankingInfo maxWorth) {
		this.maxWorth = maxWorth;
	}

	public FlowerBallRankingInfo getMaxGetCount() {
		return maxGetCount;
	}

	public void setMaxGetCount(FlowerBallRankingInfo maxGetCount) {
		this.maxGetCount = maxGetCount;
	}

	public FlowerBallRankingInfo getMaxGetWorth() {
		return maxGetWorth;
	}

	public void setMaxGetWorth(FlowerBallRankingInfo maxGetWorth) {
		this.maxGetWorth = maxGetWorth;
	}
}
