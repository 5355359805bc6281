/*
 * Holds one received notice or record as a serializable bean whose accessors often share fields.
 * The int sequence answers getSequence, getType and getReq, and chatUser answers getChatUser and
 * getUser. reply is written by both setContent and setReply, and the stored Message2 comes back
 * from getFortune. A value set under any of these names is read back under all of its others.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class MessageRecord implements Serializable, InternalMessage {

	private int sequence; // the notice kind, set and read as its type or its sequence
	private ShopItem gift;
	/**
	 * Distinct from sender: setUser and setChatUser write here and never touch the field getSender
	 * returns.
	 */
	private UserInfo2 chatUser;
	/**
	 * Set with setMessage and returned only by getFortune.
	 */
	private Message2 message;
	private String from;
	/**
	 * setContent and setReply overwrite each other, so the last call decides what getReply
	 * returns.
	 */
	private String reply;
	private String praiseWord;
	private String rewardValue;
	private String prize;
	private boolean gold;
	private String countdown;
	private boolean won;
	private String title;
	private String vip;
	private boolean handled;
	private String noticeId;
	private String text;
	private String senderName;
	private String praiseValue;
	private boolean rightButtonShown;
	private String kickText;
	/**
	 * Starts at 0 and changes only through setRetries; nothing here increments it.
	 */
	private int retries;
	private String targetJid;
	private String extra;
	/**
	 * Separate from reply: setBody does not change getReply, nor does setContent change getBody.
	 */
	private String body;
	private String sceneName;
	private Date date;
	private String name;
	/**
	 * A text value kept apart from date; setting one leaves the other as it was.
	 */
	private String dateTime;
	private UserInfo2 sender;
	private boolean existing;

	public MessageRecord() {
	}

	public int getSequence() {
		return sequence;
	}

	/**
	 * Example: setSequence(3) makes getType and getReq return 3 as well, and a later setType(5)
	 * changes all three.
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public Message2 getFortune() {
		return message;
	}

	public int getType() {
		return sequence;
	}

	public void setType(int type) {
		this.sequence = type;
	}

	public ShopItem getGift() {
		return gift;
	}

	public void setGift(ShopItem gift) {
		this.gift = gift;
	}

	public UserInfo2 getChatUser() {
		return chatUser;
	}

	public void setChatUser(UserInfo2 chatUser) {
		this.chatUser = chatUser;
	}

	public UserInfo2 getUser() {
		return chatUser;
	}

	public void setUser(UserInfo2 user) {
		this.chatUser = user;
	}

	public void setMessage(Message2 message) {
		this.message = message;
	}

	public void setContent(String content) {
		this.reply = content;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getPraiseWord() {
		return praiseWord;
	}

	public String getRewardValue() {
		return rewardValue;
	}

	public String getPrize() {
		return prize;
	}

	public void setGold(boolean gold) {
		this.gold = gold;
	}

	public String getCountdown() {
		return countdown;
	}

	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}

	public int getReq() {
		return sequence;
	}

	public int getRetries() {
		return retries;
	}

	public boolean isWon() {
		return won;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVip() {
		return vip;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getPraiseValue() {
		return praiseValue;
	}

	public boolean isRightButtonShown() {
		return rightButtonShown;
	}

	public String getKickText() {
		return kickText;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public String getTargetJid() {
		return targetJid;
	}

	public String getExtra() {
		return extra;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBcc() {
		return text; // a system notice's text (setText)
	}

	public String getSceneName() {
		return sceneName;
	}

	public Date getDate() {
		return date;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public UserInfo2 getSender() {
		return sender;
	}

	public void setExisting(boolean existing) {
		this.existing = existing;
	}
}
