/*
 * Serializable thrown ball: a message with sender, owner, nick, image, audio, text content,
 * several timestamps and a mine flag. A ball can hold another ThrowBall as its reply, so replies
 * chain from one object to the next through getReply.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class ThrowBall implements Serializable {

	/**
	 * Same type as the enclosing object; null until setReply runs.
	 */
	private ThrowBall reply;
	private boolean mine;
	private String ownerJid;
	private String id;
	private String nick;
	private String image;
	private String audio;
	private boolean replied;
	/**
	 * throwTime, receiveTime and sendTime have getters but no setters here, while receivedTime has
	 * only a setter; receiveTime and receivedTime are separate fields.
	 */
	private Date throwTime;
	private String content;
	private String ballId;
	private String senderJid;
	private String avatar;
	private String description;

	public ThrowBall() {
	}

	public ThrowBall getReply() {
		return reply;
	}

	public void setReply(ThrowBall reply) {
		this.reply = reply;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

	public String getOwnerJid() {
		return ownerJid;
	}

	public void setOwnerJid(String ownerJid) {
		this.ownerJid = ownerJid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setReplied(boolean replied) {
		this.replied = replied;
	}

	public Date getThrowTime() {
		return throwTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBallId() {
		return ballId;
	}

	public void setSenderJid(String senderJid) {
		this.senderJid = senderJid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * lifeSeconds and responseTimeout are held as strings, so any numeric use needs parsing.
	 */
	private String lifeSeconds;
	private String messageText;
	private Date receiveTime;
	private String responseTimeout;
	private Date sendTime;
	private Date receivedTime;

	public String getAudio() {
		return audio;
	}

	public String getContent() {
		return content;
	}

	public String getImage() {
		return image;
	}

	public String getLifeSeconds() {
		return lifeSeconds;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getNick() {
		return nick;
	}

	public Date getReceiveTime() {
		return receiveTime;
	}

	public String getResponseTimeout() {
		return responseTimeout;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setReceivedTime(Date receivedTime) {
		this.receivedTime = receivedTime;
	}
}
