/*
 * Holds an organization's level data: level, rank name, title, icon, ranking, current and maximum
 * experience, week gp, a daily limit, a remark and a member limit. Experience, week gp and ranking
 * are ints here, where OrganizationFlowerRank keeps the same figures as text. getLevel is the only
 * method that reads a value back.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationLevelInfo implements Serializable {

	private int level;
	private String rankName;
	private String title;
	private String icon;
	private int ranking;
	private int expCur;
	private int expMax;
	private int weekGp;
	private int dayLimit;
	private String remark;
	private int memberLimit;

	public OrganizationLevelInfo() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setExpCur(int expCur) {
		this.expCur = expCur;
	}

	public void setExpMax(int expMax) {
		this.expMax = expMax;
	}

	public void setWeekGp(int weekGp) {
		this.weekGp = weekGp;
	}

	public void setDayLimit(int dayLimit) {
		this.dayLimit = dayLimit;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setMemberLimit(int memberLimit) {
		this.memberLimit = memberLimit;
	}
}
