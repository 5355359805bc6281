package net.dalrira;

import java.io.Serializable;

public class Contact implements Serializable {

	private String nickname;
	private String avatarFileId;
	private String email;
	private String phone;
	private String name;
	private String avatar;
	private String jid;
	private String nick;

	public Contact() {
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatarFileId() {
		return avatarFileId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setName(String name) {
		this.name = name;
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
