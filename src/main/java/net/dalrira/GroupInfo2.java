/*
 * Serializable group record with a name, notice, open flag, owner Card and a member list created
 * empty with the object. getMembers and getFriendList return that same list, so items added
 * through one show through the other.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfo2 implements Serializable {
	private String name;
	private String notice;
	private ArrayList members = new ArrayList();
	private Card owner;
	private boolean open;

	public void setName(String name) {
		this.name = name;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isOpen() {
		return open;
	}

	public ArrayList getMembers() {
		return members;
	}

	public Card getOwner() {
		return owner;
	}

	public void setOwner(Card owner) {
		this.owner = owner;
	}

	/** The members, as the intimate friends screen names them. */
	public ArrayList getFriendList() {
		return members;
	}
}
