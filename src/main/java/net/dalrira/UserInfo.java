/*
 * Serializable user profile extending MarryInfo that also carries marriage data: partner,
 * proposer, wedding date and time, invitations, protectors, a sworn group and decoration photos.
 * Several marriage setters write into profile fields under other names: setApplicant into website,
 * setDestUser into email, setInvited into vip, setLover into partnerJid, setLoverAvatar into
 * coupleAvatar, setDescription into levelName and setColor into levelColor. Readers therefore use
 * the profile getter for each, for example getWebsite for the applicant. setAge takes text and
 * hands a parsed integer to setAge(int).
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfo extends MarryInfo implements Serializable {

	/**
	 * goddessLevel and shen are public strings read and written directly, unlike the private
	 * fields below.
	 */
	public String goddessLevel;
	public String shen;

	private String website;
	private String hometown;
	private String jid;
	private String note;
	private String nick;
	private String email;
	/**
	 * coverPhoto, thumbnail, mainAvatar and backgroundPhoto have getters only; no method in this
	 * class assigns them, so they are null on a newly constructed object.
	 */
	private Photo coverPhoto;
	private Photo thumbnail;
	private String avatar;
	private Photo mainAvatar;
	private String lastShowTime;
	private String signature;
	private int famousLevel;
	private boolean enter;
	private String title;
	private String country;
	private String birthday;
	private String name;
	/**
	 * sex has a setter but no getter, while gender has a getter but no setter; they are separate
	 * fields.
	 */
	private Photo backgroundPhoto;
	private String sex;
	private int starLevel;
	private int vipLevel;
	private String province;
	/**
	 * nickname and nick are separate: setNick writes nick, which has no getter here, while
	 * getNickname reads nickname.
	 */
	private String nickname;
	private String company;
	private String userId;
	private String gender;
	private String sortKey;
	/**
	 * vauthed (set only) and vauth (read only) are distinct int fields.
	 */
	private int vauthed;
	private String isFriend;
	private String subscription;
	private String subEndTime;
	private boolean vip;
	private String hallOfFame;
	private String marryId;
	/**
	 * state backs both getState and getScore, and setState writes it.
	 */
	private int state;
	private String wedDate;
	private int level;
	private String school;
	/**
	 * The setter stores the caller's list itself, so later edits to that list show through
	 * getPhotos.
	 */
	private ArrayList photos;
	private String city;
	private String followers;
	private boolean online;
	private int status;
	private String smallAvatar;
	private int celebrityLevel;
	private int vauth;
	private String nameHighlightFlag;
	private String summary;
	private String orderFlag;
	private String time;
	private String indexLetter;
	private String isSpecial;
	private String hotDegree;
	private String mood;
	private ArrayList tags;
	private Photo style;
	private Photo dress;
	private Photo ring;
	private Photo backPic;
	private int invitationLeft;
	private int invitationSent;
	private String wedTime;

	public UserInfo() {
	}

	/**
	 * Sets only the jid; every other field keeps its default until a setter runs.
	 */
	public UserInfo(String jid) {
		this.jid = jid;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getHometown() {
		return hometown;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Photo getCoverPhoto() {
		return coverPhoto;
	}

	public Photo getThumbnail() {
		return thumbnail;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Photo getMainAvatar() {
		return mainAvatar;
	}

	public String getLastShowTime() {
		return lastShowTime;
	}


	/**
	 * The age as text; text that is no number sets 0.
	 */
	public void setAge(String age) {
		// Starts at 0 so a failed parse leaves this fallback in place.
		int value = 0;
		try {
			// trim drops surrounding spaces, so " 27 " gives 27; a null age throws
			// NullPointerException and "27y" or "99999999999" throws NumberFormatException, both
			// caught, leaving 0.
			value = Integer.parseInt(age.trim());
		} catch (Exception e) {
		}
		// Delegates to the int overload of setAge with the parsed value or 0.
		setAge(value);
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public void setEnter(boolean enter) {
		this.enter = enter;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The marriage's stage, which the marriage data's parser sets as its state. */
	public int getScore() {
		return state;
	}

	public Photo getBackgroundPhoto() {
		return backgroundPhoto;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	/**
	 * vipLevel is an int here, unlike the string vipLevel kept by UserDetail.
	 */
	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCompany() {
		return company;
	}

	public String getUserId() {
		return userId;
	}

	public String getGender() {
		return gender;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}

	public void setSubEndTime(String subEndTime) {
		this.subEndTime = subEndTime;
	}

	/**
	 * vip is written both by setVip and by setInvited, so whichever runs last wins.
	 */
	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	/**
	 * Also changes what getScore returns, since both read state.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void setWedDate(String wedDate) {
		this.wedDate = wedDate;
	}

	/** The marriage data's "invited" flag, which the profile reads as its vip. */
	public void setInvited(boolean invited) {
		this.vip = invited;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public ArrayList getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFollowers() {
		return followers;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public int getCelebrityLevel() {
		return celebrityLevel;
	}

	public int getVauth() {
		return vauth;
	}

	public String getNameHighlightFlag() {
		return nameHighlightFlag;
	}

	public String getSummary() {
		return summary;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setIndexLetter(String indexLetter) {
		this.indexLetter = indexLetter;
	}

	public void setIsSpecial(String isSpecial) {
		this.isSpecial = isSpecial;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public void setTags(ArrayList tags) {
		this.tags = tags;
	}

	/** The proposer, whom the marriage screens read as the website. */
	public void setApplicant(String applicant) {
		// Overwrites any value set by setWebsite, since both write website.
		this.website = applicant;
	}

	/** The one proposed to, whom the marriage screens read as the email. */
	public void setDestUser(String destUser) {
		// Overwrites any value set by setEmail, since both write email.
		this.email = destUser;
	}

	public void setStyle(Photo style) {
		this.style = style;
	}

	public void setDress(Photo dress) {
		this.dress = dress;
	}

	public void setRing(Photo ring) {
		this.ring = ring;
	}

	public void setBackPic(Photo backPic) {
		this.backPic = backPic;
	}

	public void setInvitationLeft(int invitationLeft) {
		this.invitationLeft = invitationLeft;
	}

	public void setInvitationSent(int invitationSent) {
		this.invitationSent = invitationSent;
	}

	public void setWedTime(String wedTime) {
		this.wedTime = wedTime;
	}

	/**
	 * These marriage fields are mostly read-only here; the ones with setters are spouseJid,
	 * proposerJid and owner directly, and partnerJid, coupleAvatar, levelName and levelColor
	 * through the alias setters below.
	 */
	private String coupleAvatar;
	private String levelColor;
	private String levelName;
	private String marJid;
	/**
	 * A boolean, returned by getMasterJid.
	 */
	private boolean masterJid;
	private String partnerJid;
	private String proposerJid;
	private String protectDays;
	private ArrayList protectors;
	private String spouseJid;
	private SwornInfo swornInfo;
	private String url;
	private String owner;

	public String getCoupleAvatar() {
		return coupleAvatar;
	}

	public String getLevelColor() {
		return levelColor;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getMarJid() {
		return marJid;
	}

	public String getMarryId() {
		return marryId;
	}

	public boolean getMasterJid() {
		return masterJid;
	}

	public String getPartnerJid() {
		return partnerJid;
	}

	public String getProposerJid() {
		return proposerJid;
	}

	public String getProtectDays() {
		return protectDays;
	}

	public ArrayList getProtectors() {
		return protectors;
	}

	public String getSpouseJid() {
		return spouseJid;
	}

	public void setSpouseJid(String spouseJid) {
		this.spouseJid = spouseJid;
	}

	public int getState() {
		return state;
	}

	public SwornInfo getSwornInfo() {
		return swornInfo;
	}

	public String getUrl() {
		return url;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setProposerJid(String proposerJid) {
		this.proposerJid = proposerJid;
	}

	/**
	 * id has no setter here, so getId returns null on a newly constructed object.
	 */
	private String id;

	public String getId() {
		return id;
	}

	/**
	 * The lover's jid goes into partnerJid, read back by getPartnerJid.
	 */
	public void setLover(String lover) {
		this.partnerJid = lover;
	}

	/**
	 * The lover's avatar goes into coupleAvatar, read back by getCoupleAvatar.
	 */
	public void setLoverAvatar(String loverAvatar) {
		this.coupleAvatar = loverAvatar;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	/**
	 * The description is stored as levelName and returned by getLevelName; this class has no
	 * separate description field.
	 */
	public void setDescription(String description) {
		this.levelName = description;
	}

	/**
	 * The color is stored as levelColor and returned by getLevelColor.
	 */
	public void setColor(String color) {
		this.levelColor = color;
	}

	/**
	 * days is a long; actor and days are declared below and neither has a getter in this class.
	 */
	public void setDays(long days) {
		this.days = days;
	}

	private String actor;
	private long days;
}
