/*
 * Serializable user with a jid, a link, an untyped photo list and a nick; only the jid has a
 * setter, the others are read-only here.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {

	private String jid;
	private String link;
	private ArrayList photos;
	private String nick;

	public User() {
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getLink() {
		return link;
	}

	public ArrayList getPhotos() {
		return photos;
	}

	public String getNick() {
		return nick;
	}
}
