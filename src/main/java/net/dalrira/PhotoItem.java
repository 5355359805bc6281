package net.dalrira;

import java.io.Serializable;

/**
 * Holds an address and a city as text with getters only; a fresh instance returns null from both.
 */
public class PhotoItem implements Serializable {

	private String address;
	private String city;

	public PhotoItem() {
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}
}
