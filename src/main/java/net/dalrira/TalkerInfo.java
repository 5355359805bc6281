/*
 * Serializable holder of a talker's skid and source avatar, both write-only through setters.
 */
package net.dalrira;

import java.io.Serializable;

public class TalkerInfo implements Serializable {

	private String skid;
	private String fromavatar;

	public TalkerInfo() {
	}

	public void setSkid(String skid) {
		this.skid = skid;
	}

	public void setFromavatar(String fromavatar) {
		this.fromavatar = fromavatar;
	}
}
