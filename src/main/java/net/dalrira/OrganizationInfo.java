package net.dalrira;

import java.io.Serializable;

public class OrganizationInfo implements Serializable {

	private String reqcnt;
	private String explevel;
	private String normalpricejd;
	private String unreadCount;
	private String count;
	private String requestCount;
	private String requestAvatar;
	private String lastavatar;
	private String avatar;
	private String createLevel;
	private String level;
	private int levelNum;
	private String normalprice;

	public OrganizationInfo() {
	}

	public OrganizationInfo(String arg0, String arg1, String arg2, String arg3, String arg4) {
		// CTOR
	}

	public String getReqcnt() {
		return reqcnt;
	}

	public void setReqcnt(String reqcnt) {
		this.reqcnt = reqcnt;
	}

	public String getExplevel() {
		return explevel;
	}

	public void setExplevel(String explevel) {
		this.explevel = explevel;
	}

	public String getNormalpricejd() {
		return normalpricejd;
	}

	public void setNormalpricejd(String normalpricejd) {
		this.normalpricejd = normalpricejd;
	}

	public String getUnreadCount() {
		return unreadCount;
	}

	public String getCount() {
		return count;
	}

	public void setRequestCount(String requestCount) {
		this.requestCount = requestCount;
	}

	public void setRequestAvatar(String requestAvatar) {
		this.requestAvatar = requestAvatar;
	}

	public String getLastavatar() {
		return lastavatar;
	}

	public void setLastavatar(String lastavatar) {
		this.lastavatar = lastavatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCreateLevel() {
		return createLevel;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	public void setNormalprice(String normalprice) {
		this.normalprice = normalprice;
	}
}
