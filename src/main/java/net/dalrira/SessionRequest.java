package net.dalrira;

import java.io.Serializable;

public class SessionRequest implements Serializable {

	private String userId;
	private String token;

	public SessionRequest() {
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
