/*
 * Serializable account summary holding nick, avatar, sex, hot degree and VIP, famous and
 * verification levels as text, and goddess and charm levels, each with an area variant, as
 * integers. Every field is write-only through its setter; this class has no getters.
 */
package net.dalrira;

import java.io.Serializable;

public class UserAccount implements Serializable {

	private String nick;
	private String avatar;
	private String sex;
	private String hotDegree;
	private String vipLevel;
	private String famousLevel;
	private String vauthed;
	/**
	 * goddessLevel and charmLevel are separate from their area counterparts; setting one leaves
	 * the other unchanged.
	 */
	private int goddessLevel;
	private int areaGoddessLevel;
	private int charmLevel;
	private int areaCharmLevel;

	public UserAccount() {
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setFamousLevel(String famousLevel) {
		this.famousLevel = famousLevel;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}

	public void setGoddessLevel(int goddessLevel) {
		this.goddessLevel = goddessLevel;
	}

	public void setAreaGoddessLevel(int areaGoddessLevel) {
		this.areaGoddessLevel = areaGoddessLevel;
	}

	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}

	public void setAreaCharmLevel(int areaCharmLevel) {
		this.areaCharmLevel = areaCharmLevel;
	}
}
