/*
 * A serializable record of string amount, price, id, count and jindou values. count has both
 * accessors, amount, price and id have only getters, and jindou has only a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class LuckHeart implements Serializable {

	private String amount;
	private String price;
	private String id;
	private String count;
	private String jindou;

	public LuckHeart() {
	}

	public String getAmount() {
		return amount;
	}

	public String getPrice() {
		return price;
	}

	public String getId() {
		return id;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}
}
