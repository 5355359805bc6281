/*
 * One entry of a gold exchange history: its date, amount text, jindou flag, description and type.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class GoldExchangeRecord implements Serializable {

	private Date date;
	private String amount;
	private boolean jindou;
	private String desc;
	private String type;

	public GoldExchangeRecord() {
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setJindou(boolean jindou) {
		this.jindou = jindou;
	}

	/**
	 * Returns desc, the text that setDesc stored.
	 */
	public String getTag() {
		return desc;
	}

	/**
	 * Returns the amount exactly as set, with no formatting.
	 */
	public String getDisplayAmount() {
		return amount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setType(String type) {
		this.type = type;
	}
}
