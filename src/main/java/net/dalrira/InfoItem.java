/*
 * A serializable wrapper around a single string value, with a getter and a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class InfoItem implements Serializable {

	private String value;

	public InfoItem() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
