/*
 * Holds one gift offered in a points store: its name, picture URL, redirect target, points price,
 * id and sales count, each kept exactly as set.
 */
package net.dalrira;

import java.io.Serializable;

public class PointsGood implements Serializable {

	/**
	 * Public with no accessor, so callers read and write giftName directly.
	 */
	public String giftName;

	private String giftPicUrl;
	private String giftRedirect;
	/**
	 * Price in points, stored as an int with no range check.
	 */
	private int giftPoints;
	private int giftId;
	private int giftSales;

	public PointsGood() {
	}

	public String getGiftPicUrl() {
		return giftPicUrl;
	}

	public void setGiftPicUrl(String giftPicUrl) {
		this.giftPicUrl = giftPicUrl;
	}

	public String getGiftRedirect() {
		return giftRedirect;
	}

	public void setGiftRedirect(String giftRedirect) {
		this.giftRedirect = giftRedirect;
	}

	public int getGiftPoints() {
		return giftPoints;
	}

	public void setGiftPoints(int giftPoints) {
		this.giftPoints = giftPoints;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getGiftSales() {
		return giftSales;
	}

	public void setGiftSales(int giftSales) {
		this.giftSales = giftSales;
	}
}
