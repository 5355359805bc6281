package net.dalrira;

import java.io.Serializable;

/**
 * The result of a props purchase: the HTTP/result code (HttpResultWrap's result code, also read
 * as the status code) and the bought item.
 */
public class ItemResponse extends HttpResultWrap implements Serializable {

	private UserProfileInfo item;

	public ItemResponse() {
	}

	public int getStatusCode() {
		return getResultCode();
	}

	public void setStatusCode(int statusCode) {
		setResultCode(statusCode);
	}

	public UserProfileInfo getItem() {
		return item;
	}

	public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
		this.item = userProfileInfo;
	}
}
