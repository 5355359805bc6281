package net.dalrira;

import java.io.Serializable;

public class InternalMessage implements Serializable {

	private ChatUser chatUser;
	private int req;
	private int retries;

	public InternalMessage() {
	}

	public ChatUser getChatUser() {
		return chatUser;
	}

	public int getReq() {
		return req;
	}

	public int getRetries() {
		return retries;
	}
}
