/*
 * Serializable entry for a followed user with a jid, nickname, avatar, user id and two flags;
 * checked can be set, selected cannot.
 */
package net.dalrira;

import java.io.Serializable;

public class AttentionUser implements Serializable {

	private boolean selected;
	private boolean checked;
	private String userId;
	private String avatar;
	private String jid;
	private String nick;

	public AttentionUser() {
	}

	/**
	 * No setter writes selected, so this returns false on a new instance; userId is likewise
	 * getter-only.
	 */
	public boolean isSelected() {
		return selected;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getUserId() {
		return userId;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
