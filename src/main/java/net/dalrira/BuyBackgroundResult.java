/*
 * A serializable purchase result read through getters for id, groupId and code; the fields are
 * protected so that BuyBackgroundInfo's setters can write them.
 */
package net.dalrira;

import java.io.Serializable;

public class BuyBackgroundResult implements Serializable {

	protected int id;
	protected int groupId;
	protected int code;

	public BuyBackgroundResult() {
	}

	public int getId() {
		return id;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getCode() {
		return code;
	}
}
