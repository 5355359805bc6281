/*
 * Empty serializable class with no fields and only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class Friend implements Serializable {



	public Friend() {
	}
}
