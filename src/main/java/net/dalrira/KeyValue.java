/*
 * A mutable serializable pair of a string key and a string value, with plain getters and setters.
 */
package net.dalrira;

import java.io.Serializable;

public class KeyValue implements Serializable {

	private String key;
	private String value;

	public KeyValue() {
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
