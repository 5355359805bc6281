/*
 * Holds an invite: an int request type, the requester and their avatar, a message, a reason, and
 * limits given as count and max count, minimum level, maximum members and cost. Every field is set
 * through its own setter and no getter exists here, so the int fields read 0 until set.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationInvite implements Serializable {

	private int requestType;
	private String requester;
	private String requesterAvatar;
	private String message;
	private int count;
	private int maxCount;
	private int minLevel;
	private int maxMembers;
	private int cost;
	private String reason;

	public OrganizationInvite() {
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public void setRequesterAvatar(String requesterAvatar) {
		this.requesterAvatar = requesterAvatar;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public void setMaxMembers(int maxMembers) {
		this.maxMembers = maxMembers;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
