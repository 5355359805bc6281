/*
 * Holds one organization member: identity (jid, nick, avatar, sex), standing (level, title, badge,
 * auth and vip marks, several level ratings) and activity (week and total gp, contribution, active
 * score, order). The four-argument constructor sets the core identity and level. The nine-argument
 * one chains to it and then adds title, sex, the gp figures and a join date parsed from text.
 * toBriefInfo copies the identity part into a new UserInfo2.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class OrganizationMember implements Serializable {

	/**
	 * Public fields with no accessors, read and written directly.
	 */
	public String remark;
	public String extraInfo;

	private String avatar;
	private String jid;
	private int level;
	private String nick;
	private String title;
	private String authTag;
	private String vipLevel;
	/**
	 * joinDate and date are separate fields. The constructor fills date, which getDate reads,
	 * while joinDate changes only through setJoinDate.
	 */
	private Date joinDate;
	private Date date;
	/**
	 * authed and vauthed are separate text fields, each with its own setter; contribution (int)
	 * and contribute (text) are likewise separate.
	 */
	private String authed;
	private String hallOfFame;
	private int contribution;
	private String badge;
	private String sex;
	private String weekGp;
	private String totalGp;
	private int activeScore;
	private int order;
	private String vauthed;
	private String contribute;
	/**
	 * famousLevel and famousLevelValue are separate ints, each set alone and neither read back
	 * here.
	 */
	private int famousLevel;
	private int famousLevelValue;
	private int nvshenLevel;
	private int areaNvshenLevel;
	private int meiliLevel;
	private int areaMeiliLevel;

	public OrganizationMember() {
	}

	/**
	 * dateline is the join time in seconds; text that is no number leaves the date unset.
	 */
	public OrganizationMember(int level, String jid, String avatar, String nick, String title,
			String sex, String weekGp, String totalGp, String dateline) {
		// Chains first, so level, jid, avatar and nick are set before the remaining fields.
		this(level, jid, avatar, nick);
		this.title = title;
		this.sex = sex;
		this.weekGp = weekGp;
		this.totalGp = totalGp;
		try {
			// Converts seconds to milliseconds: "90" gives new Date(90000L), ninety seconds after
			// the epoch. trim accepts padded text, and a null dateline throws inside the try,
			// which leaves date null.
			this.date = new Date(Long.parseLong(dateline.trim()) * 1000L);
		} catch (Exception e) {
			this.date = null;
		}
	}

	public OrganizationMember(int level, String jid, String avatar, String nick) {
		this.level = level;
		this.jid = jid;
		this.avatar = avatar;
		this.nick = nick;
	}

	/**
	 * The member as a user: jid, nick and avatar (the @-target of a plaza post or true-words ask).
	 */
	public UserInfo2 toBriefInfo() {
		UserInfo2 user = new UserInfo2();
		user.setJid(jid);
		user.setNick(nick);
		user.setAvatar(avatar);
		// Copies sex along with the identity fields.
		user.setSex(sex);
		return user;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAuthTag() {
		return authTag;
	}

	public void setAuthTag(String authTag) {
		this.authTag = authTag;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public Date getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(Date joinDate) {
		this.joinDate = joinDate;
	}

	public Date getDate() {
		return date;
	}

	public void setAuthed(String authed) {
		this.authed = authed;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setContribution(int contribution) {
		this.contribution = contribution;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWeekGp() {
		return weekGp;
	}

	public String getTotalGp() {
		return totalGp;
	}

	/**
	 * Returns the same nick field as getNick.
	 */
	public String getNickname() {
		return nick;
	}

	public void setActiveScore(int activeScore) {
		this.activeScore = activeScore;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}

	public void setContribute(String contribute) {
		this.contribute = contribute;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public void setFamousLevelValue(int famousLevelValue) {
		this.famousLevelValue = famousLevelValue;
	}

	public void setNvshenLevel(int nvshenLevel) {
		this.nvshenLevel = nvshenLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}

	public void setMeiliLevel(int meiliLevel) {
		this.meiliLevel = meiliLevel;
	}

	public void setAreaMeiliLevel(int areaMeiliLevel) {
		this.areaMeiliLevel = areaMeiliLevel;
	}
}
