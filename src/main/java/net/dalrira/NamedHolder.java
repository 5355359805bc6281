/*
 * Holds one serializable name, protected so that subclasses can read the field directly.
 */
package net.dalrira;

import java.io.Serializable;

public class NamedHolder implements Serializable {
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
