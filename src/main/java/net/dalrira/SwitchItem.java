/*
 * Serializable text-and-flag pair. enabled defaults to false, and text has a setter but no getter
 * here.
 */
package net.dalrira;

import java.io.Serializable;

public class SwitchItem implements Serializable {
	private String text;
	private boolean enabled;

	public void setText(String text) {
		this.text = text;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
}
