package net.dalrira;

import java.io.Serializable;

public class BuyBackgroundResult implements Serializable {

	private int id;
	private int groupId;
	private int code;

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
