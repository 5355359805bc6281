/*
 * Exposes a user's card details through getters alone. Its only constructor takes no arguments, so
 * values stay at their defaults unless another mechanism, such as deserialization, fills them.
 */
package net.dalrira;

import java.io.Serializable;

public class UserVcard implements Serializable {

	private String jid;
	/**
	 * authState and level are ints, so an unset value reads 0 rather than null.
	 */
	private int authState;
	private String medal;
	private String nickname;
	private String avatarId;
	private String sex;
	/**
	 * Age is a string here, while UserProfile3 holds it as an int.
	 */
	private String age;
	private String online;
	private String bubbleId;
	private String signature;
	private int level;
	private String remarkName;
	private String avatarUrl;
	private String celebrityFlag;
	private String region;

	public UserVcard() {
	}

	public String getJid() {
		return jid;
	}

	public int getAuthState() {
		return authState;
	}

	public String getMedal() {
		return medal;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatarId() {
		return avatarId;
	}

	public String getSex() {
		return sex;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Returns the online string itself rather than a boolean, so callers must interpret its
	 * content.
	 */
	public String isOnline() {
		return online;
	}

	public String getBubbleId() {
		return bubbleId;
	}

	public String getSignature() {
		return signature;
	}

	public int getLevel() {
		return level;
	}

	public String getRemarkName() {
		return remarkName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getCelebrityFlag() {
		return celebrityFlag;
	}

	public String getRegion() {
		return region;
	}
}
