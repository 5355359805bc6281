/*
 * Holds one code text for a gift receiver, read through getCode.
 */
package net.dalrira;

import java.io.Serializable;

public class GiftReceiverInfo implements Serializable {

	private String code;

	public GiftReceiverInfo() {
	}

	public String getCode() {
		return code;
	}
}
