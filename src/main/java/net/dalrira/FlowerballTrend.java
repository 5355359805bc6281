/*
 * One trend entry that holds its content text, read through getContent.
 */
package net.dalrira;

import java.io.Serializable;

public class FlowerballTrend implements Serializable {

	private String content;

	public FlowerballTrend() {
	}

	public String getContent() {
		return content;
	}
}
