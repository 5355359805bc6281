/*
 * Holds one chat or profile entry as a serializable bean: identity (jid, nick, avatar), level,
 * experience and glamour counters, group and draft fields, and a list of ReplyItem entries.
 * getNick, getNickname and getNickName all return nick, and getUserJid returns jid, so setNick and
 * setJid change every alias at once. The item list is either handed in whole through setItems or
 * grown one entry at a time through addItem, which creates it when still null.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Conversation implements Serializable {

	/**
	 * Fields such as chatId, vibrate, capacity, alias, pinned and the group, draft and id fields
	 * have getters but no setters, so on a new instance they hold Java defaults: null, 0 or false.
	 */
	private String chatId;
	private String jid;
	private String avatar;
	private String nick;
	private int sex;
	private int age;
	private int vibrate;
	private String hallOfFame;
	private int vipLevel;
	private int vipAuthed;
	private int famousLevel;
	private int capacity;
	private int level;
	private int curExp;
	private int nextExp;
	private String alias;
	private boolean pinned;
	/**
	 * A raw ArrayList, so element types are not checked: addItem only adds ReplyItem, but setItems
	 * can install a list holding anything, and readers must cast each element.
	 */
	private ArrayList items;
	private boolean complete;
	private int curGlamour;
	private int curConsume;
	private int nextGlamour;
	private int nextConsume;
	private int starLevel;
	private StatusCode status;
	private int targetLevel;
	private String count;
	private String name;
	private int position;
	private int unread;
	private int total;
	private int sortOrder;
	private boolean enabled;
	private String sendStatus;
	private int version;
	private String draft;
	private String owner;
	private String introduction;
	private String tag;
	private String notice;
	private String userId;
	private int lockState;
	private String draftText;
	private String groupId;
	private int minId;
	private int maxId;
	private int type;
	private boolean graduated;
	private ReplyItem comment;
	private String expTip;
	private String goldTip;
	private String jindouTip;
	private String signature;

	public Conversation() {
	}

	public String getChatId() {
		return chatId;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNick() {
		return nick;
	}

	/**
	 * Same value as getNick and getNickName; one setNick call changes what all three return.
	 */
	public String getNickname() {
		return nick;
	}

	public String getNickName() {
		return nick;
	}

	/**
	 * Returns jid under another name, so it always matches getJid.
	 */
	public String getUserJid() {
		return jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getVibrate() {
		return vibrate;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVipAuthed(int vipAuthed) {
		this.vipAuthed = vipAuthed;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCurExp(int curExp) {
		this.curExp = curExp;
	}

	public void setNextExp(int nextExp) {
		this.nextExp = nextExp;
	}

	public String getAlias() {
		return alias;
	}

	public boolean isPinned() {
		return pinned;
	}

	/**
	 * Returns the stored list itself, not a copy, and null until setItems or addItem runs, so
	 * callers must check for null and know that changes they make alter this object.
	 */
	public ArrayList getItems() {
		return items;
	}

	/**
	 * Keeps the caller's own list; later addItem calls append to that same list, so the caller
	 * sees them.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public void setCurGlamour(int curGlamour) {
		this.curGlamour = curGlamour;
	}

	public void setCurConsume(int curConsume) {
		this.curConsume = curConsume;
	}

	public void setNextGlamour(int nextGlamour) {
		this.nextGlamour = nextGlamour;
	}

	public void setNextConsume(int nextConsume) {
		this.nextConsume = nextConsume;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public StatusCode getStatus() {
		return status;
	}

	public void setStatus(StatusCode status) {
		this.status = status;
	}

	public void setTargetLevel(int targetLevel) {
		this.targetLevel = targetLevel;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public int getUnread() {
		return unread;
	}

	public int getTotal() {
		return total;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public int getVersion() {
		return version;
	}

	public String getDraft() {
		return draft;
	}

	public String getOwner() {
		return owner;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getTag() {
		return tag;
	}

	public String getNotice() {
		return notice;
	}

	public String getUserId() {
		return userId;
	}

	public int getLockState() {
		return lockState;
	}

	public String getDraftText() {
		return draftText;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getMinId() {
		return minId;
	}

	public int getMaxId() {
		return maxId;
	}

	public int getType() {
		return type;
	}

	public void setGraduated(boolean graduated) {
		this.graduated = graduated;
	}

	public void setComment(ReplyItem comment) {
		this.comment = comment;
	}

	public void setExpTip(String expTip) {
		this.expTip = expTip;
	}

	public void setGoldTip(String goldTip) {
		this.goldTip = goldTip;
	}

	public void setJindouTip(String jindouTip) {
		this.jindouTip = jindouTip;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	/**
	 * Appends one item, creating the list on first use.
	 */
	public void addItem(ReplyItem item) {
		// Without this check the first add on a new Conversation would throw NullPointerException;
		// a Conversation that never received items still holds null here.
		if (items == null)
			items = new ArrayList();
		items.add(item);
	}
}
