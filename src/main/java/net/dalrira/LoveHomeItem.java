package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class LoveHomeItem implements Serializable {

	private String illustrationUrl;
	private String content;
	private Date time;
	private String avatarUrl;
	private String sender;
	private String text;
	private String pic;
	private String avatar;

	public LoveHomeItem() {
	}

	public String getIllustrationUrl() {
		return illustrationUrl;
	}

	public String getContent() {
		return content;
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

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
