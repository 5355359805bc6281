/*
 * Describes one organization and the signed-in user's place in it as a serializable bean. Several
 * accessors are aliases: the id answers getChatRoomId, getOrgId and getRoomId, the name is shared
 * with the organization-name accessors, and myorg answers every role getter. Membership is derived
 * rather than stored: hasId, isInOrganization, isInRoom and isJoined all depend solely on a
 * non-empty id, and canSend adds the role and speaking checks.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Organization implements Serializable {

	public String description;
	public String joinType;
	public String extra;

	private String id;
	private String name;
	private String logo;
	/**
	 * Separate from organizationSignature and sig: setOrganizationSignature and setSig leave
	 * getSignature unchanged.
	 */
	protected String signature;
	protected String background;
	private String expLevel;
	private String expCur;
	private String expNext;
	/**
	 * memberCur and memberMax are ints, independent of the maxMemberCount string declared further
	 * down; setMemberMax does not change getMaxMemberCount.
	 */
	private int memberCur;
	private int memberMax;
	private String sig;
	private String open;
	/**
	 * Protected and reached through getLargeLogo, getLargelogo and setLargelogo, which all use
	 * this one field.
	 */
	protected String largeLogo;
	private String namecolor;
	private String rank;
	private String title;
	private String weekgp;
	private String region;
	private String expTitle;
	private int memberState;
	/**
	 * Defaults to 0, so a fresh Organization fails canSend even after setId until setMyorg stores
	 * a non-zero role.
	 */
	private int myorg;
	protected String openPlaza;
	/**
	 * Compared with "0" by canSend; a null value, as when never set, counts as open.
	 */
	protected String openSpeak;
	private String dateline;
	private String creator;
	private String manager;
	private String declaration;
	private int rankLevel;
	/**
	 * Raw ArrayLists stored by reference: setMembers keeps the caller's list, so later changes to
	 * it show through getMembers.
	 */
	private ArrayList members;
	private ArrayList honors;
	private ArrayList applicants;
	/**
	 * isAddin, isOpenView and isOpenPost are kept as strings and returned as stored; nothing here
	 * turns them into booleans.
	 */
	private String isAddin;
	private String isOpenView;
	private String isOpenPost;
	private String announcement;
	private String notice;
	private String totalgp;
	private String signed;
	private String tag;

	public Organization() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getSignature() {
		return signature;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getExpLevel() {
		return expLevel;
	}

	public void setExpLevel(String expLevel) {
		this.expLevel = expLevel;
	}

	public String getExpCur() {
		return expCur;
	}

	public void setExpCur(String expCur) {
		this.expCur = expCur;
	}

	public String getExpNext() {
		return expNext;
	}

	public void setExpNext(String expNext) {
		this.expNext = expNext;
	}

	public int getMemberCur() {
		return memberCur;
	}

	public void setMemberCur(int memberCur) {
		this.memberCur = memberCur;
	}

	public int getMemberMax() {
		return memberMax;
	}

	public void setMemberMax(int memberMax) {
		this.memberMax = memberMax;
	}

	public String getSig() {
		return sig;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getLargeLogo() {
		return largeLogo;
	}

	public String getLargelogo() {
		return largeLogo;
	}

	public void setLargelogo(String largeLogo) {
		this.largeLogo = largeLogo;
	}

	public String getNamecolor() {
		return namecolor;
	}

	public void setNamecolor(String namecolor) {
		this.namecolor = namecolor;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeekgp(String weekgp) {
		this.weekgp = weekgp;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getExpTitle() {
		return expTitle;
	}

	public void setExpTitle(String expTitle) {
		this.expTitle = expTitle;
	}

	public int getMemberState() {
		return memberState;
	}

	public void setMemberState(int memberState) {
		this.memberState = memberState;
	}

	public int getMyOrg() {
		return myorg;
	}

	public int getMyorg() {
		return myorg;
	}

	public void setMyorg(int myorg) {
		this.myorg = myorg;
	}

	public String getOpenPlaza() {
		return openPlaza;
	}

	public String getOpenSpeak() {
		return openSpeak;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getDeclaration() {
		return declaration;
	}

	public int getRankLevel() {
		return rankLevel;
	}

	public ArrayList getMembers() {
		return members;
	}

	public void setMembers(ArrayList members) {
		this.members = members;
	}

	public ArrayList getHonors() {
		return honors;
	}

	public void setHonors(ArrayList honors) {
		this.honors = honors;
	}

	public ArrayList getApplicants() {
		return applicants;
	}

	public void setApplicants(ArrayList applicants) {
		this.applicants = applicants;
	}

	public String getIsAddin() {
		return isAddin;
	}

	public String getIsOpenView() {
		return isOpenView;
	}

	public String getIsOpenPost() {
		return isOpenPost;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setTotalgp(String totalgp) {
		this.totalgp = totalgp;
	}

	public void setSigned(String signed) {
		this.signed = signed;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	private String maxMemberCount;
	private String organizationSignature;
	private String reqcnt;
	private boolean active;
	private boolean inRoom;
	private boolean owner;
	private boolean valid;
	private String rankTag;
	public String autoJoin;

	/**
	 * Whether the signed-in user may post on this organization's plaza: the user is a member
	 * (role not 0) and speaking is not switched off ("0").
	 */
	public boolean canSend() {
		// Example: id "7", myorg 2 and openSpeak null give true, since "0".equals(null) is false;
		// openSpeak "0" or myorg 0 gives false, and so does an empty id whatever the rest holds.
		return hasId() && myorg != 0 && !"0".equals(openSpeak);
	}

	/**
	 * The chat room, org and room ids are all this single id, so setId moves all three.
	 */
	public String getChatRoomId() {
		return id;
	}

	public String getMaxMemberCount() {
		return maxMemberCount;
	}

	public int getMemberRole() {
		return myorg;
	}

	public String getOrgId() {
		return id;
	}

	public String getOrganizationName() {
		return name;
	}

	public String getOrganizationSignature() {
		return organizationSignature;
	}

	public String getReqcnt() {
		return reqcnt;
	}

	public int getRole() {
		return myorg;
	}

	public String getRoomId() {
		return id;
	}

	public String getSigned() {
		return signed;
	}

	/**
	 * Whether this names an organization at all, i.e. has a non-empty id.
	 */
	public boolean hasId() {
		// Example: null and "" both give false; " " gives true, since only the length is checked.
		return id != null && id.length() > 0;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The user's organization is one with an id (LooveeService.chatRoom).
	 */
	public boolean isInOrganization() {
		return hasId();
	}

	/**
	 * Same test as isJoined and isInOrganization, so the three can never disagree.
	 */
	public boolean isInRoom() {
		return hasId();
	}

	public boolean isJoined() {
		return hasId();
	}

	public boolean isOwner() {
		return owner;
	}

	public boolean isValid() {
		return valid;
	}

	public void setIsAddin(String isAddin) {
		this.isAddin = isAddin;
	}

	public void setIsOpenPost(String isOpenPost) {
		this.isOpenPost = isOpenPost;
	}

	public void setIsOpenView(String isOpenView) {
		this.isOpenView = isOpenView;
	}

	/**
	 * Writes the same name field as setName, so getName and getOrganizationName follow whichever
	 * ran last.
	 */
	public void setOrganizationName(String organizationName) {
		this.name = organizationName;
	}

	public void setOrganizationSignature(String organizationSignature) {
		this.organizationSignature = organizationSignature;
	}

	public void setRankTag(String rankTag) {
		this.rankTag = rankTag;
	}

	public String getTag() {
		return tag;
	}
}
