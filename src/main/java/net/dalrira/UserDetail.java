/*
 * Serializable profile detail for one user: identity, appearance, levels, counters, gift and point
 * totals, and room connection data. A few public fields sit beside private ones with accessors,
 * and several getters read fields under other names, so setGotGifts feeds getGiftCount and
 * setGotPoints feeds getPoints. Text and numeric forms of related values live in separate fields,
 * such as praise and praiseCount, flowers and flowerCount, vauth and vauthed.
 */
package net.dalrira;

import java.io.Serializable;

public class UserDetail implements Serializable {

	/**
	 * These public fields have no accessors; code reads and writes them directly.
	 */
	public int age;
	public int praiseCount;
	public int flowerCount;
	public String description;
	public String cover;
	/**
	 * vipLevel is public and is also reached through getVipLevel and the two setVipLevel
	 * overloads, all touching this same string.
	 */
	public String vipLevel;
	public int rank;
	public String flowers;
	public String praise;

	private String avatar;
	private String sex;
	private String birthday;
	private String gender;
	private int followers;
	private int verify;
	private int fans;
	private int level;
	private String jid;
	private String gold;
	private String nickname;
	private int goddessLevel;
	private String car;
	private String job;
	private String school;
	private String remark;
	private String nick;
	private String avatarUrl;
	private String hometown;
	private String workplace;
	private String hobby;
	private String signature;
	private String gift;
	private String point;
	private String heart;
	private String charm;
	private String vauth;
	private int famousLevel;
	/**
	 * giftCount has no accessor; getGiftCount returns the string gotGifts instead.
	 */
	private int giftCount;
	private String points;
	private String glamour;
	private String newPersonGlamour;
	private String coordinate;
	/**
	 * Starts as a new Coordinate and no method here replaces it, so getSaddleInfo returns a
	 * non-null object on a new instance and callers change it in place.
	 */
	private Coordinate saddleInfo = new Coordinate();
	private String visits;
	private int likes;
	private int comments;
	private boolean god;
	private int expLevel;
	private int shen;
	private String gaveGifts;
	private String gavePoints;
	private String gotGifts;
	private String gotPoints;
	private String popularity;
	private String totalCost;
	private long totalSup;
	private long weekSup;
	private String roomId;
	private String host;
	private String port;
	/**
	 * vauthed is an int set by setVauthed, distinct from the string vauth returned by getVauth.
	 */
	private int vauthed;

	public UserDetail() {
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * Stores the number in text form, so setVipLevel(3) makes getVipLevel return "3", and -1 gives
	 * "-1" with its minus sign.
	 */
	public void setVipLevel(int vipLevel) {
		this.vipLevel = String.valueOf(vipLevel);
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getFollowers() {
		return followers;
	}

	public void setFollowers(int followers) {
		this.followers = followers;
	}

	public int getVerify() {
		return verify;
	}

	public int getFans() {
		return fans;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getLevel() {
		return level;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getGold() {
		return gold;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getGoddessLevel() {
		return goddessLevel;
	}

	public String getCar() {
		return car;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * nick and nickname are separate fields, as are avatar and avatarUrl; setting one leaves its
	 * partner as it was.
	 */
	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getGift() {
		return gift;
	}

	public String getPoint() {
		return point;
	}

	public String getHeart() {
		return heart;
	}

	public String getCharm() {
		return charm;
	}

	public String getVauth() {
		return vauth;
	}

	public int getFamousLevel() {
		return famousLevel;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	/**
	 * Reads gotGifts, the string from setGotGifts, not the int field giftCount.
	 */
	public String getGiftCount() {
		return gotGifts;
	}

	/**
	 * Reads gotPoints, the string from setGotPoints; the fields point and points are not involved.
	 */
	public String getPoints() {
		return gotPoints;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public String getNewPersonGlamour() {
		return newPersonGlamour;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public Coordinate getSaddleInfo() {
		return saddleInfo;
	}

	public String getVisits() {
		return visits;
	}

	public int getLikes() {
		return likes;
	}

	public int getComments() {
		return comments;
	}

	public boolean isGod() {
		return god;
	}

	public void setExpLevel(int expLevel) {
		this.expLevel = expLevel;
	}

	public void setShen(int shen) {
		this.shen = shen;
	}

	public void setGaveGifts(String gaveGifts) {
		this.gaveGifts = gaveGifts;
	}

	public void setGavePoints(String gavePoints) {
		this.gavePoints = gavePoints;
	}

	public void setGotGifts(String gotGifts) {
		this.gotGifts = gotGifts;
	}

	public void setGotPoints(String gotPoints) {
		this.gotPoints = gotPoints;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * totalSup and weekSup are longs, so totals beyond the int range still fit.
	 */
	public void setTotalSup(long totalSup) {
		this.totalSup = totalSup;
	}

	public void setWeekSup(long weekSup) {
		this.weekSup = weekSup;
	}

	/**
	 * roomId, host and port are stored as strings with setters only; port is text, so any numeric
	 * use needs parsing.
	 */
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}
}
