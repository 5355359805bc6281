/*
 * Describes one recommended org for display: its org id, a separate id, level, name, logo, the
 * bzNick text, and current and maximum member numbers, each with a plain getter and setter.
 */
package net.dalrira;

import java.io.Serializable;

public class RecommendOrgInfo implements Serializable {

	private String orgId;
	private int orgLevel;
	/**
	 * A field separate from orgId; setting one leaves the other unchanged.
	 */
	private String id;
	private String orgName;
	private String orgLogo;
	private String bzNick;
	/**
	 * Current and maximum are strings, so compared as text "9" sorts after "50"; parse them before
	 * any numeric check.
	 */
	private String orgCurNum;
	private String orgMaxNum;

	public RecommendOrgInfo() {
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public int getOrgLevel() {
		return orgLevel;
	}

	public void setOrgLevel(int orgLevel) {
		this.orgLevel = orgLevel;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgLogo() {
		return orgLogo;
	}

	public void setOrgLogo(String orgLogo) {
		this.orgLogo = orgLogo;
	}

	public String getBzNick() {
		return bzNick;
	}

	public void setBzNick(String bzNick) {
		this.bzNick = bzNick;
	}

	public String getOrgCurNum() {
		return orgCurNum;
	}

	public void setOrgCurNum(String orgCurNum) {
		this.orgCurNum = orgCurNum;
	}

	public String getOrgMaxNum() {
		return orgMaxNum;
	}

	public void setOrgMaxNum(String orgMaxNum) {
		this.orgMaxNum = orgMaxNum;
	}
}
