/*
 * Serializable type with no fields; its no-argument constructor is its only member.
 */
package net.dalrira;

import java.io.Serializable;

public class EventInfo implements Serializable {



	public EventInfo() {
	}
}
