/*
 * Bundles four RankInfo boards, throwing and catching each ranked by count and by gold; all are
 * read through getters and are null in a new instance.
 */
package net.dalrira;

import java.io.Serializable;

public class RankingData implements Serializable {

	private RankInfo throwCountRank;
	private RankInfo throwGoldRank;
	private RankInfo catchCountRank;
	private RankInfo catchGoldRank;

	public RankingData() {
	}

	public RankInfo getThrowCountRank() {
		return throwCountRank;
	}

	public RankInfo getThrowGoldRank() {
		return throwGoldRank;
	}

	public RankInfo getCatchCountRank() {
		return catchCountRank;
	}

	public RankInfo getCatchGoldRank() {
		return catchGoldRank;
	}
}
