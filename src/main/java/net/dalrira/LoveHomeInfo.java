/*
 * A mutable serializable page record. The messages list, more flag, groom and bride names and
 * avatars, days and message count have plain getters and setters. The husband and wife jids are
 * write-only.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/** A marriage home's love messages page: the couple, the days married, the messages. */
public class LoveHomeInfo implements Serializable {

	/**
	 * A raw list that is stored and returned by reference without copying, so edits made through
	 * the getter change the record's list.
	 */
	private ArrayList messages;
	private boolean hasMore;
	private String groomName;
	private String brideName;
	private String groomAvatar;
	private String brideAvatar;
	/**
	 * days is a string while msgCount is an int. The two are set independently, and nothing checks
	 * msgCount against the list size.
	 */
	private String days;
	private int msgCount;
	private String husbandJid;
	private String wifeJid;

	public LoveHomeInfo() {
	}

	public ArrayList getMessages() {
		return messages;
	}

	public void setMessages(ArrayList messages) {
		this.messages = messages;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public String getGroomName() {
		return groomName;
	}

	public void setGroomName(String groomName) {
		this.groomName = groomName;
	}

	public String getBrideName() {
		return brideName;
	}

	public void setBrideName(String brideName) {
		this.brideName = brideName;
	}

	public String getGroomAvatar() {
		return groomAvatar;
	}

	public void setGroomAvatar(String groomAvatar) {
		this.groomAvatar = groomAvatar;
	}

	public String getBrideAvatar() {
		return brideAvatar;
	}

	public void setBrideAvatar(String brideAvatar) {
		this.brideAvatar = brideAvatar;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public void setHusbandJid(String husbandJid) {
		this.husbandJid = husbandJid;
	}

	public void setWifeJid(String wifeJid) {
		this.wifeJid = wifeJid;
	}
}
