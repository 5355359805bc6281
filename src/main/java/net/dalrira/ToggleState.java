/*
 * Serializable holder of a single enabled flag, which stays false until setEnabled(true).
 */
package net.dalrira;

import java.io.Serializable;

public class ToggleState implements Serializable {
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	
	
}
