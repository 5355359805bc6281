/*
 * Records a red packet's state: whether it was got and its got state, the currency type, amount,
 * type and value, plus a return flag.
 */
package net.dalrira;

import java.io.Serializable;

public class RedPacket implements Serializable {

	private boolean got;
	private String currencyType;
	/**
	 * Read through hasReturn; with no setter here, it is false in a new instance.
	 */
	private boolean returnFlag;
	/**
	 * The amount is kept as text, not parsed.
	 */
	private String amount;
	private String gotState;
	private String type;
	private String value;

	public RedPacket() {
	}

	public void setGot(boolean got) {
		this.got = got;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public boolean hasReturn() {
		return returnFlag;
	}

	public String getAmount() {
		return amount;
	}

	public void setGotState(String gotState) {
		this.gotState = gotState;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
