/*
 * A serializable holder of one owner jid, which can be read but has no setter.
 */
package net.dalrira;

import java.io.Serializable;

public class HomeRelative implements Serializable {

	private String ownerJid;

	public HomeRelative() {
	}

	public String getOwnerJid() {
		return ownerJid;
	}
}
