/*
 * Three independent visibility flags, each with a getter and a setter. All of them start true, so
 * a new instance shows every honour until a setter turns one off.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Which honours a user's profile shows: medals, gifts and ranks.
 */
public class HonorSetting implements Serializable {

	private boolean showMedal = true;
	private boolean showGift = true;
	private boolean showRank = true;

	public boolean getShowMedal() {
		return showMedal;
	}

	public void setShowMedal(boolean showMedal) {
		this.showMedal = showMedal;
	}

	public boolean getShowGift() {
		return showGift;
	}

	public void setShowGift(boolean showGift) {
		this.showGift = showGift;
	}

	public boolean getShowRank() {
		return showRank;
	}

	public void setShowRank(boolean showRank) {
		this.showRank = showRank;
	}
}
