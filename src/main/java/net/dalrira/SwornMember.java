package net.dalrira;

import java.io.Serializable;

public class SwornMember implements Serializable {

	private String reason;
	private String userId;
	private String nickName;

	public SwornMember() {
	}

	public String getReason() {
		return reason;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}
}
