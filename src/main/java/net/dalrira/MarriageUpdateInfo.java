/*
 * A serializable record of a sender nick and content. Both are write-only here, with setters but
 * no getters.
 */
package net.dalrira;

import java.io.Serializable;

public class MarriageUpdateInfo implements Serializable {

	private String fromNick;
	private String content;

	public MarriageUpdateInfo() {
	}

	public void setFromNick(String fromNick) {
		this.fromNick = fromNick;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
