/*
 * Wraps a single integer status code, starting at 0, that is set and read through its two
 * accessors.
 */
package net.dalrira;

import java.io.Serializable;

public class DefaultContent implements Serializable {

	private int statusCode;

	public DefaultContent() {
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
