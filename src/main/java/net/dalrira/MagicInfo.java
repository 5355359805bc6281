/*
 * A mutable serializable pair of an id and a jid, both strings with getters and setters.
 */
package net.dalrira;

import java.io.Serializable;

public class MagicInfo implements Serializable {

	private String id;
	private String jid;

	public MagicInfo() {
	}

	public String getId() {
		return id;
	}

	public String getJid() {
		return jid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}
}
