/*
 * A serializable request record. The token and username can be read and written, the product id
 * and charge type are read-only, and type and message are write-only.
 */
package net.dalrira;

import java.io.Serializable;

public class ItemRequest implements Serializable {

	private String token;
	private String productId;
	private String chargeType;
	private String username;
	/**
	 * type and message have setters but no getters, so nothing in this class reads them back.
	 */
	private String type;
	private String message;

	public ItemRequest() {
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getProductId() {
		return productId;
	}

	public String getChargeType() {
		return chargeType;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
