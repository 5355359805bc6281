/*
 * Extends CodedLabel with title, subtitle and url, and overrides the label accessors to use its
 * own label3 field. CodedLabel's label therefore stays at its empty default, and getLabel returns
 * null until setLabel is called.
 */
package net.dalrira;

public class LabeledLink extends CodedLabel {
	private String title;
	private String subtitle;
	private String label3;
	private String url;

	public void setTitle(String s) {
		title = s;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String s) {
		subtitle = s;
	}

	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public void setLabel(String s3) {
		label3 = s3;
	}

	@Override
	public String getLabel() {
		return label3;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String s) {
		url = s;
	}

	/**
	 * token and extraTagOrCode have getters but no setter here, so they read as null; the other
	 * fields in this block have only setters.
	 */
	private String token;
	private String username;
	private String userId;
	private String productId;
	private String orderId;
	private String tradeNo;
	private String ownerId;
	private String extraTagOrCode;

	public String getToken() {
		return token;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getExtraTagOrCode() {
		return extraTagOrCode;
	}
}
