/*
 * Serializable record for one room: text fields, counters, three lists and a StatusCode level,
 * with plain getters and setters. String and counter fields start as empty strings and 0, while
 * roomTitle, roomNotice, the lists, level and roomIcon start null. A second set of getters returns
 * the same fields under other names, so any setter called for the room view also changes what its
 * alias returns, and the reverse.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomInfo implements Serializable {
	private String roomName = "";
	private String roomDesc = "";
	private String roomTitle;
	private String roomNotice;
	private int heat = 0;
	private String ownerName = "";
	private String ownerIcon = "";
	private int fans = 0;
	private int guests = 0;
	private int giftCount = 0;
	private int rankValue = 0;
	private int micCount = 0;
	private int vipCount = 0;
	private int adminCount = 0;
	private int onlineCount;
	/**
	 * The three lists are stored and returned as the same objects passed in, with no copy, and are
	 * null until set.
	 */
	private ArrayList userList;
	private ArrayList micList;
	private ArrayList giftList;
	/**
	 * Empty rather than null until set, so getMasterNick returns an empty string for a record that
	 * never received one.
	 */
	private String password = "";
	private boolean locked = false;
	/**
	 * level stays null until setLevel runs, so getLevel, getStatus and getState can return null on
	 * a new instance.
	 */
	private StatusCode level;
	private String roomIcon;

	public StatusCode getLevel() {
		return level;
	}

	public void setLevel(StatusCode level) {
		// A null argument becomes new StatusCode(0), so an absent level reads as rank 0 instead of null.
		this.level = level == null ? new StatusCode(0) : level;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomName() {
		return roomName;
	}

	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}

	public int getHeat() {
		return heat;
	}

	public void setHeat(int heat) {
		this.heat = heat;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerIcon() {
		return ownerIcon;
	}

	public void setOwnerIcon(String ownerIcon) {
		this.ownerIcon = ownerIcon;
	}

	public int getFans() {
		return fans;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getGuests() {
		return guests;
	}

	public void setGuests(int guests) {
		this.guests = guests;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public int getRankValue() {
		return rankValue;
	}

	public void setRankValue(int rankValue) {
		this.rankValue = rankValue;
	}

	public int getMicCount() {
		return micCount;
	}

	public void setMicCount(int micCount) {
		this.micCount = micCount;
	}

	public int getVipCount() {
		return vipCount;
	}

	public void setVipCount(int vipCount) {
		this.vipCount = vipCount;
	}

	public int getAdminCount() {
		return adminCount;
	}

	public void setAdminCount(int adminCount) {
		this.adminCount = adminCount;
	}

	public ArrayList getUserList() {
		return userList;
	}

	public void setUserList(ArrayList userList) {
		this.userList = userList;
	}

	public ArrayList getMicList() {
		return micList;
	}

	public void setMicList(ArrayList micList) {
		this.micList = micList;
	}

	public ArrayList getGiftList() {
		return giftList;
	}

	public void setGiftList(ArrayList giftList) {
		this.giftList = giftList;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public String getRoomTitle() {
		return roomTitle;
	}

	public void setRoomTitle(String roomTitle) {
		this.roomTitle = roomTitle;
	}

	public String getRoomNotice() {
		return roomNotice;
	}

	public void setRoomNotice(String roomNotice) {
		this.roomNotice = roomNotice;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getRoomIcon() {
		return roomIcon;
	}

	public void setRoomIcon(String roomIcon) {
		this.roomIcon = roomIcon;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	/**
	 * These four back the apprentice aliases only; no room getter reads them.
	 */
	private int currentCount;
	private String nextCount;
	private String apprenticeCount;
	private String brotherCount;

	public void setCurrentCount(int currentCount) {
		this.currentCount = currentCount;
	}

	public void setNextCount(String nextCount) {
		this.nextCount = nextCount;
	}

	/**
	 * setApprenticeCount takes a String and fills apprenticeCount, which getApprenticeTotal
	 * returns; getApprenticeCount instead returns the int currentCount set by setCurrentCount.
	 */
	public void setApprenticeCount(String apprenticeCount) {
		this.apprenticeCount = apprenticeCount;
	}

	public void setBrotherCount(String brotherCount) {
		this.brotherCount = brotherCount;
	}

	// The master-and-apprentice screens read this record under these names: the status sits in
	// level, the master's jid and nick in roomIcon and password, the level names and counts in the
	// room fields the reply is parsed into.

	public StatusCode getStatus() {
		return level;
	}

	public StatusCode getState() {
		return level;
	}

	/**
	 * Goes through setLevel, so setApprenticeStatus(null) stores new StatusCode(0) and a later
	 * getStatus returns that object rather than null.
	 */
	public void setApprenticeStatus(StatusCode status) {
		setLevel(status);
	}

	public String getMatesUserId() {
		return roomIcon;
	}

	public String getMasterNick() {
		return password;
	}

	/**
	 * Reads locked, so setLocked(true) on the room side makes this report the next level as
	 * reached.
	 */
	public boolean isNextLevelReached() {
		return locked;
	}

	/**
	 * Numeric targets come from room counters: setGiftCount(5) makes getGoalLevel return 5, and
	 * getMasterLevelIndex reads onlineCount in the same way.
	 */
	public int getGoalLevel() {
		return giftCount;
	}

	public int getMasterLevelIndex() {
		return onlineCount;
	}

	/**
	 * Level names and the minimum count are strings taken from roomName, ownerName and roomDesc,
	 * which default to empty strings, not null.
	 */
	public String getMasterLevelName() {
		return roomName;
	}

	public String getMinApprenticeCount() {
		return ownerName;
	}

	public String getNextMasterLevelName() {
		return roomDesc;
	}

	public int getApprenticeCount() {
		return currentCount;
	}

	public String getNextApprenticeCount() {
		return nextCount;
	}

	/**
	 * Progress, glamour and spend figures with their goals read fans, rankValue, micCount,
	 * vipCount and adminCount, each 0 until set.
	 */
	public int getMasterLevelProgress() {
		return fans;
	}

	public int getGlamour() {
		return rankValue;
	}

	public int getGoalGlamour() {
		return micCount;
	}

	public int getSpend() {
		return vipCount;
	}

	public int getGoalSpend() {
		return adminCount;
	}

	/**
	 * The three list aliases return micList, userList and giftList themselves, so changing a
	 * returned list changes the room's list too.
	 */
	public ArrayList getApprentices() {
		return micList;
	}

	public String getApprenticeTotal() {
		return apprenticeCount;
	}

	public ArrayList getCommrades() {
		return userList;
	}

	public String getCommradeCount() {
		return brotherCount;
	}

	public ArrayList getFamousMasters() {
		return giftList;
	}

	private String current;

	public String getCurrent() {
		return current;
	}
}
