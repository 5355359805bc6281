/*
 * Holds one invitation together with the other user's id, name, avatar, levels and reply. Many
 * setters use the server's field names but store into a shared field, so one getter can reflect
 * any of several setters. For example, setUsername, setJid and setMessage all write username,
 * which getUsername, getJid, getUserId and getUserFlag all read. decide records the reply and
 * derives agreed from it. getAvatarUrl passes the stored avatar through App.getImageUrl.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

import java.io.Serializable;

public class FriendRequest extends SwornMember implements Serializable {

	public boolean verified;

	/**
	 * setAvatar, setAvatar1 and setAvatarUser1 all write this field. getAvatar and getAvatarFileId
	 * return it as stored, and getAvatarUrl converts it.
	 */
	private String avatar;
	/**
	 * Written by setNickname and setSeniority, and the later call wins. It is a different field
	 * from name, which getNickName reads.
	 */
	private String nickname;
	/**
	 * setGender and setSex both write this field.
	 */
	private String gender;
	/**
	 * Only setNick writes this field; getName and getNickName both read it.
	 */
	private String name;
	/**
	 * setAvatar2 and setRank both write this field.
	 */
	private String avatar2;
	private String reason;
	private String status;
	/**
	 * The user id. setUsername, setJid and setMessage all write it, so a later setMessage call
	 * replaces the value that getJid returns.
	 */
	private String username;
	private boolean agreed;
	/**
	 * The level fields are filled through setters with other names: setAreaGlamourLevel fills
	 * glamourRank, setAreaGoddessLevel fills glamourStarLevel, setGlamourLevel fills greetRank and
	 * setGoddessLevel fills greetStarLevel.
	 */
	private int glamourRank;
	private int glamourStarLevel;
	private String vipLevel;
	/**
	 * Only setVauthed writes this field.
	 */
	private String authFlag;
	private String starLevel;
	/**
	 * setHotDegree and setIntimate both write this field; getHotDegree and getIntimacy both read
	 * it.
	 */
	private String hotDegree;
	/**
	 * setKind and setJoined both write this field.
	 */
	private int kind;
	private String errorMessage;
	/**
	 * setFamousLevel and setFamilyLevel both write this field, so the later call wins.
	 */
	private String fameLevel;
	private int greetRank;
	private int greetStarLevel;
	private String from;
	private String username1;
	private String note;
	private boolean checked;

	public FriendRequest() {
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/** The jid: the "username" the server sends. */
	public String getJid() {
		return username;
	}

	public void setJid(String jid) {
		this.username = jid;
	}

	public String getName() {
		return name;
	}

	public String getUserId() {
		return username;
	}

	public String getAvatarFileId() {
		return avatar;
	}

	/**
	 * The image URL of the avatar (its file id or URL as the server sent it).
	 */
	public String getAvatarUrl() {
		return App.getImageUrl(avatar);
	}

	/**
	 * The fellow's jid (the "username" the server sends).
	 */
	public String getUserFlag() {
		return username;
	}

	public String getAvatar2() {
		return avatar2;
	}

	public void setAvatar2(String avatar2) {
		this.avatar2 = avatar2;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setNick(String nick) {
		this.name = nick;
	}

	public String getNickName() {
		return name;
	}

	public boolean isAgreed() {
		return agreed;
	}

	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}

	public void setSex(String sex) {
		this.gender = sex;
	}

	public int getGlamourRank() {
		return glamourRank;
	}

	public int getGlamourStarLevel() {
		return glamourStarLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getAuthFlag() {
		return authFlag;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public String getHotDegree() {
		return hotDegree;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getFameLevel() {
		return fameLevel;
	}

	public String getIntimacy() {
		return hotDegree;
	}

	public int getGreetRank() {
		return greetRank;
	}

	public int getGreetStarLevel() {
		return greetStarLevel;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setUsername1(String username1) {
		this.username1 = username1;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setJoined(int joined) {
		this.kind = joined;
	}

	public void setAvatarUser1(String avatarUser1) {
		this.avatar = avatarUser1;
	}

	public void setMessage(String message) {
		this.username = message;
	}

	public void setIntimate(String intimate) {
		this.hotDegree = intimate;
	}

	public void setFamousLevel(String famousLevel) {
		this.fameLevel = famousLevel;
	}

	public void setVauthed(String vauthed) {
		this.authFlag = vauthed;
	}

	public void setGoddessLevel(int goddessLevel) {
		this.greetStarLevel = goddessLevel;
	}

	public void setAreaGoddessLevel(int areaGoddessLevel) {
		this.glamourStarLevel = areaGoddessLevel;
	}

	public void setGlamourLevel(int glamourLevel) {
		this.greetRank = glamourLevel;
	}

	public void setAreaGlamourLevel(int areaGlamourLevel) {
		this.glamourRank = areaGlamourLevel;
	}

	public void setSeniority(String seniority) {
		this.nickname = seniority;
	}

	public void setRank(String rank) {
		this.avatar2 = rank;
	}

	public void setFamilyLevel(String familyLevel) {
		this.fameLevel = familyLevel;
	}

	public void setAvatar1(String avatar1) {
		this.avatar = avatar1;
	}
	/**
	 * Takes the other user's reply to the invitation ("agree" or "refuse").
	 */
	public void decide(String reply) {
		this.status = reply;
		// The match is exact and case-sensitive, so "Agree", "refuse" or null all leave agreed
		// false. A later call can turn agreed back off.
		this.agreed = "agree".equals(reply);
	}
}
