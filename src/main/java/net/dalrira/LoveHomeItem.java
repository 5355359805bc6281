/*
 * A mutable serializable message record. Every field has a getter and a setter except sender,
 * which is write-only.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

/** One love message of a marriage home: who sent it, when, its text and picture. */
public class LoveHomeItem implements Serializable {

	/**
	 * sender is never read back by this class.
	 */
	private String sender;
	private String content;
	private String illustrationUrl;
	private String avatarUrl;
	/**
	 * time is a mutable Date that is stored and returned as the same object, so changing it
	 * through the getter changes the item.
	 */
	private Date time;

	public LoveHomeItem() {
	}

	public String getIllustrationUrl() {
		return illustrationUrl;
	}

	public void setIllustrationUrl(String illustrationUrl) {
		this.illustrationUrl = illustrationUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}
}
