package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class OrganizationMember implements Serializable {

	public String remark;
	public String extraInfo;

	private String avatar;
	private String jid;
	private int level;
	private String nick;
	private String authTag;
	private String vipLevel;
	private Date joinDate;
	private Date date;
	private String authed;
	private String hallOfFame;
	private int contribution;
	private String badge;
	private String sex;
	private String weekGp;
	private String totalGp;
	private String nickname;
	private int activeScore;
	private int order;
	private String vauthed;
	private String contribute;
	private int famousLevel;
	private int famousLevelValue;
	private int nvshenLevel;
	private int areaNvshenLevel;
	private int meiliLevel;
	private int areaMeiliLevel;

	public OrganizationMember() {
	}

	public OrganizationMember(int arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
		// CTOR
	}

	public OrganizationMember(int arg0, String arg1, String arg2, String arg3) {
		// CTOR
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

	public String getNickname() {
		return nickname;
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
