/*
 * The outcome of a gift action: success and message, the currency and its type, and whether an
 * amount comes back.
 */
package net.dalrira;

import java.io.Serializable;

public class GiftResult implements Serializable {

	private boolean rewardGot;
	private String currency;
	private boolean returnFlag;
	/**
	 * Kept as text and returned unparsed by getReturnAmount.
	 */
	private String returnAmount;
	private String currencyType;
	private boolean success;
	private String message;
	private String type;
	private String value;
	private String marryId;

	public GiftResult() {
	}

	public void setRewardGot(boolean rewardGot) {
		this.rewardGot = rewardGot;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Reads returnFlag, which stays false unless something sets it.
	 */
	public boolean hasReturn() {
		return returnFlag;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}
}
