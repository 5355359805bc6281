/*
 * Adds status figures to OrganizationInfo2, all kept as text: request count, experience level,
 * prices, unread and total counts, and avatars. The five-argument constructor fills only the
 * inherited fields, through the parent's setters, and leaves every figure here null.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * An organization as a user's profile names it (OrganizationInfo2) plus its status figures.
 */
public class OrganizationInfo extends OrganizationInfo2 implements Serializable {

	private String reqcnt;
	private String explevel;
	private String normalpricejd;
	private String unreadCount;
	private String count;
	private String requestCount;
	private String requestAvatar;
	private String lastavatar;
	private String avatar;
	private String normalprice;

	public OrganizationInfo() {
	}

	public OrganizationInfo(String id, String logo, String name, String title, String orgTitle) {
		setId(id);
		setLogo(logo);
		setName(name);
		setTitle(title);
		setOrgTitle(orgTitle);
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

	/**
	 * requestCount is a field apart from reqcnt, so setting one leaves the other unchanged.
	 */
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

	/**
	 * Reads the same explevel field as getExplevel, so setExplevel changes both results.
	 */
	public String getCreateLevel() {
		return explevel;
	}

	/**
	 * The level as the reply's text; text that is no number sets level 0.
	 */
	public void setLevel(String level) {
		int value = 0;
		try {
			// trim runs inside the try, so a null level throws there and also ends as level 0. For
			// example " 7 " gives 7, while "7.5" or a value past Integer.MAX_VALUE gives 0.
			value = Integer.parseInt(level.trim());
		} catch (Exception e) {
		}
		// Calls the inherited int setter, which owns the only level field; this class declares
		// none of its own.
		setLevel(value);
	}


	public void setNormalprice(String normalprice) {
		this.normalprice = normalprice;
	}
}
