/*
 * A serializable record of a user's jid, avatar url, nick and gender. It has no setters, so the
 * shown code never assigns these fields.
 */
package net.dalrira;

import java.io.Serializable;

public class InterestedUser implements Serializable {

	private String jid;
	private String avatarUrl;
	private String nick;
	private String gender;

	public InterestedUser() {
	}

	public String getJid() {
		return jid;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getNick() {
		return nick;
	}

	public String getGender() {
		return gender;
	}
}
