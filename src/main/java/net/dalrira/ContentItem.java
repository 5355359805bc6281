/*
 * Adds content, title, two integer codes and payment values (amount, order id, pay type, extra) to
 * what UserInfo2 supplies, so one serializable object carries both.
 */
package net.dalrira;

import java.io.Serializable;

public class ContentItem extends UserInfo2 implements Serializable {

	private String content;
	private String title;
	private int code;
	private String subtitle;
	/**
	 * Kept apart from code; both start at 0, so a 0 read back cannot tell an unset value from a
	 * zero passed in.
	 */
	private int statusCode;
	/**
	 * Kept as the text handed to setAmount; nothing here parses it as a number or reads it back.
	 */
	private String amount;
	private String orderId;
	private int payType;
	private String extra;

	public ContentItem() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
