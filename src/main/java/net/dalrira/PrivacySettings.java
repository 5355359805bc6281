/*
 * Three independent int limits with plain getters and setters and no range check, so any int
 * passed in is stored unchanged.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Who may chat with, visit or send gifts to a user.
 */
public class PrivacySettings implements Serializable {

	/**
	 * Each limit is 0 in a new instance until its setter runs.
	 */
	private int chatLimit;
	private int visitLimit;
	private int giftLimit;

	public int getChatLimit() {
		return chatLimit;
	}

	public void setChatLimit(int chatLimit) {
		this.chatLimit = chatLimit;
	}

	public int getVisitLimit() {
		return visitLimit;
	}

	public void setVisitLimit(int visitLimit) {
		this.visitLimit = visitLimit;
	}

	public int getGiftLimit() {
		return giftLimit;
	}

	public void setGiftLimit(int giftLimit) {
		this.giftLimit = giftLimit;
	}
}
