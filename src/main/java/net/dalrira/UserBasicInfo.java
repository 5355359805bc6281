/*
 * Serializable pair of jid and nick; the one-argument constructor sets only the jid and leaves
 * nick null.
 */
package net.dalrira;

import java.io.Serializable;

public class UserBasicInfo implements Serializable {

	private String jid;
	private String nick;

	public UserBasicInfo() {
	}

	public UserBasicInfo(String jid) {
		this.jid = jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
