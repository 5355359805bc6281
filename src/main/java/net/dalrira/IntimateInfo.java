/*
 * A serializable pair of code and id strings, exposed through getters only, with no setters.
 */
package net.dalrira;

import java.io.Serializable;

public class IntimateInfo implements Serializable {

	private String code;
	private String id;

	public IntimateInfo() {
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}
}
