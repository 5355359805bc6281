package net.dalrira;

import java.io.Serializable;

/**
 * A proposal shown on the proposal list: its status, the kind of sincerity stone offered and the
 * intimacy rank between the two users.
 */
public class ProposeInfo implements Serializable {

	private int status;
	private int stoneType;
	private int intimateRank;

	public int getStatus() {
		return status;
	}

	public int getStoneType() {
		return stoneType;
	}

	public int getIntimateRank() {
		return intimateRank;
	}

	public String getStoneId() {
		return stoneId;
	}

	public void setStoneId(String stoneId) {
		this.stoneId = stoneId;
	}

	public void setStoneLevel(int stoneLevel) {
		this.stoneType = stoneLevel;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setQinmiRank(int qinmiRank) {
		this.intimateRank = qinmiRank;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	private String stoneId;
	private String marryId;
}
