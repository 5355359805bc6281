/*
 * Holds the serializable base of HTTP results: one int result code, 0 until set; PurchaseResult
 * and TextItem map their status code onto it.
 */
package net.dalrira;

import java.io.Serializable;

public class HttpResultWrap implements Serializable {
	private int resultCode = 0;

	public void setResultCode(int i) {
		resultCode = i;
	}

	public int getResultCode() {
		return resultCode;
	}

	@Override
	public String toString() {
		return "HttpResultWrap [resultCode=" + resultCode + "]";
	}
}
