package net.dalrira;

import java.io.Serializable;

/**
 * Whether a user's profile shows the user's master.
 */
public class MasterSettings implements Serializable {

	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}
}
