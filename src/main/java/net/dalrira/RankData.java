/*
 * Describes one ranking board: ranking, area and type labels, the users on it, a period and a more
 * flag for paging. Several setters share fields, so the last call decides what the getters return.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RankData implements Serializable {

	private String ranking;
	private String area;
	private String type;
	private String rankName;
	private ArrayList<UserDetail> rankUsers;
	private String period;
	private boolean more;
	private ArrayList list;
	private String mainType;
	private String scope;

	public RankData() {
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns type, not rankName; after setType("a") then setRankName("b"), getType and
	 * getRankName both give "b".
	 */
	public String getRankName() {
		return type;
	}

	public void setRankName(String rankName) {
		this.type = rankName;
	}

	public ArrayList<UserDetail> getRankUsers() {
		return rankUsers;
	}

	public void setRankUsers(ArrayList<UserDetail> rankUsers) {
		this.rankUsers = rankUsers;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * Same flag as isMore.
	 */
	public boolean hasMore() {
		return more;
	}

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	/**
	 * Null in a new instance; there is no setter for it here.
	 */
	public ArrayList getList() {
		return list;
	}

	public void setMainType(String mainType) {
		// Writes ranking, so it overwrites whatever setRanking stored and getRanking returns the
		// later value.
		this.ranking = mainType;
	}

	public void setScope(String scope) {
		// Also writes type, the same field setType and setRankName use.
		this.type = scope;
	}
}
