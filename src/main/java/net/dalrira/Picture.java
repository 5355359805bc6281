package net.dalrira;

import java.io.Serializable;

/**
 * Holds an int kind and a url with getters only; a fresh instance gives kind 0 and a null url.
 */
public class Picture implements Serializable {

	private int kind;
	private String url;

	public Picture() {
	}

	public int getKind() {
		return kind;
	}

	public String getUrl() {
		return url;
	}
}
