package net.dalrira;

import java.io.Serializable;

public class InternalMessage implements Serializable {

	private UserInfo2 chatUser;
	private int req;
	private int retries;

	public InternalMessage() {
	}

	public UserInfo2 getChatUser() {
		return chatUser;
	}

	public int getReq() {
		return req;
	}

	public int getRetries() {
		return retries;
	}
}
