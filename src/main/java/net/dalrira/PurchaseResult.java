/*
 * Carries the result of a purchase: a code, title, amount, currency, note and url, with its status
 * code sharing storage with the inherited result code.
 */
package net.dalrira;

public class PurchaseResult extends HttpResultWrap {
	private String code;
	private String title;
	private long amount;
	/**
	 * Copies the current value of the non-final static ShopItem.currencyGold when the object is
	 * built, so reassigning that static changes the default only for later instances.
	 */
	private String currency = ShopItem.currencyGold;
	private String note = "";
	private String url;

	public void setTitle(String s) {
		title = s;
	}

	public String getTitle() {
		return title;
	}

	public void setAmount(long l) {
		amount = l;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String s) {
		currency = s;
	}

	public void setNote(String s) {
		note = s;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String s) {
		code = s;
	}

	public void setUrl(String s) {
		url = s;
	}

	public String getUrl() {
		return url;
	}

	/** The status code is the result code that the callbacks read. */
	public void setStatusCode(int statusCode) {
		setResultCode(statusCode);
	}

	public int getStatusCode() {
		return getResultCode();
	}
}
