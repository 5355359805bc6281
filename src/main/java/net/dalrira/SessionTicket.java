package net.dalrira;

import java.io.Serializable;

/**
 * Timestamp and token can be set but have no getters in this class.
 */
public class SessionTicket implements Serializable {

	private long timestamp;
	private String token;

	/**
	 * @param timestamp
	 *            the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}
}
