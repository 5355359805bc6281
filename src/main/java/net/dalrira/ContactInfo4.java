/*
 * Carries one user's session and profile values (token, user id, nickname, avatar, group, remark,
 * timestamp, signature, status, mood, presence flags) as a serializable bean read and written
 * through plain accessors.
 */
package net.dalrira;

import java.io.Serializable;

public class ContactInfo4 implements Serializable {

	// the gift requests put these in their query as they are: they start empty, not null
	public String phone = "";
	public String email = "";

	private String token;
	private String userId;
	private String nickname;
	private String avatar;
	/**
	 * Starts empty rather than null, like phone and email, until setGroupId runs; setGroupId(null)
	 * can still make it null.
	 */
	private String groupId = "";
	private String remark;
	private long timestamp;
	private String signature;
	private String status;
	/**
	 * The class offers a getter but no setter for location, and likewise for muted, so a new
	 * instance reports null and false for them.
	 */
	private String location;
	private String extra;
	private boolean online;
	private String sex;
	private boolean muted;
	private String mood;
	private boolean requestFlag;

	public ContactInfo4() {
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLocation() {
		return location;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public boolean isMuted() {
		return muted;
	}

	public String getMood() {
		return mood;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public void setRequestFlag(boolean requestFlag) {
		this.requestFlag = requestFlag;
	}
}
