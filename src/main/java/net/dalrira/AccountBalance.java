/*
 * Holds an account's points, gold and jindou as strings; points can be set but has no getter, and
 * all three start null.
 */
package net.dalrira;

import java.io.Serializable;

public class AccountBalance extends SwornInfo implements Serializable {

	private String points;
	private String gold;
	private String jindou;

	public AccountBalance() {
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}

	public String getGold() {
		return gold;
	}

	public String getJindou() {
		return jindou;
	}
}
