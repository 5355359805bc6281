/*
 * Holds one id, read through getId and null in a new instance.
 */
package net.dalrira;

import java.io.Serializable;

public class RecommendSubscribe implements Serializable {

	private String id;

	public RecommendSubscribe() {
	}

	public String getId() {
		return id;
	}
}
