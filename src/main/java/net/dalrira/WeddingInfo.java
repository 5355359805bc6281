package net.dalrira;

import java.io.Serializable;

/**
 * A wedding as its invitation shows it: the certificate text, the wedding style (its level), the
 * privileges it brings and whether guests may enter yet. The invitation reply fills a
 * MarriageDetails, which is this class with the reply's setters.
 */
public class WeddingInfo implements Serializable {

	protected String certificateText;
	protected int level;
	protected String introduction;
	protected boolean canEnter;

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
		return canEnter;
	}
}
