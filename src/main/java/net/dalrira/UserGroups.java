/*
 * Holds two list references, primary and secondary, both null until set; only primary can be read
 * back.
 */
package net.dalrira;

import java.util.ArrayList;

public class UserGroups {
	private ArrayList primary;
	private ArrayList secondary;

	public ArrayList getPrimary() {
		return primary;
	}

	public void setPrimary(ArrayList primary) {
		this.primary = primary;
	}

	public void setSecondary(ArrayList secondary) {
		this.secondary = secondary;
	}

}
