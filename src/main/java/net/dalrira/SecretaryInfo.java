package net.dalrira;

import java.io.Serializable;

/**
 * The user's secretary (assistant chat) settings; recentTimes "0" (or none) lets the secretary
 * screen drop repeated keywords.
 */
public class SecretaryInfo implements Serializable {

	private String recentTimes;

	public String getRecentTimes() {
		return recentTimes;
	}
}
