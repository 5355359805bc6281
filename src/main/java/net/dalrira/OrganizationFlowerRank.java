/*
 * Holds an organization's flower rank: experience, week gp, ranking and level, all kept as text,
 * plus icon, file id, rank name and an int member limit. No method here assigns a field, so a
 * fresh instance returns null from each String getter and 0 from getMemberLimit.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationFlowerRank implements Serializable {

	private String expCur;
	private String icon;
	private String fileId;
	private String rankName;
	private String expMax;
	private String weekGp;
	private String ranking;
	private int memberLimit;
	private String level;

	public OrganizationFlowerRank() {
	}

	public String getExpCur() {
		return expCur;
	}

	public String getIcon() {
		return icon;
	}

	public String getFileId() {
		return fileId;
	}

	public String getRankName() {
		return rankName;
	}

	public String getExpMax() {
		return expMax;
	}

	public String getWeekGp() {
		return weekGp;
	}

	public String getRanking() {
		return ranking;
	}

	public int getMemberLimit() {
		return memberLimit;
	}

	public String getLevel() {
		return level;
	}
}
