package net.dalrira;

import java.io.Serializable;

public class WeddingInfo implements Serializable {

	private String certificateText;
	private int level;
	private String introduction;

	public WeddingInfo() {
	}

	public String getCertificateText() {
		return certificateText;
	}

	public int getLevel() {
		return level;
	}

	public String getIntroduction() {
		return introduction;
	}
	public boolean canEnterWedding() {
		// LOGIC
		return false;
	}
}
