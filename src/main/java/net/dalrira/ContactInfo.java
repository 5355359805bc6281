/*
 * Profiles another user, built on UserInfo2 and adding relation flags, ranks, counters and many
 * descriptive strings. Most fields can only be written here. A few can only be read: honors,
 * friends, blacklisted, friend, blackMe, photosModified, the image info and subscribe flag, and
 * the avatar and image ids. Those keep Java's defaults unless deserialization fills them. Several
 * setters are aliases that write another property, as traced where they are declared.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactInfo extends UserInfo2 implements Serializable {

	/**
	 * The four dating-match values are public strings that callers write and read directly,
	 * without accessors.
	 */
	public String datingMatchId;
	public String datingMatchName;
	public String datingMatchLevel;
	public String datingMatchScore;

	/**
	 * A raw ArrayList with no element type, so callers must cast each element they read.
	 */
	private ArrayList honors;
	private String address;
	private String gift;
	/**
	 * blacklisted and inBlacklist are separate flags: setInBlackList changes only inBlacklist, so
	 * isBlacklisted keeps its own value.
	 */
	private boolean blacklisted;
	private String imageInfo;
	private boolean friend;
	private boolean blackMe;
	private String bloodType;
	private String income;
	private String subscribeFlag;
	private boolean inBlacklist;
	private String imageFileId;
	private String specialAttention;
	private boolean photoListLoaded;
	/**
	 * friendStatus is a string set on its own; setting it does not change the boolean that
	 * isFriend returns.
	 */
	private String friendStatus;
	private String organizationRole;
	private String declaration;
	private boolean hasCar;
	private String lastLoginTime;
	private String sameCity;
	private String coordinates;
	private String registerTime;
	private String privacySetting;
	/**
	 * Ranks and member level are ints that default to 0, while counters such as fans and flower
	 * count are kept as strings.
	 */
	private int charmRank;
	private int wealthRank;
	private String badge;
	private String giftList;
	private String guardInfo;
	private String credit;
	/**
	 * coupleInfo holds an ArticleInfo object, the one field here of a project type, and it has
	 * only a setter.
	 */
	private ArticleInfo coupleInfo;
	private String flowerCount;
	private String flowerValue;
	private String charmValue;
	private String voteCount;
	private String profileStatus;
	private String lastActiveTime;
	private String inviteRole;
	private boolean photosModified;
	private String voicePlayed;
	private String datingStatus;
	private String voiceShow;
	private String joinedActivity;
	private String levelInfo;
	private String charm;
	private int memberLevel;
	private String councilor;
	private String voiceDownloadAllowed;
	private String representative;
	private String coinInfo;
	private String fans;
	private String contractAmount;
	private String deposit;
	private String admin;
	private String tags;
	private String jobList;
	private String anchorVoiceSeconds;
	private String agencyUser;
	private String coinType;
	private String zodiacAnimal;
	private String starSign;
	private String schedule;
	private String channel;
	private String zodiac;
	private String diligence;
	private String attention;
	private String inviter;
	private String bananas;
	private String fansDegree;
	private String commonFriends;
	private String certification;
	private String personalTag;
	private String userTitle;
	private String netCoins;
	private String communityStar;
	private String skill;
	private String relationInfo;
	private String avatarFileId;
	private int honorIndex;
	private ArrayList friends;
	private String extraInfo;
	private String bigAvatarUrl;
	private String relationType;
	private String hobbies;
	private boolean extraInfoLoaded;
	/**
	 * The zip, plaza and remark-flag accessors all share zip, so whichever of those setters ran
	 * last decides what both getters return.
	 */
	private String zip;

	public ContactInfo() {
	}

	/**
	 * Returns the list itself, not a copy, so a caller that adds or removes items changes this
	 * object; it is null unless deserialization supplied one.
	 */
	public ArrayList getHonors() {
		return honors;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public boolean isBlacklisted() {
		return blacklisted;
	}

	public String getImageInfo() {
		return imageInfo;
	}

	/**
	 * friend and blackMe are read-only booleans that start false.
	 */
	public boolean isFriend() {
		return friend;
	}

	public boolean isBlackMe() {
		return blackMe;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getSubscribeFlag() {
		return subscribeFlag;
	}

	public boolean isInBlacklist() {
		return inBlacklist;
	}

	public void setInBlackList(boolean inBlacklist) {
		this.inBlacklist = inBlacklist;
	}

	public String getImageFileId() {
		return imageFileId;
	}

	public void setSpecialAttention(String specialAttention) {
		this.specialAttention = specialAttention;
	}

	/**
	 * As a title (a "newtitles" item): the plaza flag ("1" shows it on the plaza) is zip, also read
	 * and set as the remark flag; the url is email, the number address, the icon file id phone.
	 */
	public String getRemarkFlag() {
		return zip;
	}

	/**
	 * Writes zip directly, so setRemarkFlag("1") makes getZip() and getRemarkFlag() both return
	 * "1".
	 */
	public void setRemarkFlag(String remarkFlag) {
		this.zip = remarkFlag;
	}

	/**
	 * Forwards to the inherited setEmail, so the url lands in the email property rather than in a
	 * url field of its own.
	 */
	public void setUrl(String url) {
		setEmail(url);
	}

	/**
	 * Stores the number in this class's address field: setNumber("7") makes getAddress() return
	 * "7".
	 */
	public void setNumber(String number) {
		setAddress(number);
	}

	@Override
	public void setFileId(String fileId) {
		// Because this overrides setFileId, every call on a ContactInfo writes the phone property
		// instead of a file id, even when it goes through a UserInfo2 reference.
		setPhone(fileId);
	}

	/**
	 * Starts false and changes only through setPhotoListLoaded.
	 */
	public boolean isPhotoListLoaded() {
		return photoListLoaded;
	}

	public void setPhotoListLoaded(boolean photoListLoaded) {
		this.photoListLoaded = photoListLoaded;
	}

	public void setFriendStatus(String friendStatus) {
		this.friendStatus = friendStatus;
	}

	public void setOrganizationRole(String organizationRole) {
		this.organizationRole = organizationRole;
	}

	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}

	public void setHasCar(boolean hasCar) {
		this.hasCar = hasCar;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setSameCity(String sameCity) {
		this.sameCity = sameCity;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public void setPrivacySetting(String privacySetting) {
		this.privacySetting = privacySetting;
	}

	/**
	 * charmRank and wealthRank have setters only; nothing in this class reads them back.
	 */
	public void setCharmRank(int charmRank) {
		this.charmRank = charmRank;
	}

	public void setWealthRank(int wealthRank) {
		this.wealthRank = wealthRank;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setGiftList(String giftList) {
		this.giftList = giftList;
	}

	public void setGuardInfo(String guardInfo) {
		this.guardInfo = guardInfo;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCoupleInfo(ArticleInfo coupleInfo) {
		this.coupleInfo = coupleInfo;
	}

	public void setFlowerCount(String flowerCount) {
		this.flowerCount = flowerCount;
	}

	public void setFlowerValue(String flowerValue) {
		this.flowerValue = flowerValue;
	}

	public void setCharmValue(String charmValue) {
		this.charmValue = charmValue;
	}

	public void setVoteCount(String voteCount) {
		this.voteCount = voteCount;
	}

	public void setProfileStatus(String profileStatus) {
		this.profileStatus = profileStatus;
	}

	public void setLastActiveTime(String lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public void setInviteRole(String inviteRole) {
		this.inviteRole = inviteRole;
	}

	public boolean isPhotosModified() {
		return photosModified;
	}

	public void setVoicePlayed(String voicePlayed) {
		this.voicePlayed = voicePlayed;
	}

	public void setDatingStatus(String datingStatus) {
		this.datingStatus = datingStatus;
	}

	public void setVoiceShow(String voiceShow) {
		this.voiceShow = voiceShow;
	}

	public void setJoinedActivity(String joinedActivity) {
		this.joinedActivity = joinedActivity;
	}

	public void setLevelInfo(String levelInfo) {
		this.levelInfo = levelInfo;
	}

	public void setCharm(String charm) {
		this.charm = charm;
	}

	public void setMemberLevel(int memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setCouncilor(String councilor) {
		this.councilor = councilor;
	}

	public void setVoiceDownloadAllowed(String voiceDownloadAllowed) {
		this.voiceDownloadAllowed = voiceDownloadAllowed;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public void setCoinInfo(String coinInfo) {
		this.coinInfo = coinInfo;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public void setContractAmount(String contractAmount) {
		this.contractAmount = contractAmount;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setJobList(String jobList) {
		this.jobList = jobList;
	}

	public void setAnchorVoiceSeconds(String anchorVoiceSeconds) {
		this.anchorVoiceSeconds = anchorVoiceSeconds;
	}

	public void setAgencyUser(String agencyUser) {
		this.agencyUser = agencyUser;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public void setZodiacAnimal(String zodiacAnimal) {
		this.zodiacAnimal = zodiacAnimal;
	}

	public void setStarSign(String starSign) {
		this.starSign = starSign;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public void setDiligence(String diligence) {
		this.diligence = diligence;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setInviter(String inviter) {
		this.inviter = inviter;
	}

	public void setBananas(String bananas) {
		this.bananas = bananas;
	}

	public void setFansDegree(String fansDegree) {
		this.fansDegree = fansDegree;
	}

	public void setCommonFriends(String commonFriends) {
		this.commonFriends = commonFriends;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setPersonalTag(String personalTag) {
		this.personalTag = personalTag;
	}

	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}

	public void setNetCoins(String netCoins) {
		this.netCoins = netCoins;
	}

	public void setCommunityStar(String communityStar) {
		this.communityStar = communityStar;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setRelationInfo(String relationInfo) {
		this.relationInfo = relationInfo;
	}

	/**
	 * avatarFileId and bigAvatarUrl have getters only, so they are null unless deserialization
	 * supplied them.
	 */
	public String getAvatarFileId() {
		return avatarFileId;
	}

	public void setHonorIndex(int honorIndex) {
		this.honorIndex = honorIndex;
	}

	/**
	 * Like getHonors, this hands out the live list rather than a copy.
	 */
	public ArrayList getFriends() {
		return friends;
	}


	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getBigAvatarUrl() {
		return bigAvatarUrl;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setHobbies(String hobbies) {
		this.hobbies = hobbies;
	}

	/**
	 * extraInfoLoaded can be set but not read here; extraInfo itself is set separately through
	 * setExtraInfo.
	 */
	public void setExtraInfoLoaded(boolean extraInfoLoaded) {
		this.extraInfoLoaded = extraInfoLoaded;
	}

	/**
	 * Another writer of zip: setPlaza("1") followed by setZip("0") leaves "0" in both getZip() and
	 * getRemarkFlag().
	 */
	public void setPlaza(String plaza) {
		this.zip = plaza;
	}

	/**
	 * Reads the same zip value that getRemarkFlag returns.
	 */
	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
