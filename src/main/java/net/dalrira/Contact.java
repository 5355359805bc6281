package net.dalrira;

/**
 * One of the receivers a gift popup offers (a couple's groom and bride): a FriendRequest, which the
 * popup shows by its nickname and avatar and whose jid it takes when the receiver is picked. The
 * screens that hand the couple over pass the avatar as the email, the jid as the phone and the
 * nickname as the name.
 */
public class Contact extends FriendRequest {

	public Contact() {
	}

	public void setEmail(String email) {
		setAvatar(email);
	}

	public void setPhone(String phone) {
		setJid(phone);
	}

	public void setName(String name) {
		setNickname(name);
	}
}
