/*
 * A serializable entry made of a type, a name and an icon id. The three-argument constructor sets
 * all of them, and there are only getters. The no-argument constructor leaves 0, null and 0.
 */
package net.dalrira;

import java.io.Serializable;

public class ChatAddItem implements Serializable {

	private int type;
	private String nameResId;
	private int iconResId;

	public ChatAddItem() {
	}

	public ChatAddItem(int type, String nameResId, int iconResId) {
		this.type = type;
		this.nameResId = nameResId;
		this.iconResId = iconResId;
	}

	public int getType() {
		return type;
	}

	public String getNameResId() {
		return nameResId;
	}

	public int getIconResId() {
		return iconResId;
	}
}
