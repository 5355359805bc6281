/*
 * A serializable chat contact built on UserInfo2. It adds its own region, nickname, avatar, auth
 * and celebrity flags, speed and plain levels, jid, sex, age, medal, online state, bubble,
 * signature and last-seen time, each with a setter and none with a getter. The fields are private
 * to this class, so code in UserInfo2 cannot read them directly.
 */
package net.dalrira;

import java.io.Serializable;

public class ChatContact extends UserInfo2 implements Serializable {

	private String region;
	private String nickname;
	private String avatar;
	private String authFlag;
	private int speedLevel;
	private String jid;
	private String sex;
	private String age;
	private String medalName;
	private String online;
	private String bubbleId;
	private String signature;
	private int level;
	private String celebrityFlag;
	/**
	 * lastSeen is a long and the two levels are ints, while age and online are kept as strings
	 * exactly as given.
	 */
	private long lastSeen;

	public ChatContact() {
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAuthFlag(String authFlag) {
		this.authFlag = authFlag;
	}

	public void setSpeedLevel(int speedLevel) {
		this.speedLevel = speedLevel;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setBubbleId(String bubbleId) {
		this.bubbleId = bubbleId;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCelebrityFlag(String celebrityFlag) {
		this.celebrityFlag = celebrityFlag;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}
}
