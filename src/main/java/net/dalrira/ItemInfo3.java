/*
 * A serializable record in which description, price, name and icon are read-only, while nick, jid,
 * time, avatar and count are write-only.
 */
package net.dalrira;

import java.io.Serializable;

public class ItemInfo3 implements Serializable {

	private String description;
	private int price;
	private String name;
	private String icon;
	private String nick;
	private String jid;
	/**
	 * time is a long and count is a string. No unit or format is enforced here.
	 */
	private long time;
	private String avatar;
	private String count;

	public ItemInfo3() {
	}

	public String getDescription() {
		return description;
	}

	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
