package net.dalrira;

import java.io.Serializable;

public class ItemResponse implements Serializable {

	private int statusCode;
	private UserProfileInfo item;
	private int resultCode;
	private UserProfileInfo userProfileInfo;

	public ItemResponse() {
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public UserProfileInfo getItem() {
		return item;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
		this.userProfileInfo = userProfileInfo;
	}
}
