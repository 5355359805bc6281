/*
 * Holds one apply record: the applicant's uid, nick and avatar, a message, an int status and a
 * reason. Every field is set through its own setter, and no method here reads a field back.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationApply implements Serializable {

	private String uid;
	private String nick;
	private String avatar;
	private String message;
	private int status;
	private String reason;

	public OrganizationApply() {
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
