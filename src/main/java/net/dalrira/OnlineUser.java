/*
 * Adds an online user's profile to InterestedUser, storing every attribute, levels and age
 * included, as text. The string fields start as null until a setter or deserialization fills them.
 * saddleInfo alone starts with an object, so callers receive that instance and change it in place.
 */
package net.dalrira;

import java.io.Serializable;

public class OnlineUser extends InterestedUser implements Serializable {

	private String vipLevel;
	private String goddessLevel;
	/**
	 * Kept as a string; comparing or sorting by age needs Integer.parseInt, which throws on null
	 * or non-numeric text.
	 */
	private String age;
	/**
	 * sex and gender are separate fields: setSex changes getSex only, and getGender has its own
	 * value.
	 */
	private String sex;
	private String avatar;
	private String constellation;
	private String nick;
	private String jid;
	private String zodiac;
	private String userId;
	private String gender;
	private String mingrenFlag;
	private String vipFlag;
	private String carInfo;
	private String celebrityLevel;
	/**
	 * vauth, vauthLevel and vauthed are three independent strings; setVauth affects getVauth
	 * alone.
	 */
	private String vauth;
	private String shen;
	private String famLevel;
	/**
	 * Created with each OnlineUser, so getSaddleInfo returns a non-null Coordinate on a freshly
	 * constructed object.
	 */
	private Coordinate saddleInfo = new Coordinate();
	private String signature;
	/**
	 * Held as text and returned unchanged; no unit or format is applied here.
	 */
	private String distance;
	private String goldNickLevel;
	private String vauthLevel;
	/**
	 * Separate from signature: setSig does not change what getSignature returns.
	 */
	private String sig;
	private String curCity;
	private String status;
	private String vauthed;

	public OnlineUser() {
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getGoddessLevel() {
		return goddessLevel;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public String getUserId() {
		return userId;
	}

	public String getGender() {
		return gender;
	}

	public String getMingrenFlag() {
		return mingrenFlag;
	}

	public String getVipFlag() {
		return vipFlag;
	}

	public String getCarInfo() {
		return carInfo;
	}

	public String getCelebrityLevel() {
		return celebrityLevel;
	}

	public String getVauth() {
		return vauth;
	}

	public void setVauth(String vauth) {
		this.vauth = vauth;
	}

	public void setShen(String shen) {
		this.shen = shen;
	}

	public void setFamLevel(String famLevel) {
		this.famLevel = famLevel;
	}

	public Coordinate getSaddleInfo() {
		return saddleInfo;
	}

	public String getSignature() {
		return signature;
	}

	public String getDistance() {
		return distance;
	}

	public String getGoldNickLevel() {
		return goldNickLevel;
	}

	public String getVauthLevel() {
		return vauthLevel;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public void setCurCity(String curCity) {
		this.curCity = curCity;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}
}
