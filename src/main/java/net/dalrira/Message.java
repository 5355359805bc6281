/*
 * Extends Message2; getMsgId returns a msgId field declared here.
 */
package net.dalrira;

import java.io.Serializable;

public class Message extends Message2 implements Serializable {

	private String msgId;

	public Message() {
	}

	public String getMsgId() {
		return msgId;
	}
}
