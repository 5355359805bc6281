package net.dalrira;

import java.io.Serializable;

/**
 * A user's guardian ("protect") state: the title level and days of the protection shown on
 * protector lists, whether the user guards others or has a guardian, and whether the info is the
 * signed-in user's own.
 */
public class ProtectInfo implements Serializable {

	private int titleLevel;
	private int protectDays;
	private boolean protectingOthers;
	private boolean protector;
	private boolean mine;

	public int getTitleLevel() {
		return titleLevel;
	}

	public void setLevel(int level) {
		this.titleLevel = level;
	}

	public int getProtectDays() {
		return protectDays;
	}

	public void setDays(int days) {
		this.protectDays = days;
	}

	public boolean isProtectingOthers() {
		return protectingOthers;
	}

	public boolean hasProtector() {
		return protector;
	}

	public void setHasProtect(boolean hasProtect) {
		this.protector = hasProtect;
	}

	public void setProtectEnabled(boolean enabled) {
		this.protectingOthers = enabled;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

	public void setSelf(boolean self) {
		this.mine = self;
	}

	public void setViewingOwn(boolean viewingOwn) {
		this.mine = viewingOwn;
	}
}
