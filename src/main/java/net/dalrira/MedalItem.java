package net.dalrira;

import java.io.Serializable;

public class MedalItem implements Serializable {

	private String icon;

	public MedalItem() {
	}

	public MedalItem(String arg0, String arg1) {
		// CTOR
	}

	public String getIcon() {
		return icon;
	}
	public String b() {
		// LOGIC
		return null;
	}

	public String a() {
		// LOGIC
		return null;
	}
}
