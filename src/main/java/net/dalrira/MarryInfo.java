/*
 * A serializable marriage record. It holds experience and its maximum, level and level name, groom
 * and bride jids, nicks and avatars, and tags, gifts and love messages as raw lists. It also holds
 * love days, divorce status, update time, and profile fields such as name, nickname, age, city,
 * hometown, website and signature. Only age, loveDays and divorceStatus have setters; every other
 * field is read-only here.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class MarryInfo implements Serializable {

	/**
	 * Experience and max experience are strings, so any progress arithmetic must parse them first.
	 */
	private String experience;
	private String maxExperience;
	private String website;
	private String levelName;
	private String hometown;
	private ArrayList tags;
	private String groomJid;
	private String name;
	private int age;
	private int level;
	private ArrayList gifts;
	private String groomAvatar;
	private String brideAvatar;
	private String brideJid;
	private String marryId;
	private String nickname;
	private String signature;
	private String city;
	private ArrayList loveMessages;
	private String loveDays;
	/**
	 * divorceStatus is a plain int with no named states, and it defaults to 0.
	 */
	private int divorceStatus;
	private String groomNick;
	private String brideNick;

	public MarryInfo() {
	}

	public String getExperience() {
		return experience;
	}

	public String getMaxExperience() {
		return maxExperience;
	}

	public String getWebsite() {
		return website;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getHometown() {
		return hometown;
	}

	public ArrayList getTags() {
		return tags;
	}

	public String getGroomJid() {
		return groomJid;
	}

	public String getName() {
		return name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getLevel() {
		return level;
	}

	public ArrayList getGifts() {
		return gifts;
	}

	public String getGroomAvatar() {
		return groomAvatar;
	}

	public String getBrideAvatar() {
		return brideAvatar;
	}

	public String getBrideJid() {
		return brideJid;
	}

	public String getMarryId() {
		return marryId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSignature() {
		return signature;
	}

	public String getCity() {
		return city;
	}

	public ArrayList getLoveMessages() {
		return loveMessages;
	}

	public String getLoveDays() {
		return loveDays;
	}

	public void setLoveDays(String loveDays) {
		this.loveDays = loveDays;
	}

	public int getDivorceStatus() {
		return divorceStatus;
	}

	public void setDivorceStatus(int divorceStatus) {
		this.divorceStatus = divorceStatus;
	}

	public String getGroomNick() {
		return groomNick;
	}

	public String getBrideNick() {
		return brideNick;
	}

	/**
	 * Although it is declared after the accessors, this is an ordinary instance field. It is null
	 * by default and has no setter.
	 */
	private String updateTime;

	public String getUpdateTime() {
		return updateTime;
	}
}
