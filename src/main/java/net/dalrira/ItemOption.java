/*
 * A serializable holder of one name, which can be read but is never set here.
 */
package net.dalrira;

import java.io.Serializable;

public class ItemOption implements Serializable {

	private String name;

	public ItemOption() {
	}

	public String getName() {
		return name;
	}
}
