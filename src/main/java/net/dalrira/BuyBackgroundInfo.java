package net.dalrira;

import java.io.Serializable;

/**
 * The background purchase reply as the parser fills it; the screens read it as the
 * BuyBackgroundResult it is: the bought background id, the second value (the yinbi left) and the
 * error code.
 */
public class BuyBackgroundInfo extends BuyBackgroundResult implements Serializable {

	public BuyBackgroundInfo() {
	}

	public void setErrorCode(int errorCode) {
		this.code = errorCode;
	}

	public void setBackgroundId(int backgroundId) {
		this.id = backgroundId;
	}

	public void setCoin(int coin) {
		this.groupId = coin;
	}
}
