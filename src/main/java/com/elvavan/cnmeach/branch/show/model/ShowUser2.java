/*
 * Serializable bean describing one show-room user, or a gift passed between two users. Callers
 * read and write the public fields directly. The private fields are reachable only through the
 * accessors below. Some of them, such as meiliLevel and famousLevel, have only setters here.
 * Others, such as gender, vipFlag, honor, vauth and male, are assigned by nothing in this class,
 * so they keep the Java defaults (null, 0, false) unless filled from outside it.
 */
package com.elvavan.cnmeach.branch.show.model;

import java.io.Serializable;

public class ShowUser2 implements Serializable {

	public String userId;
	public boolean isShower;
	public String avatar;
	public String nick;
	public String jid;
	public String uid;
	public boolean onStage;
	public String goddessLevel;
	public String score;
	public String nvshenLevel;
	public int vip;
	public int famous;
	public String animation;
	public String effectText;
	public boolean flag;
	public String user;
	public String chatViewId;
	public String sex;
	public String givePoints;
	public String tip;
	public boolean showing;
	public String senderUid;
	public String senderNick;
	public String senderAvatar;
	public String receiverUid;
	public String receiverNick;
	public String receiverAvatar;
	public String giftId;
	public String giftName;
	public String giftFile;

	private String gender;
	private String vipFlag;
	private int vipLevel;
	private int meiliLevel;
	private int areaMeiliLevel;
	private int areaNvshenLevel;
	private int vauthed;
	private int famousLevel;
	private int honor;
	private int vauth;
	private boolean male;

	public ShowUser2() {
	}

	public String getGender() {
		return gender;
	}

	public String getVipFlag() {
		return vipFlag;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setMeiliLevel(int meiliLevel) {
		this.meiliLevel = meiliLevel;
	}

	public void setAreaMeiliLevel(int areaMeiliLevel) {
		this.areaMeiliLevel = areaMeiliLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public int getHonor() {
		return honor;
	}

	public int getVauth() {
		return vauth;
	}

	/**
	 * Reads the public vip field, not vipLevel; the two are separate values and setting one does
	 * not change the other.
	 */
	public int getVip() {
		return vip;
	}

	/**
	 * Writes the public sex field, which is separate from the private gender field returned by
	 * getGender.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getJid() {
		return jid;
	}

	public boolean isMale() {
		return male;
	}
}
