/*
 * Serializable bundle of three strings plus jid, nick and avatar. first and the last three are
 * write-only here, while second and third have getters.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class StringTriple implements Serializable{
	private String first;
	private String second;
	private String third;
	
	
	public void setFirst(String first) {
		this.first = first;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public String getThird() {
		return third;
	}
	public void setThird(String third) {
		this.third = third;
	}

	private String jid;
	private String nick;
	private String avatar;

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
