package net.dalrira;

import java.io.Serializable;

public class BuyBackgroundInfo implements Serializable {

	private int errorCode;
	private int backgroundId;
	private int coin;

	public BuyBackgroundInfo() {
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setBackgroundId(int backgroundId) {
		this.backgroundId = backgroundId;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}
}
