/*
 * Describes a page and its title bar for serialization. Callers set the title, payload, url, page
 * title, message and the title-visible and back-enabled flags. The bar's layout, side backgrounds,
 * image, texts and hidden or image-mode flags are only read here. The center text falls back to
 * the title.
 */
package net.dalrira;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	private String title;
	private String payload;
	private String url;
	private boolean titleVisible;
	// -1: none; the title bar keeps its own
	private int customTitleLayout = -1;
	/**
	 * These start at -1, like customTitleLayout, so a reader can tell an unset value from a real
	 * 0.
	 */
	private int rightBackground = -1;
	private int rightImage = -1;
	private String rightText;
	private int leftBackground = -1;
	private String leftText;
	private String pageTitle;
	private String message;
	private boolean backEnabled;
	private boolean rightImageMode;
	private boolean leftImageMode;
	private boolean titleBarHidden;
	private boolean rightHidden;
	private boolean leftHidden;
	private String centerText;

	public BaseResponse() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitleVisible(boolean titleVisible) {
		this.titleVisible = titleVisible;
	}

	public int getCustomTitleLayout() {
		return customTitleLayout;
	}

	public int getRightBackground() {
		return rightBackground;
	}

	public int getRightImage() {
		return rightImage;
	}

	public String getRightText() {
		return rightText;
	}

	public int getLeftBackground() {
		return leftBackground;
	}

	public String getLeftText() {
		return leftText;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setBackEnabled(boolean backEnabled) {
		this.backEnabled = backEnabled;
	}

	public boolean isRightImageMode() {
		return rightImageMode;
	}

	public boolean isLeftImageMode() {
		return leftImageMode;
	}

	public boolean isTitleBarHidden() {
		return titleBarHidden;
	}

	public boolean isRightHidden() {
		return rightHidden;
	}

	public boolean isLeftHidden() {
		return leftHidden;
	}

	/**
	 * Falls back to the title when no center text was set: with centerText null and title "Shop"
	 * it returns "Shop", and with both null it returns null.
	 */
	public String getCenterText() {
		return centerText != null ? centerText : title;
	}

}
