/*
 * Holds one target string, written only through setTarget.
 */
package net.dalrira;

import java.io.Serializable;

public class RequestPacket implements Serializable {

	private String target;

	public RequestPacket() {
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
