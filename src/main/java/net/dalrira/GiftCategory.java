/*
 * A gift category identified only by its type text.
 */
package net.dalrira;

import java.io.Serializable;

public class GiftCategory implements Serializable {

	private String type;

	public GiftCategory() {
	}

	public String getType() {
		return type;
	}
}
