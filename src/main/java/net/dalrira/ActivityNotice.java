/*
 * Serializable activity notice with title, content, owner, timestamp, integer state and message
 * id, written through setters only. state defaults to 0 and the other fields to null.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class ActivityNotice implements Serializable {

	private String title;
	private String content;
	private String owner;
	private Date time;
	private int state;
	private String messageId;

	public ActivityNotice() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
}
