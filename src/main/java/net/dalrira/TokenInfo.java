/*
 * Serializable holder of one token string, readable through getToken but with no setter here.
 */
package net.dalrira;

import java.io.Serializable;

public class TokenInfo implements Serializable {

	private String token;

	public TokenInfo() {
	}

	public String getToken() {
		return token;
	}
}
