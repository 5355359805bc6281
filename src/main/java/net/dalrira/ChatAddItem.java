package net.dalrira;

import java.io.Serializable;

public class ChatAddItem implements Serializable {

	private int type;
	private String nameResId;
	private int iconResId;

	public ChatAddItem() {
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
