/*
 * Serializable record that mixes article text, a master* owner profile, protection, marriage,
 * ranking and list fields. Most fields have only a setter or only a getter, and getter-only fields
 * stay null, 0 or false on a new instance. setSworn, setExtraInfo and setSwornInfo all store into
 * swornInfo, which getSwornInfo returns. No serialVersionUID is declared, so changing the field
 * list changes the computed default and breaks reading older serialized copies.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleInfo implements Serializable {

	/**
	 * items has only a getter, which returns the field itself; a new instance returns null.
	 */
	private ArrayList items;
	private boolean protectMine;
	private boolean protectOther;
	private boolean protectTo;
	private String createTime;
	private int type;
	/**
	 * publishTime is a long while createTime and updateTime are strings; nothing here converts
	 * between them.
	 */
	private long publishTime;
	private String author;
	private String content;
	private String name;
	private String updateTime;
	private String masterSex;
	private String masterJid;
	private String masterNick;
	private String masterAvatar;
	private String masterOrganizationName;
	private int masterVauthed;
	private int masterVipLevel;
	private String masterHallOfFame;
	private int masterStarLevel;
	private String masterBirthday;
	private SwornInfo sworn;
	private int protectLevel;
	private String stoneId;
	private int stoneState;
	private int protectDays;
	private int userLevel;
	private ArrayList protectors;
	private String marryDesc;
	private String marryColor;
	private int marryLevel;
	private int marryStatus;
	private String lover;
	private String loverAvatar;
	private String marryId;
	private String applicant;
	private int sort;
	private String location;
	private String tag;
	private String url;
	private String icon;
	private int position;
	private boolean top;
	private boolean recommended;
	/**
	 * Counts such as likeCount, commentCount, readCount and score default to 0, which reads the
	 * same as an explicit zero.
	 */
	private int likeCount;
	private int commentCount;
	private boolean hidden;
	private int score;
	private int rank;
	private ArrayList tags;
	private String source;
	private String channel;
	private String coverUrl;
	private int readCount;
	private String summary;
	private int commentState;
	private String subtitle;
	private SwornInfo extraInfo;

	public ArticleInfo() {
	}

	public ArrayList getItems() {
		return items;
	}

	public void setProtectMine(boolean protectMine) {
		this.protectMine = protectMine;
	}

	public void setProtectOther(boolean protectOther) {
		this.protectOther = protectOther;
	}

	public void setProtectTo(boolean protectTo) {
		this.protectTo = protectTo;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setMasterSex(String masterSex) {
		this.masterSex = masterSex;
	}

	public void setMasterJid(String masterJid) {
		this.masterJid = masterJid;
	}

	public void setMasterNick(String masterNick) {
		this.masterNick = masterNick;
	}

	public void setMasterAvatar(String masterAvatar) {
		this.masterAvatar = masterAvatar;
	}

	public void setMasterOrganizationName(String masterOrganizationName) {
		this.masterOrganizationName = masterOrganizationName;
	}

	public void setMasterVauthed(int masterVauthed) {
		this.masterVauthed = masterVauthed;
	}

	public void setMasterVipLevel(int masterVipLevel) {
		this.masterVipLevel = masterVipLevel;
	}

	public void setMasterHallOfFame(String masterHallOfFame) {
		this.masterHallOfFame = masterHallOfFame;
	}

	public void setMasterStarLevel(int masterStarLevel) {
		this.masterStarLevel = masterStarLevel;
	}

	public void setMasterBirthday(String masterBirthday) {
		this.masterBirthday = masterBirthday;
	}

	/**
	 * Stores into swornInfo, the field getSwornInfo reads.
	 */
	public void setSworn(SwornInfo sworn) {
		this.swornInfo = sworn;
	}

	public void setProtectLevel(int protectLevel) {
		this.protectLevel = protectLevel;
	}

	public void setStoneId(String stoneId) {
		this.stoneId = stoneId;
	}

	public void setStoneState(int stoneState) {
		this.stoneState = stoneState;
	}

	public void setProtectDays(int protectDays) {
		this.protectDays = protectDays;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public ArrayList getProtectors() {
		return protectors;
	}

	/**
	 * Keeps the caller's list itself, so getProtectors later returns that same list and changes
	 * through either reference are shared.
	 */
	public void setProtectors(ArrayList protectors) {
		this.protectors = protectors;
	}

	public void setMarryDesc(String marryDesc) {
		this.marryDesc = marryDesc;
	}

	public void setMarryColor(String marryColor) {
		this.marryColor = marryColor;
	}

	public void setMarryLevel(int marryLevel) {
		this.marryLevel = marryLevel;
	}

	public void setMarryStatus(int marryStatus) {
		this.marryStatus = marryStatus;
	}

	public void setLover(String lover) {
		this.lover = lover;
	}

	public void setLoverAvatar(String loverAvatar) {
		this.loverAvatar = loverAvatar;
	}

	/**
	 * The value stored here is what getMarryId, declared further down, returns.
	 */
	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * tags has no setter here, so a new instance returns null.
	 */
	public ArrayList getTags() {
		return tags;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setCommentState(int commentState) {
		this.commentState = commentState;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Also writes swornInfo: after setSworn(a) then setExtraInfo(b), getSwornInfo() returns b, so
	 * the last of the three setters wins.
	 */
	public void setExtraInfo(SwornInfo extraInfo) {
		this.swornInfo = extraInfo;
	}

	/**
	 * apprenticeCount, apprentices, protectorCount and swornFriends are getter-only and read 0 or
	 * null on a new instance; boostList and inviteList get setters at the end of the class.
	 */
	private int apprenticeCount;
	private ArrayList apprentices;
	private String boostList;
	private String inviteList;
	/**
	 * protectorCount is a String, unlike the int protectDays and protectLevel, so a caller has to
	 * parse it before doing arithmetic.
	 */
	private String protectorCount;
	private String swornFriends;
	private SwornInfo swornInfo;
	private int masterNum;

	public int getApprenticeCount() {
		return apprenticeCount;
	}

	public ArrayList getApprentices() {
		return apprentices;
	}

	public String getBoostList() {
		return boostList;
	}

	public String getInviteList() {
		return inviteList;
	}

	public String getMarryId() {
		return marryId;
	}

	/**
	 * getMasterAvatar and getMasterJid return what setMasterAvatar and setMasterJid stored.
	 */
	public String getMasterAvatar() {
		return masterAvatar;
	}

	public String getMasterJid() {
		return masterJid;
	}

	public String getProtectorCount() {
		return protectorCount;
	}

	public String getSwornFriends() {
		return swornFriends;
	}

	public SwornInfo getSwornInfo() {
		return swornInfo;
	}

	/**
	 * masterNum can be set but has no getter in this class.
	 */
	public void setMasterNum(int masterNum) {
		this.masterNum = masterNum;
	}

	public void setSwornInfo(SwornInfo swornInfo) {
		this.swornInfo = swornInfo;
	}

	public void setBoostList(String boostList) {
		this.boostList = boostList;
	}

	public void setInviteList(String inviteList) {
		this.inviteList = inviteList;
	}
}
