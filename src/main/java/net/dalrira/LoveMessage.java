/*
 * A serializable message whose getters read different fields than their names suggest: getContent
 * returns summary and getAvatarUrl returns avatar.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class LoveMessage implements Serializable {

	/**
	 * content and avatarUrl are never assigned here, and sender is write-only.
	 */
	private String content;
	private Date time;
	private String avatarUrl;
	private String summary;
	private String sender;
	private String avatar;

	public LoveMessage() {
	}

	public String getContent() {
		return summary;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getAvatarUrl() {
		return avatar;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
