/*
 * Stores a serializable key/value entry with a boolean flag; name and checked are second names for
 * value and flag, and hashing and equality come from the key.
 */
package net.dalrira;

import java.io.Serializable;

public class KeyValueEntry implements Serializable {

	private String key;
	private String value;
	private boolean flag;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public int hashCode() {
		// Throws NullPointerException when key is null, since key has no default, so the key must
		// be set before the entry goes into a hash-based collection.
		return key.hashCode();

	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			if (this == obj) {
				result = true;
			} else {
				if (obj instanceof KeyValueEntry) {
					if (hashCode() == obj.hashCode()) {
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * id has a setter but no getter here.
	 */
	private String id;

	public String getName() {
		return value;
	}

	public void setName(String name) {
		this.value = name;
	}

	public void setChecked(boolean checked) {
		this.flag = checked;
	}

	public boolean isChecked() {
		return flag;
	}

	public void setId(String id) {
		this.id = id;
	}
}
