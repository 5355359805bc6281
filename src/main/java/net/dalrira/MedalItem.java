/*
 * A serializable pair of light and icon strings, set only through the two-argument constructor and
 * read through getters.
 */
package net.dalrira;

import java.io.Serializable;

public class MedalItem implements Serializable {

	private String light;
	private String icon;

	public MedalItem() {
	}

	public MedalItem(String light, String icon) {
		this.light = light;
		this.icon = icon;
	}

	public String getLight() {
		return light;
	}

	public String getIcon() {
		return icon;
	}

}
