package net.dalrira;

import java.io.Serializable;

/**
 * No state; its one member is the no-argument constructor.
 */
public class SettingInfo implements Serializable {



	public SettingInfo() {
	}
}
