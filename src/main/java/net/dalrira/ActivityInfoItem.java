/*
 * Serializable name, phone and address record with getters only, so a new instance returns null
 * for each.
 */
package net.dalrira;

import java.io.Serializable;

public class ActivityInfoItem implements Serializable {

	private String name;
	private String phone;
	private String address;

	public ActivityInfoItem() {
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}
}
