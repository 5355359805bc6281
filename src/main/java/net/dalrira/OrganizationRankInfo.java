/*
 * Holds an organization's ranking entry: level, week gp, name, logo, slogan, member count, rank
 * and ranking, fame and an experience limit, plus text fields such as prestige and member numbers.
 * avatar, prestige, namecolor, levelTitle, id, curNum and maxNum have getters but no setter, so no
 * method here assigns them and a fresh instance returns null. joinLimit and remark have setters
 * only.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationRankInfo implements Serializable {

	private int level;
	private int weekGp;
	private String name;
	private String logo;
	private String slogan;
	private int memberCount;
	private String avatar;
	private String prestige;
	/**
	 * rank and ranking are separate ints, each with its own accessors, so setting one leaves the
	 * other.
	 */
	private int rank;
	private int ranking;
	private int joinLimit;
	private String namecolor;
	private String levelTitle;
	private int fame;
	private int expLimit;
	private String id;
	private String curNum;
	private String maxNum;
	private String remark;

	public OrganizationRankInfo() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getWeekGp() {
		return weekGp;
	}

	/**
	 * Returns the same weekGp field as getWeekGp; the two names differ only in letter case.
	 */
	public int getWeekgp() {
		return weekGp;
	}

	public void setWeekGp(int weekGp) {
		this.weekGp = weekGp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPrestige() {
		return prestige;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setJoinLimit(int joinLimit) {
		this.joinLimit = joinLimit;
	}

	public String getNamecolor() {
		return namecolor;
	}

	public String getLevelTitle() {
		return levelTitle;
	}

	public int getFame() {
		return fame;
	}

	public void setFame(int fame) {
		this.fame = fame;
	}

	public int getExpLimit() {
		return expLimit;
	}

	public void setExpLimit(int expLimit) {
		this.expLimit = expLimit;
	}

	public String getId() {
		return id;
	}

	public String getCurNum() {
		return curNum;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
