/*
 * A reply's text and its time held as a long, each with a getter and setter.
 */
package net.dalrira;

import java.io.Serializable;

public class ReplyItem implements Serializable {

	private String text;
	private long time;

	public ReplyItem() {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
