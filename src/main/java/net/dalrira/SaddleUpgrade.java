/*
 * Extends UserProfile with a nick, avatar and family level plus old and new level strings, all set
 * through setters only.
 */
package net.dalrira;

import java.io.Serializable;

public class SaddleUpgrade extends UserProfile implements Serializable {

	private String nick;
	private String avatar;
	private String familyLevel;
	/**
	 * Both levels are kept as text, so a change such as "3" to "4" is stored as given.
	 */
	private String oldLevel;
	private String newLevel;

	public SaddleUpgrade() {
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setFamilyLevel(String familyLevel) {
		this.familyLevel = familyLevel;
	}

	public void setOldLevel(String oldLevel) {
		this.oldLevel = oldLevel;
	}

	public void setNewLevel(String newLevel) {
		this.newLevel = newLevel;
	}
}
